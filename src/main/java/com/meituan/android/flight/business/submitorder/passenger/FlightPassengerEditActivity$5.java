/*
 * Click handler for the option picker dialog. It writes the clicked entry of getOptionNames() into
 * the option view, clears that field's validation error and dismisses the dialog.
 */
package com.meituan.android.flight.business.submitorder.passenger;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightPassengerEditActivity$5 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final FlightPassengerEditActivity activity;

    public FlightPassengerEditActivity$5(FlightPassengerEditActivity flightPassengerEditActivity) {
        this.activity = flightPassengerEditActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A patch redirect replaces the whole handler, including the dismiss.
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "c07de451bb441ae7ca9546105533b1e1", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "c07de451bb441ae7ca9546105533b1e1", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // With no option view, nothing is written but the dialog is still dismissed.
        if (FlightPassengerEditActivity.getOptionView(this.activity) != null) {
            // which must index getOptionNames(); out of range throws before dismiss.
            FlightPassengerEditActivity.getOptionView(this.activity).setText(FlightPassengerEditActivity.getOptionNames()[which]);
            FlightPassengerEditActivity.getOptionValidator(this.activity).hideError();
        }
        dialog.dismiss();
    }
}
