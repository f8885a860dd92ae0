/* Stand-in for the shared travel base library's ImageUrlUtils (outside code, not served): ImageUtils under another name. */
package com.meituan.android.trafficayers.utils;

public class ImageUrlUtils extends ImageUtils {
}
