/* Stand-in for the statistics SDK's AppUtil (outside code, not served). */
package com.meituan.android.common.statistics.utils;

public final class AppUtil {
    private AppUtil() {
    }

    /** A key naming one page instance. */
    public static String generatePageInfoKey(Object page) {
        return page.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(page));
    }
}
