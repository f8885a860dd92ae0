/*
 * Runs a one-time setup step for the passenger edit screen after a layout pass. It detaches itself
 * from the telephone row's view tree observer, then asks the activity to add its hint views.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightNewPassengerEditActivity$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;

    public FlightNewPassengerEditActivity$1(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.activity = flightNewPassengerEditActivity;
    }

    @Override
    public final void onGlobalLayout() {
        // When a patch redirect is registered, the dispatched patch runs in place of this body.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5252a7193e81070090bee286b9348edd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5252a7193e81070090bee286b9348edd", new Class[0], Void.TYPE);
            return;
        }
        // Removal comes first so this listener fires only once; otherwise every later layout pass
        // would add the hint views again.
        FlightNewPassengerEditActivity.getTelLayout(this.activity).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        FlightNewPassengerEditActivity.addHintViews(this.activity);
    }
}
