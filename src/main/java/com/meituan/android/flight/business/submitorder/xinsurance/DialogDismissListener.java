/*
 * Handles a dialog button click by first dismissing the dialog and then asking the given
 * InsuranceBlock to log event code 3 with the event string fixed at construction.
 */
package com.meituan.android.flight.business.submitorder.xinsurance;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect redirect;
    /**
     * Passed unchanged to the logger on every click of this listener.
     */
    public final String event;
    public final InsuranceBlock insuranceBlock;

    public DialogDismissListener(InsuranceBlock insuranceBlock, String event) {
        this.insuranceBlock = insuranceBlock;
        this.event = event;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, redirect, false, "90ee26d720bd7e3e52a8e90f1165832e", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, redirect, false, "90ee26d720bd7e3e52a8e90f1165832e", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        dialogInterface.dismiss();
        // Logging runs only after the dismiss, and a null block makes this line throw once the
        // dialog is already closed.
        this.insuranceBlock.logInsuranceEvent(3, this.event);
    }
}
