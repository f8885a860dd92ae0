/* Stand-in for the hotel compat library's ClickChecker (outside code, not served): drops a repeated tap on a view that
 * comes within a second of the last one. */
package com.meituan.hotel.android.compat.util;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

public class ClickChecker {
    private static final long MIN_INTERVAL = 1000L;
    private final String business;
    private final String name;
    private long lastClickTime;

    public ClickChecker(String business, String name) {
        this.business = business;
        this.name = name;
    }

    /** True when the tap on view should be ignored. */
    public boolean isFastClick(View view) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        if (fast) {
            Log.d("ClickChecker", business + "/" + name + " ignored a repeated tap");
        }
        return fast;
    }

    public boolean intercept(View view) {
        return isFastClick(view);
    }

    public boolean interceptClick(View view) {
        return isFastClick(view);
    }

    public boolean shouldIgnoreClick(View view) {
        return isFastClick(view);
    }
}
