/*
 * Click handler for the type picker dialog. The clicked index selects a name from getTypeNames().
 * That name goes into the type view and the stored type name, and the type validator's error is
 * cleared. The handler then shows the matching group of number fields, refills the number from the
 * value kept for that type, refreshes the form and dismisses the dialog.
 */
package com.meituan.android.flight.business.submitorder.passenger;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightPassengerEditActivity$3 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final FlightPassengerEditActivity activity;

    public FlightPassengerEditActivity$3(FlightPassengerEditActivity flightPassengerEditActivity) {
        this.activity = flightPassengerEditActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A patch redirect replaces the whole handler, including the dismiss.
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "9ad48df162235401fc0e93244d731b22", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "9ad48df162235401fc0e93244d731b22", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // With no type view, nothing is updated but the dialog is still dismissed below.
        if (FlightPassengerEditActivity.getTypeView(this.activity) != null) {
            FlightPassengerEditActivity.getTypeValidator(this.activity).hideError();
            // which must be a valid index into getTypeNames(); an out-of-range value throws before
            // the dialog is dismissed.
            FlightPassengerEditActivity.getTypeView(this.activity).setText(FlightPassengerEditActivity.getTypeNames()[which]);
            FlightPassengerEditActivity.setTypeName(this.activity, FlightPassengerEditActivity.getTypeNames()[which]);
            // Type change is reported after the new name is stored and before the field groups are
            // switched.
            FlightPassengerEditActivity.onTypeChanged(this.activity);
            // Index 0 uses the first-type view and number. Index 1 uses the other-type view with
            // the second number. Any other index uses the other-type view with the other number.
            // For example, which = 1 with a null second number shows the other-type fields with an
            // empty text.
            if (which == 0) {
                FlightPassengerEditActivity.showFirstTypeFields(this.activity);
                FlightPassengerEditActivity.getFirstTypeNumberView(this.activity).setText(FlightPassengerEditActivity.getFirstTypeNumber(this.activity) == null ? "" : FlightPassengerEditActivity.getFirstTypeNumber(this.activity));
            } else if (which == 1) {
                FlightPassengerEditActivity.showOtherTypeFields(this.activity);
                FlightPassengerEditActivity.getOtherTypeNumberView(this.activity).setText(FlightPassengerEditActivity.getSecondTypeNumber(this.activity) == null ? "" : FlightPassengerEditActivity.getSecondTypeNumber(this.activity));
            } else {
                FlightPassengerEditActivity.showOtherTypeFields(this.activity);
                FlightPassengerEditActivity.getOtherTypeNumberView(this.activity).setText(FlightPassengerEditActivity.getOtherTypeNumber(this.activity) == null ? "" : FlightPassengerEditActivity.getOtherTypeNumber(this.activity));
            }
            // Refresh comes last, after visibility and text are set for the chosen type.
            FlightPassengerEditActivity.refreshForm(this.activity);
        }
        dialog.dismiss();
    }
}
