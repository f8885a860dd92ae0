/* Stand-in for the shared travel base library's ClickUtils (outside code, not served): drops a second tap that comes too soon. */
package com.meituan.android.trafficayers.utils;

import android.content.Context;
import android.os.SystemClock;

import com.meituan.android.singleton.ContextSingleton;

public final class ClickUtils {
    private static final long MIN_INTERVAL = 500L;
    private static long lastClickTime;
    /** The application of the last tap. */
    private static Context lastApp;

    private ClickUtils() {
    }

    /** True when this tap follows the last one within half a second (the caller ignores it); a clock
     * that starts again (not later than the last tap, or in another application: the app started anew and
     * its clock with it) counts as a new start. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        Context app = ContextSingleton.getInstance();
        boolean fast = lastClickTime != 0 && app == lastApp && now > lastClickTime && now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        lastApp = app;
        return fast;
    }

    public static boolean isFastClick() {
        return isFastDoubleClick();
    }
}
