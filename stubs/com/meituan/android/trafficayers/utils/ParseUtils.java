/* Stand-in for the shared travel base library's ParseUtils (outside code, not served): NumberUtils under another name. */
package com.meituan.android.trafficayers.utils;

public class ParseUtils extends NumberUtils {
}
