/*
 * Builds the Intent that opens the international flight list from a city query, two dates and a
 * trip type; the activity adds no behaviour of its own over FlightInternationalListCallback. The
 * intent is assembled on the "flight/internation_list" route unless PatchProxy reports a
 * replacement, in which case the dispatched Intent is returned.
 */
package com.meituan.android.flight.business.internation.list;

import android.content.Intent;

import com.meituan.android.flight.model.bean.FlightCityQueryInfo;
import com.meituan.android.trafficayers.common.utils.IntentUtils.IntentBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightInternationalListActivity extends FlightInternationalListCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    public FlightInternationalListActivity() {
        Class[] clsArr = new Class[0];
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec9ffe9f4e38dc8b6b3f090c1af80475", 6917529027641081856L, clsArr, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec9ffe9f4e38dc8b6b3f090c1af80475", clsArr, Void.TYPE);
        }
    }

    /**
     * Swapped arguments still build a valid intent, but with the wrong query values.
     * flightCityQueryInfo must not be null.
     */
    public static Intent createIntent(FlightCityQueryInfo flightCityQueryInfo, String forwardDate, String backwardDate, String type) {
        Class[] clsArr = {FlightCityQueryInfo.class, String.class, String.class, String.class};
        // A matching PatchProxy entry returns its Intent and skips the builder below.
        if (PatchProxy.isSupport(new Object[]{flightCityQueryInfo, forwardDate, backwardDate, type}, null, changeQuickRedirect, true, "78fc17f10b6321cbf9649f192e7467a7", 4611686018427387904L, clsArr, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{flightCityQueryInfo, forwardDate, backwardDate, type}, null, changeQuickRedirect, true, "78fc17f10b6321cbf9649f192e7467a7", clsArr, Intent.class);
        }
        // Each value becomes a named parameter on the route. For example, a query from code A to
        // code B gives departCode=A and arriveCode=B. Null dates or a null type are handed to
        // appendParameter unchanged.
        IntentBuilder intentBuilder = new IntentBuilder("flight/internation_list");
        intentBuilder.appendParameter("arriveCode", flightCityQueryInfo.toCityCode);
        intentBuilder.appendParameter("departCode", flightCityQueryInfo.fromCityCode);
        intentBuilder.appendParameter("arriveName", flightCityQueryInfo.toCityName);
        intentBuilder.appendParameter("departName", flightCityQueryInfo.fromCityName);
        intentBuilder.appendParameter("forwardDate", forwardDate);
        intentBuilder.appendParameter("backwardDate", backwardDate);
        // Unlike the back-list builder, the type here comes from the caller rather than being
        // fixed.
        intentBuilder.appendParameter("type", type);
        return intentBuilder.build();
    }
}
