/* Stand-in for the shared travel base library's CollectionUtils2 (outside code, not served). */
package com.meituan.android.trafficayers.utils;

/** The same members as CollectionUtils. */
public final class CollectionUtils2 extends CollectionUtils {
    private CollectionUtils2() {
    }
}
