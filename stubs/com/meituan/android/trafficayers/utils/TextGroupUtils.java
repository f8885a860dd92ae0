/* Stand-in for the shared travel base library's TextGroupUtils (outside code, not served). */
package com.meituan.android.trafficayers.utils;

public final class TextGroupUtils {
    private TextGroupUtils() {
    }

    public static String insertSeparators(String text, int[] groupSizes, String separator) {
        return TextFormatUtils.formatBySegments(text, groupSizes, separator);
    }
}
