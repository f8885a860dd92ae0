/* Stand-in for the contacts library's ScreenUtils (outside code, not served). */
package com.meituan.android.contacts.base;

import android.content.res.Resources;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
