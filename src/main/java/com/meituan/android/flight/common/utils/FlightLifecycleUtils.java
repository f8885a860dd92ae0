package com.meituan.android.flight.common.utils;

/**
 * Page lifecycle hooks of the module's screens: a paused page closes the time span of the newest
 * entry of PageHistory.
 */
public final class FlightLifecycleUtils {
    private FlightLifecycleUtils() {
    }

    public static void onPause() {
        if (PageHistory.history != null && !PageHistory.history.isEmpty()) {
            PageHistory page = PageHistory.history.peek();
            page.duration = System.currentTimeMillis() - page.startTime;
        }
    }
}
