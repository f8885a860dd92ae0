/*
 * Builds the Intent that opens the international return-leg flight list and carries the chosen
 * outbound flight with it. createIntent writes the departure and arrival city codes and names,
 * both dates and the type "3" onto the "flight/internation_back_list" route, then attaches the
 * GoBackFlightInfo when one is given. Every method first asks PatchProxy whether a replacement is
 * registered on changeQuickRedirect. When one is, the method returns the dispatched result instead
 * of running its own body.
 */
package com.meituan.android.flight.business.internation.list;

import android.content.Intent;

import com.meituan.android.flight.model.bean.FlightCityQueryInfo;
import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.trafficayers.common.utils.IntentUtils.IntentBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightInternationalBackListActivity extends FlightInternationalListCallback {

    /**
     * Lookup target shared by every PatchProxy check in this class, including the inner one in
     * createIntent.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FlightInternationalBackListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4ec5a060800963eb0fbede82712e874", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4ec5a060800963eb0fbede82712e874", new Class[0], Void.TYPE);
        }
    }

    /**
     * flightCityQueryInfo must not be null when the local builder runs, because its four city
     * fields are read directly.
     */
    public static Intent createIntent(GoBackFlightInfo goBackFlightInfo, FlightCityQueryInfo flightCityQueryInfo, String forwardDate, String backwardDate) {
        Class[] clsArr = {GoBackFlightInfo.class, FlightCityQueryInfo.class, String.class, String.class};
        // When this outer check matches, the whole result comes from the dispatched call, extra
        // included.
        if (PatchProxy.isSupport(new Object[]{goBackFlightInfo, flightCityQueryInfo, forwardDate, backwardDate}, null, changeQuickRedirect, true, "314db7cde9f1327801086964a81c2a58", 4611686018427387904L, clsArr, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{goBackFlightInfo, flightCityQueryInfo, forwardDate, backwardDate}, null, changeQuickRedirect, true, "314db7cde9f1327801086964a81c2a58", clsArr, Intent.class);
        }
        Intent createIntent;
        // Round-trip list intent, trip type "3"
        if (PatchProxy.isSupport(new Object[]{flightCityQueryInfo, forwardDate, backwardDate, "3"}, null, changeQuickRedirect, true, "6dca7f4aa2d5c0c409d48fec69c999cd", 4611686018427387904L, new Class[]{FlightCityQueryInfo.class, String.class, String.class, String.class}, Intent.class)) {
            createIntent = (Intent) PatchProxy.accessDispatch(new Object[]{flightCityQueryInfo, forwardDate, backwardDate, "3"}, null, changeQuickRedirect, true, "6dca7f4aa2d5c0c409d48fec69c999cd", new Class[]{FlightCityQueryInfo.class, String.class, String.class, String.class}, Intent.class);
        } else {
            // Same parameters as FlightInternationalListActivity.createIntent, but on the
            // back-list route and with the type fixed rather than passed in.
            IntentBuilder intentBuilder = new IntentBuilder("flight/internation_back_list");
            intentBuilder.appendParameter("arriveCode", flightCityQueryInfo.toCityCode);
            intentBuilder.appendParameter("departCode", flightCityQueryInfo.fromCityCode);
            intentBuilder.appendParameter("arriveName", flightCityQueryInfo.toCityName);
            intentBuilder.appendParameter("departName", flightCityQueryInfo.fromCityName);
            intentBuilder.appendParameter("forwardDate", forwardDate);
            intentBuilder.appendParameter("backwardDate", backwardDate);
            intentBuilder.appendParameter("type", "3");
            createIntent = intentBuilder.build();
        }
        // With a null goBackFlightInfo the intent is returned without EXTRA_FLIGHT_INFO.
        if (goBackFlightInfo != null) {
            createIntent.putExtra("EXTRA_FLIGHT_INFO", goBackFlightInfo);
        }
        return createIntent;
    }
}
