/* Stand-in for the shared travel base library's TrafficLogger (outside code, not served): writes to logcat. */
package com.meituan.android.trafficayers.common;

import android.util.Log;

public final class TrafficLogger {
    private static final String TAG = "TrafficLogger";

    private TrafficLogger() {
    }

    public static boolean isDebug() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void log(Throwable t) {
        Log.w(TAG, t);
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logDebug(String msg) {
        debug(msg);
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        error(msg);
    }

    public static void logError(Throwable t) {
        Log.e(TAG, "error", t);
    }
}
