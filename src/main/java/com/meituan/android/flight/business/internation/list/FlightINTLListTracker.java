package com.meituan.android.flight.business.internation.list;

import com.meituan.android.trafficayers.utils.AnalyticsUtils;

/**
 * Reports the international list page's views and clicks under the page's cid.
 */
public class FlightINTLListTracker {
    private static final String CID = "40006768";

    public void trackListShown(int count) {
        AnalyticsUtils.track("b_intl_list_view", CID, "航班列表-view", count);
    }

    public void trackItemClick(int position) {
        AnalyticsUtils.track("b_intl_list_item_click", CID, "航班列表点击航班-click", position);
    }
}
