/*
 * Starts the activity's selection screen on tap with a fixed int, the same flow as the 1231
 * listener but with its own value.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightNewPassengerEditActivity$36 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;

    public FlightNewPassengerEditActivity$36(FlightNewPassengerEditActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public final void onClick(View v) {
        // A true isSupport result hands the tap to accessDispatch instead of opening the screen.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f81a9d510def3ef627fca80f051357f5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f81a9d510def3ef627fca80f051357f5", new Class[]{View.class}, Void.TYPE);
        } else {
            // The value is passed unchanged; its meaning lies in startSelectActivity.
            FlightNewPassengerEditActivity.startSelectActivity(this.activity, 2222);
        }
    }
}
