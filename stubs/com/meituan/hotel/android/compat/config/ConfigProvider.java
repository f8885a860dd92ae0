/* Stand-in for the hotel compat library's ConfigProvider (outside code, not served): the host app's fixed device and
 * build facts on this machine. */
package com.meituan.hotel.android.compat.config;

public class ConfigProvider {
    public String getUuid() {
        return "0000000000000000000000000000000000000000000000000000000000000001";
    }

    public String getDeviceId() {
        return "000000000000001";
    }

    public String getVersionName() {
        return "9.0.0";
    }

    public int getVersionCode() {
        return 900;
    }

    public String getChannel() {
        return "local";
    }

    public String getClientId() {
        return "android";
    }

    public String getCountryCode() {
        return "86";
    }

    /** The city the app is set to (Beijing). */
    public long getCityId() {
        return 1L;
    }

    public long getUserId() {
        return com.meituan.hotel.android.compat.passport.PassportHelper.getInstance(null).getUserId(null);
    }

    public ConfigProvider getConfig() {
        return this;
    }
}
