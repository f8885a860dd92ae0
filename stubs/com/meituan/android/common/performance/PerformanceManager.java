/* Stand-in for the host app's performance monitor (outside code, not served): load times go to logcat only. */
package com.meituan.android.common.performance;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class PerformanceManager {
    private static final String TAG = "PerformanceManager";
    private static final Map<String, Long> STARTS = new HashMap<>();

    private PerformanceManager() {
    }

    public static void loadTimePerformanceStart(String tag) {
        STARTS.put(tag, SystemClock.elapsedRealtime());
    }

    public static void loadTimePerformanceFlagGuiLoadTime(String tag) {
        mark(tag, "gui");
    }

    public static void loadTimePerformanceFlagTotalLoadTime(String tag) {
        mark(tag, "total");
    }

    public static void loadTimePerformanceEnd(String tag) {
        mark(tag, "end");
        STARTS.remove(tag);
    }

    private static void mark(String tag, String what) {
        Long start = STARTS.get(tag);
        if (start != null) {
            Log.d(TAG, tag + " " + what + " " + (SystemClock.elapsedRealtime() - start) + "ms");
        }
    }
}
