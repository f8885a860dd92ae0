/* Stand-in for the shared travel base library's CollectionUtil (outside code, not served). */
package com.meituan.android.trafficayers.utils;

/** The same members as CollectionUtils. */
public final class CollectionUtil extends CollectionUtils {
    private CollectionUtil() {
    }
}
