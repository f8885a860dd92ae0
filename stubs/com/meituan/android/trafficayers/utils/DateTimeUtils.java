/* Stand-in for the shared travel base library's DateTimeUtils (outside code, not served): TimeUtils under another name. */
package com.meituan.android.trafficayers.utils;

import java.util.Date;

public class DateTimeUtils extends TimeUtils {
    public static Date toDate(String text) {
        return parseDate(text);
    }
}
