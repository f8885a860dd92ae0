/* Stand-in for the shared travel base library's RouteUtils (outside code, not served): an intent for a full route Uri. */
package com.meituan.android.trafficayers.common.utils;

import android.net.Uri;

public final class RouteUtils {
    private RouteUtils() {
    }

    public static class RouteBuilder extends IntentBuilder<RouteBuilder> {
        public RouteBuilder(Uri uri) {
            super(uri);
        }
    }
}
