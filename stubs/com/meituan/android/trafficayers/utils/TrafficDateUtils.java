/* Stand-in for the shared travel base library's TrafficDateUtils (outside code, not served): TimeUtils under another name. */
package com.meituan.android.trafficayers.utils;

public class TrafficDateUtils extends TimeUtils {
}
