/*
 * Delayed task posted by the delete-success callback that finishes the edit activity. It reaches
 * the activity through responseListener, then deleteListener, then activity.
 */
package com.meituan.android.flight.business.submitorder.passenger;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightPassengerEditActivity$9$1$1 implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    public final FlightPassengerEditActivity$9$1 responseListener;

    public FlightPassengerEditActivity$9$1$1(FlightPassengerEditActivity$9$1 flightPassengerEditActivity$9$1) {
        this.responseListener = flightPassengerEditActivity$9$1;
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "81b7533f35d1620392895b732fc213cf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "81b7533f35d1620392895b732fc213cf", new Class[0], Void.TYPE);
        } else {
            // Runs on the activity handler 200 ms after the delete succeeded. No isFinishing check
            // is made here.
            this.responseListener.deleteListener.activity.finish();
        }
    }
}
