/* Stand-in for the shared travel base library's ActivityUtils (outside code, not served): page lifecycle marks
 * (kept as the last page seen, and written to logcat) and the common action bar setup. */
package com.meituan.android.trafficayers.utils;

import android.app.Activity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

public final class ActivityUtils {
    private static final String TAG = "ActivityUtils";
    private static String lastPage;

    private ActivityUtils() {
    }

    public static String getLastPage() {
        return lastPage;
    }

    private static void mark(String event, Object page) {
        String name = page instanceof Class ? ((Class<?>) page).getSimpleName() : page.getClass().getSimpleName();
        if (event.startsWith("resume")) {
            lastPage = name;
        }
        Log.d(TAG, event + " " + name);
    }

    public static void onActivityCreate(Activity activity) {
        mark("create", activity);
    }

    public static void onActivityCreated(Activity activity) {
        mark("create", activity);
    }

    public static void recordCreate(Activity activity) {
        mark("create", activity);
    }

    public static void recordCreated(Activity activity) {
        mark("create", activity);
    }

    public static void registerActivity(Activity activity) {
        mark("create", activity);
    }

    public static void markResumed(Class<?> page) {
        mark("resume", page);
    }

    public static void onActivityResumed(Class<?> page) {
        mark("resume", page);
    }

    public static void onPageResume(Class<?> page) {
        mark("resume", page);
    }

    public static void recordResume(Class<?> page) {
        mark("resume", page);
    }

    public static void recordResumed(Class<?> page) {
        mark("resume", page);
    }

    public static void onScrollStart() {
        Log.d(TAG, "scroll start");
    }

    public static void onScrollIdle() {
        Log.d(TAG, "scroll idle");
    }

    public static void onTouchDown() {
        Log.d(TAG, "touch down");
    }

    public static void onTouchStart() {
        onTouchDown();
    }

    public static void onTouchUp() {
        Log.d(TAG, "touch up");
    }

    public static void onTouchEnd() {
        onTouchUp();
    }

    public static void onTouchRelease() {
        onTouchUp();
    }

    /** Shows the action bar's back arrow when showBack. */
    public static void setup(Activity activity, boolean showBack) {
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(showBack);
            }
        }
    }

    public static void setup(Activity activity) {
        setup(activity, true);
    }
}
