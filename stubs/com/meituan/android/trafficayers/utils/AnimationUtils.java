/* Stand-in for the shared travel base library's AnimationUtils (outside code, not served): AnimatorUtils under another name. */
package com.meituan.android.trafficayers.utils;

public class AnimationUtils extends AnimatorUtils {
}
