/* Stand-in for the shared travel base library's AnalyticsUtils (outside code, not served): every track call is
 * written to logcat; the many names and shapes are the ones the callers use. */
package com.meituan.android.trafficayers.utils;

import android.util.Log;

import java.util.Arrays;

public class AnalyticsUtils {
    private static final String TAG = "AnalyticsUtils";

    protected AnalyticsUtils() {
    }

    static void record(String kind, Object... parts) {
        Log.d(TAG, kind + " " + Arrays.deepToString(parts));
    }

    public static void logAction(Object host, String first, String second, Object extra) {
        record("logAction", host, first, second, extra);
    }

    public static void logClick(Object host, String first, String second, Object extra) {
        record("logClick", host, first, second, extra);
    }

    public static void logClick(Object host, String first, String second, Object extra, Object more) {
        record("logClick", host, first, second, extra, more);
    }

    public static void logClick(String... parts) {
        record("logClick", (Object[]) parts);
    }

    public static void logClickEvent(Object first, Object second) {
        record("logClickEvent", first, second);
    }

    public static void logEvent(Object host, String first, String second, Object extra) {
        record("logEvent", host, first, second, extra);
    }

    public static void logEvent(String... parts) {
        record("logEvent", (Object[]) parts);
    }

    public static void logShow(String... parts) {
        record("logShow", (Object[]) parts);
    }

    public static void report(String... parts) {
        record("report", (Object[]) parts);
    }

    public static void reportAdEvent(Object... parts) {
        record("reportAdEvent", parts);
    }

    public static void reportClick(Object host, String first, String second, Object extra) {
        record("reportClick", host, first, second, extra);
    }

    public static void reportClick(String... parts) {
        record("reportClick", (Object[]) parts);
    }

    public static void reportEvent(String... parts) {
        record("reportEvent", (Object[]) parts);
    }

    public static void reportEventWithValues(Object host, String first, String second, Object extra) {
        record("reportEventWithValues", host, first, second, extra);
    }

    public static void sendClickEvent(Object host, String first, String second, Object extra) {
        record("sendClickEvent", host, first, second, extra);
    }

    public static void sendEvent(Object host, String first, String second, Object extra) {
        record("sendEvent", host, first, second, extra);
    }

    public static void sendEvent(Object host, String first, String second, Object extra, Object more) {
        record("sendEvent", host, first, second, extra, more);
    }

    public static void sendEvent(String... parts) {
        record("sendEvent", (Object[]) parts);
    }

    public static void setTag(Object first, Object second) {
        record("setTag", first, second);
    }

    public static void setLabels(String... parts) {
        record("setLabels", (Object[]) parts);
    }

    public static void setPageTags(String... parts) {
        record("setPageTags", (Object[]) parts);
    }

    public static void track(Object first, Object second) {
        record("track", first, second);
    }

    public static void track(Object host, String first, String second, Object extra) {
        record("track", host, first, second, extra);
    }

    public static void track(Object host, String first, String second, Object extra, Object more) {
        record("track", host, first, second, extra, more);
    }

    public static void track(String... parts) {
        record("track", (Object[]) parts);
    }

    public static void trackActivityEvent(Object host, String first, String second, Object extra) {
        record("trackActivityEvent", host, first, second, extra);
    }

    public static void trackClick(Object first, Object second) {
        record("trackClick", first, second);
    }

    public static void trackClick(Object host, String first, String second, Object extra) {
        record("trackClick", host, first, second, extra);
    }

    public static void trackClick(String... parts) {
        record("trackClick", (Object[]) parts);
    }

    public static void trackClickEvent(Object host, String first, String second, Object extra) {
        record("trackClickEvent", host, first, second, extra);
    }

    public static void trackClickWithParams(Object host, String first, String second, Object extra) {
        record("trackClickWithParams", host, first, second, extra);
    }

    public static void trackClickWithTitle(Object host, String first, String second, Object extra) {
        record("trackClickWithTitle", host, first, second, extra);
    }

    public static void trackEvent(Object host, String first, String second, Object extra) {
        record("trackEvent", host, first, second, extra);
    }

    public static void trackEvent(Object host, String first, String second, Object extra, Object more) {
        record("trackEvent", host, first, second, extra, more);
    }

    public static void trackEvent(String... parts) {
        record("trackEvent", (Object[]) parts);
    }

    public static void trackEventWithExtras(Object host, String first, String second, Object extra) {
        record("trackEventWithExtras", host, first, second, extra);
    }

    public static void trackEventWithParams(Object host, String first, String second, Object extra) {
        record("trackEventWithParams", host, first, second, extra);
    }

    public static void trackEvents(String... parts) {
        record("trackEvents", (Object[]) parts);
    }

    public static void trackModeEvent(Object host, String first, String second, Object extra, Object more) {
        record("trackModeEvent", host, first, second, extra, more);
    }

    public static void trackModuleClick(Object first, Object second) {
        record("trackModuleClick", first, second);
    }

    public static void trackModuleEvent(Object first, Object second) {
        record("trackModuleEvent", first, second);
    }

    public static void trackTags(Object... parts) {
        record("trackTags", parts);
    }

    public static void trackView(Object host, String first, String second, Object extra) {
        record("trackView", host, first, second, extra);
    }
}
