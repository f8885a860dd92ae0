/* Stand-in for the shared travel base library's StatisticsUtils (outside code, not served): AnalyticsUtils plus two names. */
package com.meituan.android.trafficayers.utils;

public class StatisticsUtils extends AnalyticsUtils {
    public static void onClickEvent(String cid, String act) {
        record("onClickEvent", cid, act);
    }

    public static void reportClickWithParams(Object host, String first, String second, Object extra) {
        record("reportClickWithParams", host, first, second, extra);
    }
}
