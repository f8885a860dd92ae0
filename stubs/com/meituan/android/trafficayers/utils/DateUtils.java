/* Stand-in for the shared travel base library's DateUtils (outside code, not served): TimeUtils plus a few day helpers. */
package com.meituan.android.trafficayers.utils;

import java.util.Calendar;

public class DateUtils extends TimeUtils {
    public static Calendar calendarAt(long millis) {
        return getCalendar(millis);
    }

    public static long toDayStart(long millis) {
        return trimToDay(millis);
    }

    /** The week day, or 今天/明天/后天 when relative is true. */
    public static String getWeekText(long millis, boolean relative) {
        return relative ? getWeekDayText(millis) : getWeekDay(millis);
    }
}
