/* Stand-in for the shared travel base library's CalendarBaseBusiness (outside code, not served): the state a calendar draws. */
package com.meituan.android.trafficayers.business.calendar.model;

import com.meituan.android.trafficayers.utils.DateUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Months run from today's month to the month of the last day, dayCount days counted from the first
 * day (the later of today + startOffset and startDate). A day can be picked when it is not before the
 * first day nor after the last day, and (when ranges is set) inside one of the ranges; a range end of
 * -1 is open.
 */
public class CalendarBaseBusiness {
    public long selectedDate;
    public int dayCount;
    public int startOffset;
    public long startDate;
    public boolean isGoTrip = true;
    public boolean hidePrice;
    public String tag;
    public long goDate;
    public List<CalendarRange> ranges;
    public HashMap<String, Integer> priceMap = new HashMap<>();
    public HashMap<String, String> holidayMap = new HashMap<>();
    private Set<Long> selectedDays = new HashSet<>();

    public CalendarBaseBusiness(long selectedDate, int dayCount, int startOffset) {
        this.selectedDate = selectedDate;
        this.dayCount = dayCount;
        this.startOffset = startOffset;
    }

    /** goDate is the day marked as the outbound day while a return day is picked (0 for none). */
    public void configure(boolean isGoTrip, boolean hidePrice, String tag, long goDate) {
        this.isGoTrip = isGoTrip;
        this.hidePrice = hidePrice;
        this.tag = tag;
        this.goDate = goDate;
    }

    public void setPriceData(zoomScrollView data) {
        priceMap = data.getDayPriceMap();
        holidayMap = data.getDayHolidayMap() == null ? new HashMap<String, String>() : data.getDayHolidayMap();
    }

    /** Days marked selected besides selectedDate, as day-start millis. */
    public Set<Long> getSelectedDays() {
        return selectedDays;
    }

    public Calendar getFirstMonth() {
        Calendar month = DateUtils.getToday();
        month.set(Calendar.DAY_OF_MONTH, 1);
        return month;
    }

    public long getFirstDay() {
        Calendar first = DateUtils.getToday();
        first.add(Calendar.DAY_OF_MONTH, startOffset);
        return Math.max(first.getTimeInMillis(), DateUtils.toDayStart(startDate));
    }

    public long getLastDay() {
        Calendar last = DateUtils.toCalendar(getFirstDay());
        last.add(Calendar.DAY_OF_MONTH, Math.max(dayCount, 1) - 1);
        return last.getTimeInMillis();
    }

    public int getMonthCount() {
        Calendar first = getFirstMonth();
        Calendar last = DateUtils.toCalendar(getLastDay());
        return (last.get(Calendar.YEAR) - first.get(Calendar.YEAR)) * 12 + last.get(Calendar.MONTH) - first.get(Calendar.MONTH) + 1;
    }

    public boolean isSelectable(long day) {
        if (day < getFirstDay() || day > getLastDay()) {
            return false;
        }
        if (ranges == null) {
            return true;
        }
        for (CalendarRange range : ranges) {
            if (range.contains(day)) {
                return true;
            }
        }
        return false;
    }

    public boolean isSelected(long day) {
        return DateUtils.toDayStart(selectedDate) == day || selectedDays.contains(day);
    }

    /** The price of a day, or -1 when there is none or prices are hidden. */
    public int getPrice(long day) {
        Integer price = priceMap == null ? null : priceMap.get(DateUtils.formatDate(day));
        return hidePrice || price == null ? -1 : price;
    }

    public static class CalendarRange {
        public long start;
        public long end;

        public CalendarRange(long start, long end) {
            this.start = start;
            this.end = end;
        }

        public boolean contains(long day) {
            return day >= DateUtils.toDayStart(start) && (end < 0 || day <= end);
        }
    }
}
