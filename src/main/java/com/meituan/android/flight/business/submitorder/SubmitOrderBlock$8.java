/*
 * Dialog button listener that only closes the dialog it is attached to, leaving the page and its
 * state unchanged.
 */
package com.meituan.android.flight.business.submitorder;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderBlock$8 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock block;

    public SubmitOrderBlock$8(SubmitOrderBlock submitOrderBlock) {
        this.block = submitOrderBlock;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "6b687b8a5415990e58cba8849793363e", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "6b687b8a5415990e58cba8849793363e", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The button index does not change the outcome: any button this listener is set on just
        // dismisses the dialog.
        dialogInterface.dismiss();
    }
}
