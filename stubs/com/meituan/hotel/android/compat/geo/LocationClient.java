/* Stand-in for the hotel compat library's LocationClient (outside code, not served): GeoProvider under another name. */
package com.meituan.hotel.android.compat.geo;

import android.content.Context;

public class LocationClient extends GeoProvider {
    private static final LocationClient INSTANCE = new LocationClient();

    public static LocationClient getInstance(Context context) {
        return INSTANCE;
    }

    public static LocationClient from(Context context) {
        return INSTANCE;
    }
}
