package com.meituan.android.flight.common;

import android.content.Context;

import com.meituan.android.trafficayers.utils.PreferenceUtils;

/**
 * Whether flight web pages open from the offline web package: a switch in the module's
 * preferences, off unless set.
 */
public final class FlightOfflineUtils {
    public static final String KEY_OFFLINE_ENABLED = "flight_web_offline_enabled";

    private FlightOfflineUtils() {
    }

    public static boolean isOfflineEnabled(Context context) {
        return PreferenceUtils.getPreferences(context).getBoolean(KEY_OFFLINE_ENABLED, false);
    }
}
