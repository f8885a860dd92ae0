/*
 * Success callback for the modify-passenger request. It first lets the activity record the
 * successful modify, then reports a MODIFY change carrying the passenger converted from the server
 * result.
 */
package com.meituan.android.flight.business.submitorder.passenger;

import com.meituan.android.flight.model.bean.FlightEditPassengerResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FlightPassengerEditActivity$6 implements Action1<FlightEditPassengerResult> {
    public static ChangeQuickRedirect patchRedirect;
    public final FlightPassengerEditActivity activity;

    public FlightPassengerEditActivity$6(FlightPassengerEditActivity flightPassengerEditActivity) {
        this.activity = flightPassengerEditActivity;
    }

    public final void call(FlightEditPassengerResult flightEditPassengerResult) {
        // A patch redirect replaces the whole callback.
        if (PatchProxy.isSupport(new Object[]{flightEditPassengerResult}, this, patchRedirect, false, "250968f0e9397e2928f9a31964c5dad9", 4611686018427387904L, new Class[]{FlightEditPassengerResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightEditPassengerResult}, this, patchRedirect, false, "250968f0e9397e2928f9a31964c5dad9", new Class[]{FlightEditPassengerResult.class}, Void.TYPE);
            return;
        }
        // Success state is set before the change is reported, so listeners see the finished
        // request.
        FlightPassengerEditActivity.onModifySuccess(this.activity);
        // The result is dereferenced without a null check; a null emission throws here.
        FlightPassengerEditActivity.notifyPassengerChanged(this.activity, FlightPassengerEditActivity.EditMode.MODIFY, flightEditPassengerResult.convertPlanePassengerData());
    }
}
