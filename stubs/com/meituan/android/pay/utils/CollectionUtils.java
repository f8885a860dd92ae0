/* Stand-in for the host payment library's CollectionUtils (outside code, not served). */
package com.meituan.android.pay.utils;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
