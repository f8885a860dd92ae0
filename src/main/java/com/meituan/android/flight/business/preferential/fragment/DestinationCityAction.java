/*
 * Opens the city list for the destination when an Rx stream emits a string. Unlike the departure
 * flow, it first requires a stored "PAGE_LOCATION" with a non-empty city code. The activity is
 * then started for a result under request code 105.
 */
package com.meituan.android.flight.business.preferential.fragment;

import android.text.TextUtils;

import com.meituan.android.flight.business.city.FlightCityListActivity;
import com.meituan.android.flight.model.bean.CityWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DestinationCityAction implements Action1<String> {
    public static ChangeQuickRedirect quickRedirect;
    public final RipperPreferentialFragment fragment;

    public DestinationCityAction(RipperPreferentialFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(String str) {
        // Robust hot-patch hook
        if (PatchProxy.isSupport(new Object[]{str}, this, quickRedirect, false, "ea93adde73200d1be37a742b60873a00", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, quickRedirect, false, "ea93adde73200d1be37a742b60873a00", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Exceptions from tracking, the model lookup or the launch are all caught and ignored.
        try {
            com.meituan.android.trafficayers.utils.AnalyticsUtils.trackClick("0102100644", "\u7279\u4ef7\u673a\u7968-\u673a\u7968", "\u70b9\u51fb\u76ee\u7684\u5730");
            // The location is read from the model on each click, so the picker opens only once a
            // location with a code has been stored. Otherwise only the analytics event fires.
            CityWrapper cityWrapper = this.fragment.getModel().getData("PAGE_LOCATION", CityWrapper.class);
            if (cityWrapper != null && !TextUtils.isEmpty(cityWrapper.getCityCode())) {
                this.fragment.startActivityForResult(FlightCityListActivity.createIntent(str, false, false, false), 105);
            }
        } catch (Exception e) {
        }
    }
}
