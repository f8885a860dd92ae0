/* Stand-in for the host app's HybridHelper (outside code, not served): which routes the host serves as web pages.
 * A route uri asks for one with its "hybrid_url" query parameter. */
package com.meituan.android.base.hybrid;

import android.net.Uri;
import android.text.TextUtils;

public final class HybridHelper {
    public static final String PARAM = "hybrid_url";

    private HybridHelper() {
    }

    public static boolean isHybridUri(Uri uri) {
        return uri != null && uri.isHierarchical() && !TextUtils.isEmpty(uri.getQueryParameter(PARAM));
    }

    public static String getHybridUrl(Uri uri) {
        return isHybridUri(uri) ? uri.getQueryParameter(PARAM) : null;
    }
}
