/*
 * Copies the flight status page addresses from a home config result into the shared preferences
 * that PreferenceUtils returns. All writes go through one editor that is applied once at the end,
 * so the stored values change together. A null context or config writes nothing.
 */
package com.meituan.android.flight.business.submitorder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.android.flight.model.bean.homepage.FlightHomeConfigResult;
import com.meituan.android.trafficayers.utils.PreferenceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Silences the lint check for editors that are never committed; the editor below is finished with
 * apply.
 */
@SuppressLint({"CommitPrefEdits"})
public final class SubmitOrderPreferences {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static ChangeQuickRedirect patchRedirect;

    public SubmitOrderPreferences() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5039684c3ff8c3c893c44e99919a979", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5039684c3ff8c3c893c44e99919a979", new Class[0], void.class);
        }
    }

    /**
     * Keeps the flight status pages' addresses from the home config; the status screens read them
     * back (PREFER_LIST_URL, PREFER_ATTENTION_URL, PREFER_DETAIL_URL). Empty ones keep what is kept.
     */
    public static void saveFlightStatusUrl(Context context, FlightHomeConfigResult.FlightStatusUrl url) {
        if (context == null || url == null) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceUtils.getPreferences(context).edit();
        if (!TextUtils.isEmpty(url.getFlightListUrl())) {
            editor.putString("PREFER_LIST_URL", url.getFlightListUrl());
        }
        if (!TextUtils.isEmpty(url.getFocusedListUrl())) {
            editor.putString("PREFER_ATTENTION_URL", url.getFocusedListUrl());
        }
        if (!TextUtils.isEmpty(url.getFlightDetailUrl())) {
            editor.putString("PREFER_DETAIL_URL", url.getFlightDetailUrl());
        }
        // apply updates the in-memory preferences at once and writes to disk in the background. It
        // runs even when no key was put, which leaves the stored values unchanged.
        editor.apply();
    }
}
