/* Stand-in for the shared travel base library's CalendarEvent (outside code, not served): one trip for the system calendar. */
package com.meituan.android.trafficayers.utils;

public class CalendarEvent {
    public final String id;
    public final String title;
    public final String url;
    public final long startMillis;
    public final long endMillis;
    public final int remindMinutes;

    public CalendarEvent(String id, String title, String url, long startMillis, long endMillis, int remindMinutes) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.remindMinutes = remindMinutes;
    }
}
