/* Stand-in for com.sankuai.android.spawn.utils.CollectionUtils (outside code, not served). */
package com.sankuai.android.spawn.utils;

public class CollectionUtils {
}
