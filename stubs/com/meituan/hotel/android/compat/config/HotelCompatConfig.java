/* Stand-in for the hotel compat library's HotelCompatConfig (outside code, not served). */
package com.meituan.hotel.android.compat.config;

import com.meituan.hotel.android.compat.passport.PassportHelper;

public class HotelCompatConfig extends ConfigProvider {
    private static final HotelCompatConfig INSTANCE = new HotelCompatConfig();

    public static HotelCompatConfig getInstance() {
        return INSTANCE;
    }

    /** The session token, or "" when logged out. */
    public String getToken() {
        String token = PassportHelper.getInstance(null).getToken(null);
        return token == null ? "" : token;
    }
}
