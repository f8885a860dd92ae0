/* Stand-in for the shared travel base library's RouteBuilder (outside code, not served): holds the route IntentBuilder. */
package com.meituan.android.trafficayers.common.utils;

import android.net.Uri;

public final class RouteBuilder {
    private RouteBuilder() {
    }

    public static class IntentBuilder extends com.meituan.android.trafficayers.common.utils.IntentBuilder<IntentBuilder> {
        public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

        public IntentBuilder(String path) {
            super(path);
        }

        public IntentBuilder(Uri uri) {
            super(uri);
        }
    }
}
