/*
 * One search-history row: city codes and names for both ends, outbound and return dates with
 * weekday text, a tax-inclusive price and the trip type.
 */
package com.meituan.android.flight.business.internation.list.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class FlightINTLHistoryItemBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String arrCityCode;
    public String arrCityName;
    public String dptCityCode;
    public String dptCityName;
    public String dptDate;
    public String dptDayOfWeek;
    public String priceWithTax;
    public String retDate;
    public String retDayOfWeek;
    /**
     * Compared with 1 by the history click listener to decide where a tapped row is handled.
     */
    public int tripType;
}
