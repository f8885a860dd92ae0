/*
 * Keeps the PaySettings host in step with the "sdk_url" preference. The constructor makes sure
 * PaySettings is initialised. Each later change to that key is applied only if the new value is
 * one of two accepted hosts and differs from the last applied value. The listener has to be
 * registered on the SharedPreferences to receive changes.
 */
package com.meituan.android.flight.retrofit;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.android.paycommon.lib.settings.PaySettings;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SdkUrlListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Last host applied, starting at the default production host, so a change back to that same
     * value is ignored.
     */
    private String baseUrl;

    public SdkUrlListener(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "21ee671284dac5e6737a017a45201447", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "21ee671284dac5e6737a017a45201447", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.baseUrl = "https://pay.example";
        // PaySettings is created only when no instance exists, and its host is then set from its
        // own config host rather than from this listener.
        if (PaySettings.getInstance() == null) {
            PaySettings settings = PaySettings.init(context);
            settings.setHost(settings.config.host);
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        if (PatchProxy.isSupport(new Object[]{sharedPreferences, str}, this, patchRedirect, false, "b895ff8f54021484210ac64c10bf7c8a", 4611686018427387904L, new Class[]{SharedPreferences.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sharedPreferences, str}, this, patchRedirect, false, "b895ff8f54021484210ac64c10bf7c8a", new Class[]{SharedPreferences.class, String.class}, Void.TYPE);
        } else if ("sdk_url".equals(str)) {
            // A missing key reads as the default production host.
            String string = sharedPreferences.getString("sdk_url", "https://pay.example");
            // Only the production and test hosts are accepted
            if (!TextUtils.equals(string, this.baseUrl) && (TextUtils.equals(string, "https://pay.example") || TextUtils.equals(string, "http://stable.pay-test.example"))) {
                // For example, switching to the test host applies it and records it; any unlisted
                // value is ignored and leaves the recorded host unchanged.
                this.baseUrl = string;
                // The new value is recorded even when PaySettings is missing, so the same value
                // will not trigger an update later.
                if (PaySettings.getInstance() != null) {
                    PaySettings.getInstance().setHost(this.baseUrl);
                }
            }
        }
    }
}
