/* Stand-in for the shared travel base library's ArrowAnimUtils (outside code, not served): turns an expand arrow. */
package com.meituan.android.trafficayers.utils;

import android.view.View;

public final class ArrowAnimUtils {
    private static final long DURATION = 200L;

    private ArrowAnimUtils() {
    }

    public static void expand(View arrow) {
        if (arrow != null) {
            arrow.animate().rotation(180f).setDuration(DURATION).start();
        }
    }

    public static void collapse(View arrow) {
        if (arrow != null) {
            arrow.animate().rotation(0f).setDuration(DURATION).start();
        }
    }
}
