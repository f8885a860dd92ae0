/*
 * Closes the delete-confirmation dialog with cancel() when its button is pressed, so no request is
 * sent. The stored activity is not read by the click handler.
 */
package com.meituan.android.flight.business.order.delivery.invoice;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightInvoiceEditActivity$2 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightInvoiceEditActivity activity;

    public FlightInvoiceEditActivity$2(FlightInvoiceEditActivity flightInvoiceEditActivity) {
        this.activity = flightInvoiceEditActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "e4da1a13297221da5b28a227e86b1ce4", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "e4da1a13297221da5b28a227e86b1ce4", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // cancel() runs the dialog's OnCancelListener, if one is set, and then dismisses the
            // dialog.
            dialogInterface.cancel();
        }
    }
}
