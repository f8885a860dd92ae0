/*
 * Sends debug text to the "flight" log tag only when the switch is on.
 */
package com.meituan.android.flight.common.utils;

import android.util.Log;

/**
 * Debug logging of the module: on when the system property flight.debug is "true".
 */
public final class DebugLog {
    private static final String TAG = "flight";
    /**
     * Read once, when the class loads, so setting the property later changes nothing.
     */
    private static final boolean enabled = Boolean.getBoolean("flight.debug");

    private DebugLog() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void log(String msg) {
        if (enabled) {
            Log.d(TAG, msg);
        }
    }

    public static void debug(String msg) {
        log(msg);
    }

    public static void logException(Throwable e) {
        if (enabled) {
            Log.w(TAG, e);
        }
    }
}
