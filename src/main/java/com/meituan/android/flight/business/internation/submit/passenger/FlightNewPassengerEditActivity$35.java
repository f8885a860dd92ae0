/*
 * Starts the activity's selection screen when the view is tapped, passing a fixed int that differs
 * from the one FlightNewPassengerEditActivity$36 passes.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightNewPassengerEditActivity$35 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;

    public FlightNewPassengerEditActivity$35(FlightNewPassengerEditActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public final void onClick(View v) {
        // When PatchProxy.isSupport is true, accessDispatch takes the tap and startSelectActivity
        // is not called.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "007985a5468e1be418178ba3a3c602a3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "007985a5468e1be418178ba3a3c602a3", new Class[]{View.class}, Void.TYPE);
        } else {
            // What the value 1231 selects is decided inside startSelectActivity.
            FlightNewPassengerEditActivity.startSelectActivity(this.activity, 1231);
        }
    }
}
