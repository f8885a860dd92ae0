/* Stand-in for the shared travel base library's ViewIdUtils (outside code, not served). */
package com.meituan.android.trafficayers.utils;

import android.view.View;

public final class ViewIdUtils {
    private ViewIdUtils() {
    }

    public static int generateViewId() {
        return View.generateViewId();
    }
}
