/* Stand-in for the shared travel base library's ErrorUtils (outside code, not served). */
package com.meituan.android.trafficayers.utils;

public final class ErrorUtils {
    private ErrorUtils() {
    }

    /** The numeric state of a server api code (fallback when it is missing or not a number). */
    public static int getErrorMessage(String apiCode, int fallback) {
        return NumberUtils.parseInt(apiCode, fallback);
    }
}
