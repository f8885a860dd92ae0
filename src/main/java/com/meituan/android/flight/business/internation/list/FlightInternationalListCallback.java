package com.meituan.android.flight.business.internation.list;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.meituan.android.flight.R;
import com.meituan.android.flight.base.BaseToolbarActivity;
import com.meituan.android.flight.business.internation.list.bean.FlightINTLHistoryItemBean;
import com.meituan.android.flight.business.internation.list.goback.FlightINTLGoBackListFragment;
import com.meituan.android.flight.business.internation.list.selectback.FlightINTLSelectBackListFragment;
import com.meituan.android.flight.business.internation.list.selectgo.FlightINTLSelectGoListFragment;
import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.flight.business.internation.list.single.FlightINTLSingleListFragment;
import com.meituan.android.trafficayers.common.utils.IntentUtils.IntentBuilder;

/**
 * Host of the international list fragments. The route's "type" picks the list: "0" the one-way
 * list, "2", "1" and "3" the round trip's (see createListFragment). The fragments call back here when a history pick needs the other list kind and when the
 * user swipes or scrolls the date strip (the hints then stop).
 */
public abstract class FlightInternationalListCallback extends BaseToolbarActivity {
    public boolean scrollHintShown;
    public boolean hasPlayedDateGuide;

    @Override
    public int getLayoutId() {
        return R.layout.trip_flight_toolbar_intl_list;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Uri uri = getIntent() == null ? null : getIntent().getData();
        if (uri == null) {
            finish();
            return;
        }
        setContentView(R.layout.trip_traffic_activity_base_fragment);
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, createListFragment(uri)).commit();
        }
    }

    /**
     * Type "2" opens the round trip's combined offers, "1" its outbound flights to choose leg by
     * leg and "3" the returns of the chosen outbound (EXTRA_FLIGHT_INFO); every other type the
     * one-way list.
     */
    protected Fragment createListFragment(Uri uri) {
        String type = uri.getQueryParameter("type");
        if ("2".equals(type)) {
            return FlightINTLGoBackListFragment.newInstance(uri);
        } else if ("1".equals(type)) {
            return FlightINTLSelectGoListFragment.newInstance(uri);
        } else if ("3".equals(type)) {
            return FlightINTLSelectBackListFragment.newInstance(uri, (GoBackFlightInfo) getIntent().getSerializableExtra("EXTRA_FLIGHT_INFO"));
        }
        return FlightINTLSingleListFragment.newInstance(uri);
    }

    /**
     * A history entry of the other trip kind reopens this screen with its cities and dates:
     * oneWayList is true when the pick came from the one-way list (so the entry is a round trip).
     */
    public void onHistoryItemSelected(boolean oneWayList, FlightINTLHistoryItemBean item) {
        IntentBuilder builder = new IntentBuilder("flight/internation_list");
        builder.appendParameter("arriveCode", item.arrCityCode);
        builder.appendParameter("departCode", item.dptCityCode);
        builder.appendParameter("arriveName", item.arrCityName);
        builder.appendParameter("departName", item.dptCityName);
        builder.appendParameter("forwardDate", item.dptDate);
        builder.appendParameter("backwardDate", oneWayList ? item.retDate : "");
        builder.appendParameter("type", oneWayList ? "2" : "0");
        startActivity(builder.build());
        finish();
    }

    public void onDateListSwiped() {
        scrollHintShown = true;
    }

    public void onDateListScrolled() {
        hasPlayedDateGuide = true;
    }
}
