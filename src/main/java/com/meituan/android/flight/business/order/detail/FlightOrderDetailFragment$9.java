/*
 * Result callback that unwraps an NHResult and publishes its FlightDynamicsResponse under the
 * FLIGHT_DYNAMICS_RESPONSE key of the fragment's model. CheckInBlock subscribes to that key.
 */
package com.meituan.android.flight.business.order.detail;

import com.meituan.android.flight.nethawk.bean.FlightDynamicsResponse;
import com.meituan.android.flight.nethawk.bean.NHResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FlightOrderDetailFragment$9 implements Action1<NHResult<FlightDynamicsResponse>> {
    public static ChangeQuickRedirect patchRedirect;
    public final FlightOrderDetailFragment fragment;

    public FlightOrderDetailFragment$9(FlightOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(NHResult<FlightDynamicsResponse> nHResult) {
        if (PatchProxy.isSupport(new Object[]{nHResult}, this, patchRedirect, false, "7db78085068af8325d2a044ddb687acf", 4611686018427387904L, new Class[]{NHResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{nHResult}, this, patchRedirect, false, "7db78085068af8325d2a044ddb687acf", new Class[]{NHResult.class}, Void.TYPE);
        } else if (nHResult != null && nHResult.data instanceof FlightDynamicsResponse) {
            FlightDynamicsResponse flightDynamicsResponse = nHResult.data;
            fragment.createModel().publish("FLIGHT_DYNAMICS_RESPONSE", flightDynamicsResponse);
        } else {
            // This branch is reached when nHResult is null, or when its data is null or not a
            // FlightDynamicsResponse, because instanceof is false for null. Publishing null here
            // gives subscribers the same value that FlightOrderDetailFragment$10 sends on error.
            fragment.createModel().publish("FLIGHT_DYNAMICS_RESPONSE", (Object) null);
        }
    }
}
