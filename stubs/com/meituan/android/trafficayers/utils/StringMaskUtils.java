/* Stand-in for the shared travel base library's StringMaskUtils (outside code, not served): hides the middle of a number. */
package com.meituan.android.trafficayers.utils;

import android.text.TextUtils;

public class StringMaskUtils {
    /** Keeps the first head and last tail characters and puts mask in place of each one between. */
    public static String mask(int head, int tail, String text, String mask) {
        if (TextUtils.isEmpty(text) || text.length() <= head + tail) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.substring(0, head));
        for (int i = head; i < text.length() - tail; i++) {
            sb.append(mask);
        }
        return sb.append(text.substring(text.length() - tail)).toString();
    }
}
