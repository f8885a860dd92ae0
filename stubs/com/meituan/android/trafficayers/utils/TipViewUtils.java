/* Stand-in for the shared travel base library's TipViewUtils (outside code, not served): ImageUtils under another name. */
package com.meituan.android.trafficayers.utils;

public class TipViewUtils extends ImageUtils {
}
