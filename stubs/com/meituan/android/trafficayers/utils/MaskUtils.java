/* Stand-in for the shared travel base library's MaskUtils (outside code, not served): StringMaskUtils under another name. */
package com.meituan.android.trafficayers.utils;

public class MaskUtils extends StringMaskUtils {
}
