/* Stand-in for the travel debug panel's TripDebugUtils (outside code, not served). */
package com.meituan.tripdebug;

import android.content.Context;

/**
 * Debug switches, kept in the "trip_debug" preferences.
 */
public final class TripDebugUtils {
    private TripDebugUtils() {
    }

    public static boolean isNvNetworkEnabled(Context context) {
        return context.getSharedPreferences("trip_debug", Context.MODE_PRIVATE).getBoolean("nvnetwork_enabled", true);
    }
}
