/* Stand-in for the hotel compat library's DimensionUtils (outside code, not served): DisplayUtils under another name. */
package com.meituan.hotel.android.compat.util;

public class DimensionUtils extends DisplayUtils {
}
