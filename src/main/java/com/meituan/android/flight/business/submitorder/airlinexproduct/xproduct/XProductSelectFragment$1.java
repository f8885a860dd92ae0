/*
 * Click handler for the confirm button wired up in initViews. It collapses the open category,
 * saves that category's chosen items, and hands the whole product data back to the calling
 * activity as an OK result. It then finishes the activity and reports the click.
 */
package com.meituan.android.flight.business.submitorder.airlinexproduct.xproduct;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class XProductSelectFragment$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final XProductSelectFragment fragment;

    public XProductSelectFragment$1(XProductSelectFragment target) {
        this.fragment = target;
    }

    @Override
    public final void onClick(View v) {
        // When PatchProxy.isSupport reports a redirect for this method, accessDispatch runs in
        // place of the body below.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "30e2a6a217fa9840faccbe51d74d037b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "30e2a6a217fa9840faccbe51d74d037b", new Class[]{View.class}, Void.TYPE);
        } else {
            XProductSelectFragment.unselectMenuItem(this.fragment, XProductSelectFragment.getProductData(this.fragment).categories);
            // This runs before the data is attached, so the result carries a fresh copy of the
            // chosen items for the open category and group.
            XProductSelectFragment.updateCategoryItems(this.fragment, XProductSelectFragment.getSelectedMenuPosition(this.fragment), XProductSelectFragment.getSelectedProductPosition(this.fragment));
            Intent intent = new Intent();
            intent.putExtra("INTENT_RESULT_X_PRODUCT_SELECT", XProductSelectFragment.getProductData(this.fragment));
            this.fragment.getActivity().setResult(Activity.RESULT_OK, intent);
            // setResult must come before finish so that the caller receives the OK result and the
            // extra.
            this.fragment.getActivity().finish();
            this.fragment.reportOnClick();
        }
    }
}
