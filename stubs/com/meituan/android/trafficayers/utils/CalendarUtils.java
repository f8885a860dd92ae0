/* Stand-in for the shared travel base library's CalendarUtils (outside code, not served): adds a trip to the
 * first calendar of the device, with a reminder. */
package com.meituan.android.trafficayers.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

public final class CalendarUtils {
    public static final int RESULT_OK = 0;
    public static final int RESULT_NO_CALENDAR = 1;
    public static final int RESULT_FAILED = 2;

    /** Gets one of the RESULT_ codes. */
    public interface Callback {
        void onResult(int statusCode);
    }

    private CalendarUtils() {
    }

    public static void addEvent(Activity activity, CalendarEvent event, Callback callback) {
        int result;
        try {
            result = insert(activity.getContentResolver(), event);
        } catch (RuntimeException e) {
            // SecurityException without the calendar permission, or no calendar provider
            result = RESULT_FAILED;
        }
        if (callback != null) {
            callback.onResult(result);
        }
    }

    private static int insert(ContentResolver resolver, CalendarEvent event) {
        long calendarId = -1;
        Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI, new String[]{CalendarContract.Calendars._ID},
                null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    calendarId = cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
        }
        if (calendarId < 0) {
            return RESULT_NO_CALENDAR;
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        values.put(CalendarContract.Events.TITLE, event.title);
        values.put(CalendarContract.Events.DESCRIPTION, event.url);
        values.put(CalendarContract.Events.DTSTART, event.startMillis);
        values.put(CalendarContract.Events.DTEND, event.endMillis);
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri uri = resolver.insert(CalendarContract.Events.CONTENT_URI, values);
        if (uri == null) {
            return RESULT_FAILED;
        }
        ContentValues reminder = new ContentValues();
        reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(uri.getLastPathSegment()));
        reminder.put(CalendarContract.Reminders.MINUTES, event.remindMinutes);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
        return RESULT_OK;
    }
}
