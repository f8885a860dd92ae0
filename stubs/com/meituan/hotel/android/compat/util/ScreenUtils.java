/* Stand-in for the hotel compat library's ScreenUtils (outside code, not served): DisplayUtils under another name. */
package com.meituan.hotel.android.compat.util;

public class ScreenUtils extends DisplayUtils {
}
