/* Stand-in for the hotel compat library's AppConfig (outside code, not served): the host app's config. */
package com.meituan.hotel.android.compat.config;

public class AppConfig extends ConfigProvider {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public static ConfigProvider getProvider() {
        return INSTANCE;
    }
}
