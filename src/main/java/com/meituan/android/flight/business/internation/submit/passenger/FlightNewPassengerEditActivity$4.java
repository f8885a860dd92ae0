/*
 * Forwards a view tap to the activity's handleClick, passing nothing about which view was tapped.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightNewPassengerEditActivity$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;

    public FlightNewPassengerEditActivity$4(FlightNewPassengerEditActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public final void onClick(View v) {
        // The tapped view is offered to PatchProxy.isSupport; a true result sends it to
        // accessDispatch and handleClick is skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "be18c2a06fcc50f86fcb5bbc1bdfdb77", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "be18c2a06fcc50f86fcb5bbc1bdfdb77", new Class[]{View.class}, Void.TYPE);
        } else {
            // handleClick takes only the activity, so the tapped view v is not used here.
            FlightNewPassengerEditActivity.handleClick(this.activity);
        }
    }
}
