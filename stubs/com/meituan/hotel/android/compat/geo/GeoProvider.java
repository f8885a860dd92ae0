/* Stand-in for the hotel compat library's GeoProvider (outside code, not served): the host's location, a plain
 * fixed one on this machine (Beijing). */
package com.meituan.hotel.android.compat.geo;

import android.content.Context;

import com.meituan.hotel.android.compat.bean.CityData;

public class GeoProvider {
    public static final long BEIJING = 1L;
    private static final GeoProvider INSTANCE = new GeoProvider();

    public static GeoProvider getInstance(Context context) {
        return INSTANCE;
    }

    /** The city the user is in. */
    public long getCityId() {
        return BEIJING;
    }

    /** The city the user chose (the one they are in). */
    public long getChoseCityId() {
        return getCityId();
    }

    public CityData getCityData(long cityId) {
        return cityId == BEIJING ? new CityData(BEIJING, "北京") : null;
    }

    public double getLatitude() {
        return 39.9042;
    }

    public double getLongitude() {
        return 116.4074;
    }
}
