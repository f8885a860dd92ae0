/*
 * Error callback that publishes null under the FLIGHT_DYNAMICS_RESPONSE key of the fragment's
 * model for any Throwable. This matches the empty case of FlightOrderDetailFragment$9.
 */
package com.meituan.android.flight.business.order.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FlightOrderDetailFragment$10 implements Action1<Throwable> {
    public static ChangeQuickRedirect patchRedirect;
    public final FlightOrderDetailFragment fragment;

    public FlightOrderDetailFragment$10(FlightOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "9fb6a9145c069b54ad870a0f33095262", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "9fb6a9145c069b54ad870a0f33095262", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // The throwable itself is dropped. The CheckInBlock subscriber shown skips null
            // values, so the check-in view keeps the response it already had.
            fragment.createModel().publish("FLIGHT_DYNAMICS_RESPONSE", (Object) null);
        }
    }
}
