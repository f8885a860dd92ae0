/* Stand-in for the host app's statistics SDK entry point (outside code, not served): page tracks go to logcat only. */
package com.meituan.android.common.statistics;

import android.util.Log;

import com.meituan.android.common.statistics.entity.BusinessInfo;

public final class Statistics {
    private static final String TAG = "Statistics";

    private Statistics() {
    }

    public static Channel getChannel(String name) {
        return new Channel(name);
    }

    public static void resetPageName(String pageInfoKey, String pageName) {
        Log.d(TAG, "page " + pageInfoKey + " = " + pageName);
    }

    public static void resetPageIdentify(String identify) {
        Log.d(TAG, "page identify " + identify);
    }

    /** One statistics channel (a business line). */
    public static final class Channel {
        private final String name;

        Channel(String name) {
            this.name = name;
        }

        public void writePageTrack(BusinessInfo info) {
            Log.d(TAG, name + " page track " + (info == null ? null : info.custom));
        }
    }
}
