/* Stand-in for the hotel compat library's LocationCompat (outside code, not served): GeoProvider under another name. */
package com.meituan.hotel.android.compat.geo;

import android.content.Context;

public class LocationCompat extends GeoProvider {
    private static final LocationCompat INSTANCE = new LocationCompat();

    public static LocationCompat getInstance(Context context) {
        return INSTANCE;
    }

    public static LocationCompat from(Context context) {
        return INSTANCE;
    }
}
