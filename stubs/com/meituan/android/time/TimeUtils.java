/* Stand-in for the host's server-time library's TimeUtils (outside code, not served). */
package com.meituan.android.time;

/**
 * The current time as the server sees it. No clock offset is known here, so it is this machine's.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
