/* Stand-in for the shared travel base library's CollectionUtils (outside code, not served). */
package com.meituan.android.trafficayers.utils;

import java.util.Collection;
import java.util.Map;

/** Also serves as CollectionUtil and CollectionUtils2, which the library has with the same members. */
public class CollectionUtils {
    protected CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static int getListSize(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
