/*
 * Opens the city list for the departure when an Rx stream emits a string. It logs a click, then
 * starts FlightCityListActivity for a result with request code 103, passing the emitted string and
 * three false flags to createIntent.
 */
package com.meituan.android.flight.business.preferential.fragment;

import com.meituan.android.flight.business.city.FlightCityListActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DepartureCityAction implements Action1<String> {
    public static ChangeQuickRedirect quickRedirect;
    public final RipperPreferentialFragment fragment;

    public DepartureCityAction(RipperPreferentialFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(String str) {
        // Robust hot-patch hook
        if (PatchProxy.isSupport(new Object[]{str}, this, quickRedirect, false, "bb09418274abb9f9462f0665764b75b2", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, quickRedirect, false, "bb09418274abb9f9462f0665764b75b2", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Any exception from logging, building the intent or starting the activity is caught and
        // dropped, so a failure leaves the screen as it was.
        try {
            com.meituan.android.trafficayers.utils.AnalyticsUtils.trackClick("0102100643", "\u7279\u4ef7\u673a\u7968-\u673a\u7968", "\u70b9\u51fb\u51fa\u53d1\u57ce\u5e02");
            // Request code 103 differs from the 105 used for the destination, so the two returning
            // results can be told apart.
            this.fragment.startActivityForResult(FlightCityListActivity.createIntent(str, false, false, false), 103);
        } catch (Exception e) {
        }
    }
}
