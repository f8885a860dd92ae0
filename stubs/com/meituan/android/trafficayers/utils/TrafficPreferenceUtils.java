/* Stand-in for the shared travel base library's TrafficPreferenceUtils (outside code, not served): PreferenceUtils under another name. */
package com.meituan.android.trafficayers.utils;

public class TrafficPreferenceUtils extends PreferenceUtils {
}
