/* Stand-in for the shared travel base library's IntentUtils (outside code, not served): holds the route IntentBuilder. */
package com.meituan.android.trafficayers.common.utils;

public final class IntentUtils {
    private IntentUtils() {
    }

    public static class IntentBuilder extends com.meituan.android.trafficayers.common.utils.IntentBuilder<IntentBuilder> {
        public IntentBuilder(String path) {
            super(path);
        }
    }
}
