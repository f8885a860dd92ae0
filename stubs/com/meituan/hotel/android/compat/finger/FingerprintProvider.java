/* Stand-in for the host app's device fingerprint (risk control, outside code, not served): a digest of the fixed
 * device facts. */
package com.meituan.hotel.android.compat.finger;

import android.content.Context;
import android.util.Base64;

import com.meituan.hotel.android.compat.config.AppConfig;

public class FingerprintProvider {
    private static final FingerprintProvider INSTANCE = new FingerprintProvider();

    public static FingerprintProvider getInstance(Context context) {
        return INSTANCE;
    }

    public String getFingerprint() {
        String facts = AppConfig.getInstance().getUuid() + "|" + AppConfig.getInstance().getDeviceId() + "|" + android.os.Build.MODEL;
        return Base64.encodeToString(facts.getBytes(), Base64.NO_WRAP);
    }
}
