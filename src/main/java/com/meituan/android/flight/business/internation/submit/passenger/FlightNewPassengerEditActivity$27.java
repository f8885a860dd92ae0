/*
 * Closes the dialog through cancel when its button is pressed, with no other effect on the owning
 * activity.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightNewPassengerEditActivity$27 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;

    public FlightNewPassengerEditActivity$27(FlightNewPassengerEditActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // A true result from PatchProxy.isSupport routes the call to accessDispatch and returns
        // before the dialog is touched.
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(id)}, this, changeQuickRedirect, false, "61d9038c1a9f6eec36104e1f6bcd7595", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(id)}, this, changeQuickRedirect, false, "61d9038c1a9f6eec36104e1f6bcd7595", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Using cancel rather than dismiss also fires any cancel listener set on the dialog.
        dialog.cancel();
    }
}
