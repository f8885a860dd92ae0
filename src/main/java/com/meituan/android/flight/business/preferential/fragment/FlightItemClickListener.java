/*
 * Handles taps in the preferential flight list when the list's adapter is a
 * PreferentialFlightAdapter. It looks up the tapped flight and records a click event labelled with
 * the flight's fn and a one-based position. It then asks the fragment to open the flight list for
 * that flight.
 */
package com.meituan.android.flight.business.preferential.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.android.flight.business.preferential.adapter.PreferentialFlightAdapter;
import com.meituan.android.flight.model.bean.preferential.PreferentialFlight;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the fragment only to pass it to the static startFlightList helper.
 */
public final class FlightItemClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final RipperPreferentialFragment fragment;

    public FlightItemClickListener(RipperPreferentialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Robust hot-patch hook
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, quickRedirect, false, "8cabbf73b0e5b778a29e2030c914fba0", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, quickRedirect, false, "8cabbf73b0e5b778a29e2030c914fba0", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // Taps on a list backed by any other adapter are ignored entirely, with no logging.
        if (parent.getAdapter() instanceof PreferentialFlightAdapter) {
            PreferentialFlight flight = ((PreferentialFlightAdapter) parent.getAdapter()).getItem(position);
            com.meituan.android.trafficayers.utils.AnalyticsUtils.setTag("D", new String[]{"area", "flightslist"});
            Map<String, String> labelValue = new HashMap<>();
            labelValue.put("fn", flight.getFn());
            // Position is reported one-based, so tapping the first row (position 0) records "1".
            labelValue.put("position", String.valueOf(position + 1));
            com.meituan.android.trafficayers.utils.AnalyticsUtils.trackClick("0102100660", "\u7279\u4ef7\u673a\u7968\u5217\u8868\u9875-\u673a\u7968", "\u70b9\u51fb\u7279\u4ef7\u822a\u73ed", labelValue);
            // Navigation comes after tracking, so the event is already recorded even if opening
            // the list throws.
            RipperPreferentialFragment.startFlightList(this.fragment, flight);
        }
    }
}
