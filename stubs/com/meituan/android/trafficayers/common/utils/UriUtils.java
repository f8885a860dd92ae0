/* Stand-in for the shared travel base library's UriUtils (outside code, not served). */
package com.meituan.android.trafficayers.common.utils;

import android.content.Intent;
import android.net.Uri;

public final class UriUtils {
    private UriUtils() {
    }

    /** The VIEW intent for a route Uri. */
    public static Intent toIntent(Uri uri) {
        return new RouteUtils.RouteBuilder(uri).build();
    }

    /** Builds the VIEW intent of a route path with its parameters (see IntentBuilder). */
    public static class Builder extends IntentBuilder<Builder> {
        public Builder(String path) {
            super(path);
        }
    }
}
