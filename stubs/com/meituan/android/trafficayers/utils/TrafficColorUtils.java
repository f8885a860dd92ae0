/* Stand-in for the shared travel base library's TrafficColorUtils (outside code, not served): ColorUtils under another name. */
package com.meituan.android.trafficayers.utils;

public class TrafficColorUtils extends ColorUtils {
}
