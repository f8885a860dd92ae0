/* Stand-in for the host cashier library's CollectionUtils (outside code, not served). */
package com.meituan.android.cashier.base.utils;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
