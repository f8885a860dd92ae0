/* Stand-in for the hotel compat library's UserLocation (outside code, not served): GeoProvider under another name. */
package com.meituan.hotel.android.compat.geo;

import android.content.Context;

public class UserLocation extends GeoProvider {
    private static final UserLocation INSTANCE = new UserLocation();

    public static UserLocation getInstance(Context context) {
        return INSTANCE;
    }

    public static UserLocation from(Context context) {
        return INSTANCE;
    }
}
