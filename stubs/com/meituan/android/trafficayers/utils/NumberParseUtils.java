/* Stand-in for the shared travel base library's NumberParseUtils (outside code, not served): NumberUtils under another name. */
package com.meituan.android.trafficayers.utils;

public class NumberParseUtils extends NumberUtils {
}
