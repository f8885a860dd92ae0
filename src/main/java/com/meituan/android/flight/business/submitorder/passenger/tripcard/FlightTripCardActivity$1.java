/*
 * Success callback for the trip-card request started in FlightTripCardActivity.onCreate: it checks
 * the response's API code and either builds the card list or moves the screen to its empty state.
 */
package com.meituan.android.flight.business.submitorder.passenger.tripcard;

import com.meituan.android.flight.model.bean.FlightTripCardListInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FlightTripCardActivity$1 implements Action1<FlightTripCardListInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightTripCardActivity activity;

    public FlightTripCardActivity$1(FlightTripCardActivity flightTripCardActivity) {
        this.activity = flightTripCardActivity;
    }

    @Override
    public final void call(FlightTripCardListInfo flightTripCardListInfo) {
        if (PatchProxy.isSupport(new Object[]{flightTripCardListInfo}, this, changeQuickRedirect, false, "e76ae306831e21810e8734dc25648484", 4611686018427387904L, new Class[]{FlightTripCardListInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightTripCardListInfo}, this, changeQuickRedirect, false, "e76ae306831e21810e8734dc25648484", new Class[]{FlightTripCardListInfo.class}, Void.TYPE);
        } else if ("10000".equals(flightTripCardListInfo.getApiCode())) {
            FlightTripCardActivity.showTripCards(activity, flightTripCardListInfo);
        } else {
            FlightTripCardActivity.showEmptyState(activity, 2);
        }
    }
}
