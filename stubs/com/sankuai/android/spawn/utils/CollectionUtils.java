/* Stand-in for the host app's spawn CollectionUtils (outside code, not served). */
package com.sankuai.android.spawn.utils;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
