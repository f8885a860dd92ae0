/*
 * Passes every global layout pass of the observed view tree on to the activity's
 * handleGlobalLayout.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightNewPassengerEditActivity$6 implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;

    public FlightNewPassengerEditActivity$6(FlightNewPassengerEditActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public final void onGlobalLayout() {
        // A true PatchProxy.isSupport result sends the call to accessDispatch instead.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e28d4277e734aee2153099be22ae8404", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e28d4277e734aee2153099be22ae8404", new Class[0], Void.TYPE);
        } else {
            // Android calls this on each layout pass while the listener stays registered, so
            // handleGlobalLayout can run many times.
            FlightNewPassengerEditActivity.handleGlobalLayout(this.activity);
        }
    }
}
