/*
 * Deletes the passenger being edited when the dialog's button is pressed: the dialog is closed,
 * the activity's edit mode is switched to DELETE and the edit result is submitted.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import android.content.DialogInterface;

import com.meituan.android.flight.business.submitorder.passenger.FlightPassengerEditActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightNewPassengerEditActivity$28 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;

    public FlightNewPassengerEditActivity$28(FlightNewPassengerEditActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // A true isSupport result hands the call to accessDispatch and skips the whole delete
        // sequence.
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(id)}, this, changeQuickRedirect, false, "2c827449dfc31bbde2c6d61926c4e996", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(id)}, this, changeQuickRedirect, false, "2c827449dfc31bbde2c6d61926c4e996", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // dismiss, unlike cancel, does not fire the dialog's cancel listener.
        dialog.dismiss();
        // The mode must be set before submitEditResult so the submit runs with DELETE already in
        // place.
        FlightNewPassengerEditActivity.setEditAction(this.activity, FlightPassengerEditActivity.EditMode.DELETE);
        FlightNewPassengerEditActivity.submitEditResult(this.activity);
    }
}
