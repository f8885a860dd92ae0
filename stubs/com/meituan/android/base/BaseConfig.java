/* Stand-in for the host app's BaseConfig (outside code, not served): the host build's fixed facts on this machine. */
package com.meituan.android.base;

import com.meituan.hotel.android.compat.config.AppConfig;

public final class BaseConfig {
    public static String channel = AppConfig.getInstance().getChannel();
    public static String uuid = AppConfig.getInstance().getUuid();
    public static String versionName = AppConfig.getInstance().getVersionName();

    private BaseConfig() {
    }
}
