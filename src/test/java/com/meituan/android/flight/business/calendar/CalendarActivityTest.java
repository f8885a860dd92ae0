/*
 * Drives the one-way and round-trip calendars against one stub server shared by the whole class,
 * whose address is published as the FlightStubServer.BASE_PROPERTY system property. Each test
 * opens a calendar by route and waits for the server's answers. It finds day cells by their tag,
 * which holds the start of that day in millis, taps them, and reads the result that the finishing
 * activity leaves behind. The one-way price check works out its expected fare from the same flight
 * data the server answers from.
 */
package com.meituan.android.flight.business.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.flight.stubserver.FlightStubServer;
import com.meituan.android.trafficayers.utils.TimeUtils;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The one-way and round-trip calendars, opened through their routes as the home card opens them. */
@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {
    private static final long DAY = 86400000L;
    /**
     * Started once in startServer and stopped once in stopServer, so every test here talks to the
     * same instance.
     */
    private static FlightStubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new FlightStubServer();
        // The return value of start(0) is used as the port in the base URL.
        System.setProperty(FlightStubServer.BASE_PROPERTY, "http://127.0.0.1:" + server.start(0));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clearing the property keeps this server's address from reaching test classes run later
        // in the same JVM.
        System.clearProperty(FlightStubServer.BASE_PROPERTY);
    }

    /** The lowest fare of the data file's Beijing - Shanghai flights on that day. */
    private static int lowestFare(long millis) {
        Calendar day = TimeUtils.getCalendar(millis);
        // With no Beijing - Shanghai flights the result stays Integer.MAX_VALUE, so the price
        // assertion looks for "¥2147483647" and fails.
        int lowest = Integer.MAX_VALUE;
        for (JsonObject flight : server.flights("BJS", "SHA")) {
            lowest = Math.min(lowest, FlightStubServer.fare(flight, day));
        }
        return lowest;
    }

    private static long today(int plusDays) {
        // DAY is a long, so plusDays * DAY is computed in long; today(3) is today's start plus
        // 259200000.
        return TimeUtils.getToday().getTimeInMillis() + plusDays * DAY;
    }

    private static TextView day(Activity calendar, long millis) {
        // The boxed Long tag must equal the cell's tag; a day outside the shown months gives null.
        return (TextView) calendar.getWindow().getDecorView().findViewWithTag(millis);
    }

    private static Activity openOneWay(FlightHost host, long current) throws InterruptedException {
        // The one-way route carries the current date as formatted text and asks for prices to be
        // shown.
        Activity calendar = host.open(FlightHost.routeIntent("imeituan://www.meituan.com/flight/calendar?extra_month_count=13"
                + "&extra_from=BJS&extra_to=SHA&extra_current=" + TimeUtils.formatDate(current)
                + "&extra_is_hidden_price=false&extra_international=false"));
        // Prices arrive from the server, so the cells are read only after its answers are in.
        host.waitForServer();
        return calendar;
    }

    @Test
    public void oneWayShowsRoutePricesAndReturnsTheTappedDay() throws InterruptedException {
        FlightHost host = new FlightHost();
        long picked = today(3);
        Activity calendar = openOneWay(host, today(1));
        String shown = day(calendar, picked).getText().toString();
        assertTrue(shown, shown.contains("¥" + lowestFare(picked)));

        day(calendar, picked).performClick();
        // Tapping a selectable day finishes at once with RESULT_OK, returning the date both as
        // formatted text and as millis.
        assertTrue(calendar.isFinishing());
        Intent result = shadowOf(calendar).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(calendar).getResultCode());
        assertEquals(TimeUtils.formatDate(picked), result.getStringExtra("extra_select_date"));
        assertEquals(picked, result.getLongExtra("extra_select_date_millis", 0));
    }

    @Test
    public void oneWayRefusesADayBeforeToday() throws InterruptedException {
        FlightHost host = new FlightHost();
        Activity calendar = openOneWay(host, today(0));
        // Half a day before today's start falls inside yesterday, and trimming brings it back to
        // yesterday's start without landing on the boundary itself.
        TextView yesterday = day(calendar, TimeUtils.trimToDay(today(0) - DAY / 2));
        // on the 1st the month before is not shown at all
        if (yesterday != null) {
            assertFalse(yesterday.getText().toString().contains("¥"));
            yesterday.performClick();
        }
        // Whether or not yesterday is shown, a refused or absent day must leave the calendar open
        // and without a result.
        assertFalse(calendar.isFinishing());
        assertNull(shadowOf(calendar).getResultIntent());
    }

    @Test
    public void roundTripTakesTheGoDateThenTheBackDate() throws InterruptedException {
        FlightHost host = new FlightHost();
        long go = today(2);
        long back = today(5);
        // Unlike the one-way route, this route passes go_date and back_date as raw millis.
        Activity calendar = host.open(FlightHost.routeIntent("imeituan://www.meituan.com/traffic/goback/calendar?key_from=BJS"
                + "&key_to=SHA&go_date=" + today(1) + "&back_date=" + today(4) + "&show_go=true&key_international=false"));
        host.waitForServer();

        day(calendar, go).performClick();
        // Idling the main looper for a second lets tasks the tap posted with a delay run before
        // the screen is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(calendar.isFinishing());
        // The go-date label must now show the picked go day in "M-d" form, proving the tap was
        // taken as the go date.
        assertTrue(host.texts().toString(), ((TextView) calendar.findViewById(R.id.go_date)).getText().toString().contains(
                TimeUtils.getDateFormat("M-d").format(go)));
        // on the return tab a day before the go date is refused
        day(calendar, today(1)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(calendar.isFinishing());

        day(calendar, back).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Only the back-date tap finishes the activity, and it returns both picks as millis.
        assertTrue(calendar.isFinishing());
        Intent result = shadowOf(calendar).getResultIntent();
        assertEquals(go, result.getLongExtra("extra_select_go_date", 0));
        assertEquals(back, result.getLongExtra("extra_select_back_date", 0));
    }
}
