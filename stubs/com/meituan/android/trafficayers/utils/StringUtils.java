/* Stand-in for the shared travel base library's StringUtils (outside code, not served). */
package com.meituan.android.trafficayers.utils;

import android.text.TextUtils;

public class StringUtils {
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /** The text cut to maxLength characters, with "..." when cut. */
    public static String truncate(String text, int maxLength) {
        return text == null || text.length() <= maxLength ? text : text.substring(0, maxLength) + "...";
    }
}
