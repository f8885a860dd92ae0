/* Stand-in for the hotel compat library's CompatConfig (outside code, not served): the host app's config. */
package com.meituan.hotel.android.compat.config;

public class CompatConfig extends ConfigProvider {
    private static final CompatConfig INSTANCE = new CompatConfig();

    public static CompatConfig getInstance() {
        return INSTANCE;
    }

    /** The common request parameter: the device id. */
    public String getCommonParam() {
        return getDeviceId();
    }
}
