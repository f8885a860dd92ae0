/* Stand-in for the hotel compat library's FlightLogger (outside code, not served): ClickChecker under another name. */
package com.meituan.hotel.android.compat.util;

public class FlightLogger extends ClickChecker {
    public FlightLogger(String business, String name) {
        super(business, name);
    }
}
