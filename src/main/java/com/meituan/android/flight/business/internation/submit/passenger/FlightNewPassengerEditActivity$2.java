/*
 * Click handler that opens the activity's card type dialog.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightNewPassengerEditActivity$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;

    public FlightNewPassengerEditActivity$2(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.activity = flightNewPassengerEditActivity;
    }

    @Override
    public final void onClick(View view) {
        // A registered patch handles the click in place of opening the dialog.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "dc513c24633bd69b327ab23d2faf47de", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "dc513c24633bd69b327ab23d2faf47de", new Class[]{View.class}, Void.TYPE);
        } else {
            // The dialog is built by the activity; this listener holds no state beyond the
            // activity reference.
            FlightNewPassengerEditActivity.showCardTypeDialog(this.activity);
        }
    }
}
