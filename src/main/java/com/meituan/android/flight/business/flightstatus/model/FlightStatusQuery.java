/*
 * Holds the inputs of a flight status search, prefilled with today's date and a Beijing (PEK) to
 * Shanghai (SHA) route, and turns the stored date string into display text for the date and the
 * weekday.
 */
package com.meituan.android.flight.business.flightstatus.model;

import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class FlightStatusQuery {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String arrivalCity;
    public String arrivalCode;
    public String departureCity;
    public String departureCode;
    public String flightNumber;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public List<String> history;
    public String queryDate;

    public FlightStatusQuery() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e6b6f8304a638cd942e1e48d5a4290c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e6b6f8304a638cd942e1e48d5a4290c", new Class[0], Void.TYPE);
            return;
        }
        // Starts as an empty string rather than null.
        this.flightNumber = "";
        // The date is kept as a formatted string. Both getters parse it back with
        // TimeUtils.parseDate, so any later value must use the form that parseDate reads.
        this.queryDate = TimeUtils.formatDate(TimeUtils.getToday());
        this.departureCity = "北京";
        this.departureCode = "PEK";
        this.arrivalCity = "上海";
        this.arrivalCode = "SHA";
    }

    public final String getDisplayDate() {
        // Reparses queryDate on each call and formats it with the pattern M月d日, which leaves month
        // and day unpadded: a query date of 5 March shows as 3月5日.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e01a8bdda93512d879787f2ed20bcb3", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e01a8bdda93512d879787f2ed20bcb3", new Class[0], String.class) : TimeUtils.getDateFormat("M月d日").format(TimeUtils.parseDate(this.queryDate));
    }

    public final String getWeekday() {
        // Weekday text comes from the same parsed queryDate, so it describes the same day as
        // getDisplayDate.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "974ea36705671a4afedebc06502c8beb", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "974ea36705671a4afedebc06502c8beb", new Class[0], String.class) : TimeUtils.formatWeekday(TimeUtils.parseDate(this.queryDate));
    }
}
