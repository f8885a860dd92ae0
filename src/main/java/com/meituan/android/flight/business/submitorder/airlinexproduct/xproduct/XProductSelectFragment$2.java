/*
 * Click handler for the left category menu. It saves the selections of the category being left,
 * moves the fragment's selectedMenuPosition to the clicked entry, and rebuilds the right-hand item
 * states for the new category. Both adapters are then told to redraw.
 */
package com.meituan.android.flight.business.submitorder.airlinexproduct.xproduct;

import android.view.View;

import com.meituan.android.flight.reuse.adapter.BaseViewHolderAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class XProductSelectFragment$2 implements BaseViewHolderAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final XProductSelectFragment fragment;

    public XProductSelectFragment$2(XProductSelectFragment target) {
        this.fragment = target;
    }

    public final void onClick(View view, Object data, int position) {
        if (PatchProxy.isSupport(new Object[]{view, data, position}, this, changeQuickRedirect, false, "43727affc7ee4b17a340db1ae0f0ffed", 4611686018427387904L, new Class[]{View.class, Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, data, position}, this, changeQuickRedirect, false, "43727affc7ee4b17a340db1ae0f0ffed", new Class[]{View.class, Object.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The old category is collapsed and saved while selectedMenuPosition still points at
            // it; once the position is overwritten, the old index is gone.
            XProductSelectFragment.getProductData(this.fragment).categories.get(XProductSelectFragment.getSelectedMenuPosition(this.fragment)).expanded = false;
            XProductSelectFragment.updateCategoryItems(this.fragment, XProductSelectFragment.getSelectedMenuPosition(this.fragment), XProductSelectFragment.getSelectedProductPosition(this.fragment));
            XProductSelectFragment.setSelectedMenuPosition(this.fragment, position);
            // position is the adapter position of the clicked entry, so it indexes categories
            // directly; it must be within range for both this get and the refresh below.
            XProductSelectFragment.getProductData(this.fragment).categories.get(position).expanded = true;
            XProductSelectFragment.getLeftMenuAdapter(this.fragment).notifyDataSetChanged();
            // This resets the live group at selectedProductPosition and copies in the states that
            // getStaticProductGroup gives for the new menu index. The switched-to category then
            // shows its own earlier choices rather than the ones just left.
            XProductSelectFragment.refreshProductList(this.fragment, XProductSelectFragment.getSelectedMenuPosition(this.fragment), XProductSelectFragment.getSelectedProductPosition(this.fragment));
            XProductSelectFragment.getRightAdapter(this.fragment).notifyDataSetChanged();
        }
    }
}
