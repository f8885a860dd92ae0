/* Stand-in for the hotel compat library's ClickMonitor (outside code, not served): ClickChecker under another name. */
package com.meituan.hotel.android.compat.util;

public class ClickMonitor extends ClickChecker {
    public ClickMonitor(String business, String name) {
        super(business, name);
    }
}
