/* Stand-in for the payment library's PaySettings (outside code, not served). */
package com.meituan.android.paycommon.lib.settings;

import android.content.Context;

/**
 * The payment host the cashier talks to.
 */
public final class PaySettings {
    private static PaySettings instance;
    public final Config config = new Config();
    private String host;

    public static final class Config {
        public String host = "https://pay.example";
    }

    private PaySettings() {
    }

    public static synchronized PaySettings init(Context context) {
        if (instance == null) {
            instance = new PaySettings();
        }
        return instance;
    }

    public static PaySettings getInstance() {
        return instance;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }
}
