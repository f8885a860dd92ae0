/* Stand-in for the shared travel base library's StringCheckUtils (outside code, not served): StringUtils under another name. */
package com.meituan.android.trafficayers.utils;

public class StringCheckUtils extends StringUtils {
}
