/* Stand-in for the shared travel base library's ImageLoader (outside code, not served): ImageUtils under another name. */
package com.meituan.android.trafficayers.utils;

public class ImageLoader extends ImageUtils {
}
