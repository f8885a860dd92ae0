/* Stand-in for the hotel compat library's LocationHelper (outside code, not served): GeoProvider under another name. */
package com.meituan.hotel.android.compat.geo;

import android.content.Context;

public class LocationHelper extends GeoProvider {
    private static final LocationHelper INSTANCE = new LocationHelper();

    public static LocationHelper getInstance(Context context) {
        return INSTANCE;
    }

    public static LocationHelper from(Context context) {
        return INSTANCE;
    }
}
