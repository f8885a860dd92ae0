/* Stand-in for the shared travel base library's TextFormatUtils (outside code, not served): splits digits into groups. */
package com.meituan.android.trafficayers.utils;

import android.text.TextUtils;

public final class TextFormatUtils {
    /** 3-4-4 grouping of a mobile number. */
    public static final int[] PHONE_NUMBER_FORMAT = {3, 4};

    private TextFormatUtils() {
    }

    /**
     * Puts separator after each group whose length segments gives in turn; the rest stays one group.
     * Spaces already in the text are dropped first, so formatting twice gives the same text.
     */
    public static String formatBySegments(String text, int[] segments, String separator) {
        if (TextUtils.isEmpty(text) || segments == null) {
            return text;
        }
        String plain = text.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        int start = 0;
        for (int length : segments) {
            if (plain.length() - start <= length) {
                break;
            }
            sb.append(plain, start, start + length).append(separator);
            start += length;
        }
        return sb.append(plain.substring(start)).toString();
    }

    public static String format(String text, int[] segments, String separator) {
        return formatBySegments(text, segments, separator);
    }

    public static String insertSeparator(String text, int[] segments, String separator) {
        return formatBySegments(text, segments, separator);
    }
}
