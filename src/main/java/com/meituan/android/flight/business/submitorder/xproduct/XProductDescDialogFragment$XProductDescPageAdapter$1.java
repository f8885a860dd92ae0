/*
 * Click listener that opens a link from the description pager: it keeps the adapter, a Context and
 * a URL given at construction, and on click starts the Intent that ErrorMessageUtils.buildIntent
 * builds from that URL.
 */
package com.meituan.android.flight.business.submitorder.xproduct;

import android.content.Context;
import android.view.View;

import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class XProductDescDialogFragment$XProductDescPageAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    public final XProductDescDialogFragment.XProductDescPageAdapter this$1;
    public final Context context;
    public final String url;

    public XProductDescDialogFragment$XProductDescPageAdapter$1(XProductDescDialogFragment.XProductDescPageAdapter adapter, Context context, String str) {
        this$1 = adapter;
        this.context = context;
        url = str;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "00c5912f9c3452ea1e4ee4b9a43df3fa", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "00c5912f9c3452ea1e4ee4b9a43df3fa", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Any exception from building or starting the intent is swallowed, so a bad URL or a
        // missing matching activity makes the click do nothing.
        try {
            context.startActivity(ErrorMessageUtils.buildIntent(url));
        } catch (Exception e) {
        }
    }
}
