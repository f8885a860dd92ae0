/* Stand-in for the shared travel base library's calendar price data (outside code, not served): what a calendar result gives the calendar. */
package com.meituan.android.trafficayers.business.calendar.model;

import java.util.HashMap;

/** Day prices, holidays and icons keyed by yyyy-MM-dd. The holiday and icon maps may be null. */
public interface zoomScrollView {
    HashMap<String, Integer> getDayPriceMap();

    HashMap<String, String> getDayHolidayMap();

    HashMap<String, String> getDayIconMap();
}
