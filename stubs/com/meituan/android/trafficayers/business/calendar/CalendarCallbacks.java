/* Stand-in for the shared travel base library's CalendarCallbacks (outside code, not served): the date listener and list positions. */
package com.meituan.android.trafficayers.business.calendar;

import android.util.Pair;

import java.util.Calendar;

public class CalendarCallbacks {
    /** Called with the tapped day and its price (0 when the day has none). */
    public interface DateSelectListener {
        void onDateSelected(Calendar calendar, double price);
    }

    /** The month index of day counted from the month of start, and the week row of day in its month. */
    public static Pair<Integer, Integer> getPosition(Calendar start, Calendar day) {
        int months = (day.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12 + day.get(Calendar.MONTH) - start.get(Calendar.MONTH);
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int week = (first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1) / 7;
        return new Pair<>(Math.max(months, 0), week);
    }
}
