/*
 * Error callback for the trip-card request started in FlightTripCardActivity.onCreate: any
 * Throwable delivered by the stream puts the activity into state 3 through showLoadError, and the
 * throwable itself is neither inspected nor logged.
 */
package com.meituan.android.flight.business.submitorder.passenger.tripcard;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FlightTripCardActivity$2 implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightTripCardActivity activity;

    public FlightTripCardActivity$2(FlightTripCardActivity flightTripCardActivity) {
        this.activity = flightTripCardActivity;
    }

    @Override
    public final void call(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "f834bcfdba4bd520e4f3f34bb5f9aed1", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "f834bcfdba4bd520e4f3f34bb5f9aed1", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // The 3 passed here is not read; showLoadError always sets state 3.
            FlightTripCardActivity.showLoadError(activity, 3);
        }
    }
}
