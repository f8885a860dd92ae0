/*
 * True for a null or empty collection, so callers need one check instead of two.
 */
package com.meituan.android.flight.common.utils;

import java.util.Collection;

public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
