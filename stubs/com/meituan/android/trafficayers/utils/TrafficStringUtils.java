/* Stand-in for the shared travel base library's TrafficStringUtils (outside code, not served): StringUtils under another name. */
package com.meituan.android.trafficayers.utils;

public class TrafficStringUtils extends StringUtils {
}
