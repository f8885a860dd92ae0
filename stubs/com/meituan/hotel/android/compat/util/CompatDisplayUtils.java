/* Stand-in for the hotel compat library's CompatDisplayUtils (outside code, not served): DisplayUtils plus the device id. */
package com.meituan.hotel.android.compat.util;

import android.content.Context;

import com.meituan.hotel.android.compat.config.AppConfig;

public class CompatDisplayUtils extends DisplayUtils {
    public static String getDeviceId(Context context) {
        return AppConfig.getInstance().getDeviceId();
    }
}
