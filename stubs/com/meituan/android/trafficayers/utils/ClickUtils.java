/* Stand-in for the shared travel base library's ClickUtils (outside code, not served): drops a second tap that comes too soon. */
package com.meituan.android.trafficayers.utils;

import android.os.SystemClock;

public final class ClickUtils {
    private static final long MIN_INTERVAL = 500L;
    private static long lastClickTime;

    private ClickUtils() {
    }

    /** True when this tap follows the last one within half a second (the caller ignores it); a clock
     * that starts again (not later than the last tap) counts as a new start. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now > lastClickTime && now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    public static boolean isFastClick() {
        return isFastDoubleClick();
    }
}
