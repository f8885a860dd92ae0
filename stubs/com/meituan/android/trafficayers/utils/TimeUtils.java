/* Stand-in for the shared travel base library's TimeUtils (outside code, not served): date formatting, parsing and day arithmetic. */
package com.meituan.android.trafficayers.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
    public static final long ONE_DAY = 86400000L;
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static SimpleDateFormat getDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long now() {
        return currentTimeMillis();
    }

    public static long getCurrentTime() {
        return currentTimeMillis();
    }

    public static Calendar getCalendar() {
        return getCalendar(currentTimeMillis());
    }

    public static Calendar getCurrentCalendar() {
        return getCalendar();
    }

    public static Calendar getCalendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    public static Calendar getCalendar(Calendar calendar) {
        return getCalendar(calendar.getTimeInMillis());
    }

    public static Calendar getCalendar(Date date) {
        return getCalendar(date.getTime());
    }

    public static Calendar toCalendar(long millis) {
        return getCalendar(millis);
    }

    /** Midnight of the day that holds millis. */
    public static long trimToDay(long millis) {
        Calendar calendar = getCalendar(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long normalizeTime(long millis) {
        return trimToDay(millis);
    }

    public static Calendar getToday() {
        return getCalendar(trimToDay(currentTimeMillis()));
    }

    public static Calendar today() {
        return getToday();
    }

    public static String formatDate(long millis) {
        return getDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    public static String formatDate(Calendar calendar) {
        return formatDate(calendar.getTimeInMillis());
    }

    public static String formatDate(Date date) {
        return formatDate(date.getTime());
    }

    public static String convertDate(long millis) {
        return formatDate(millis);
    }

    /** The day as a delivery's deliveryDate is sent (yyyy-MM-dd). */
    public static String format(long millis) {
        return formatDate(millis);
    }

    /** Parses yyyy-MM-dd (a date-time "yyyy-MM-dd HH:mm" keeps its day); a bad text gives today. */
    public static Date parseDate(String text) {
        if (!TextUtils.isEmpty(text)) {
            String value = text.trim();
            if (value.length() > 10) {
                value = value.substring(0, 10);
            }
            try {
                return getDateFormat("yyyy-MM-dd").parse(value.replace('/', '-'));
            } catch (ParseException e) {
                // falls through to today
            }
        }
        return new Date(trimToDay(currentTimeMillis()));
    }

    /** Like parseDate, but a missing or bad text throws instead of giving today. */
    public static Calendar parseCalendar(String text) throws ParseException {
        if (TextUtils.isEmpty(text)) {
            throw new ParseException("empty date", 0);
        }
        String value = text.trim();
        return getCalendar(getDateFormat("yyyy-MM-dd").parse((value.length() > 10 ? value.substring(0, 10) : value).replace('/', '-')));
    }

    public static long parseToMillis(String text) {
        return parseDate(text).getTime();
    }

    public static long parseDateToMillis(String text) {
        return parseToMillis(text);
    }

    /** Parses "yyyy-MM-dd HH:mm[:ss]" or a plain date into millis. */
    public static long parseTime(String text) {
        if (!TextUtils.isEmpty(text)) {
            for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
                try {
                    return getDateFormat(pattern).parse(text.trim()).getTime();
                } catch (ParseException e) {
                    // tries the next pattern
                }
            }
        }
        return parseToMillis(text);
    }

    public static boolean isSameDay(long first, long second) {
        return trimToDay(first) == trimToDay(second);
    }

    public static boolean isSameDay(Calendar first, Calendar second) {
        return first != null && second != null && isSameDay(first.getTimeInMillis(), second.getTimeInMillis());
    }

    /** True when the first day lies before the second one. */
    public static boolean isBeforeDay(Calendar first, Calendar second) {
        return trimToDay(first.getTimeInMillis()) < trimToDay(second.getTimeInMillis());
    }

    private static int minutes(String hhmm) {
        if (TextUtils.isEmpty(hhmm) || !hhmm.contains(":")) {
            return -1;
        }
        String[] parts = hhmm.trim().split(":");
        try {
            return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Whether a flight leaving at depart (HH:mm) lands on a later day at arrive (HH:mm). */
    public static boolean isCrossDay(String depart, String arrive) {
        int from = minutes(depart);
        int to = minutes(arrive);
        return from >= 0 && to >= 0 && to < from;
    }

    public static boolean isNextDay(String depart, String arrive) {
        return isCrossDay(depart, arrive);
    }

    /** "+1天" when the arrival (HH:mm) is on the next day, else empty. */
    public static String getDayDifference(String depart, String arrive) {
        return isCrossDay(depart, arrive) ? "+1天" : "";
    }

    public static String getWeekDay(long millis) {
        return WEEK_DAYS[getCalendar(millis).get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getWeekday(long millis) {
        return getWeekDay(millis);
    }

    public static String formatWeekday(Date date) {
        return getWeekDay(date.getTime());
    }

    /** 今天 / 明天 / 后天 for the next days, else the week day. */
    public static String getWeekDayText(long millis) {
        long days = (trimToDay(millis) - trimToDay(currentTimeMillis())) / ONE_DAY;
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "明天";
        } else if (days == 2) {
            return "后天";
        }
        return getWeekDay(millis);
    }

    public static String getDayDescription(long millis) {
        return getWeekDayText(millis);
    }
}
