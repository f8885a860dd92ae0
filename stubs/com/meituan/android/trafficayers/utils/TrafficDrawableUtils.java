/* Stand-in for the shared travel base library's TrafficDrawableUtils (outside code, not served): DrawableUtils plus colour parsing. */
package com.meituan.android.trafficayers.utils;

public class TrafficDrawableUtils extends DrawableUtils {
    public static int parseColor(String color) {
        return ColorUtils.parseColor(color);
    }
}
