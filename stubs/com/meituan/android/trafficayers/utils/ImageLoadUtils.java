/* Stand-in for the shared travel base library's ImageLoadUtils (outside code, not served): ImageUtils under another name. */
package com.meituan.android.trafficayers.utils;

public class ImageLoadUtils extends ImageUtils {
}
