package com.meituan.android.flight.business.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.trafficayers.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page's flight card, opened through the home route as a link or a host would. */
@RunWith(RobolectricTestRunner.class)
public class TrafficHomePageActivityTest {
    private static final long DAY = 86400000L;

    private static String homeUri(String from, String fromCode, String to, String toCode, String date) {
        return "imeituan://www.meituan.com/traffic/homepage?type=0&default=1&start_name=" + Uri.encode(from)
                + "&start_code=" + fromCode + "&terminal_name=" + Uri.encode(to) + "&terminal_code=" + toCode
                + "&start_date=" + date;
    }

    @Test
    public void cardShowsTheLaunchRouteAndSearchOpensTheOneWayList() {
        long day = TimeUtils.getToday().getTimeInMillis() + 5 * DAY;
        String date = TimeUtils.getDateFormat("yyyy-MM-dd").format(day);
        FlightHost host = new FlightHost();
        Activity home = host.open(FlightHost.routeIntent(homeUri("北京", "BJS", "上海", "SHA", date)));

        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.indexOf("北京") >= 0 && texts.indexOf("北京") < texts.indexOf("上海"));
        assertTrue(texts.toString(), texts.contains(TimeUtils.getDateFormat("M月d日").format(day)));

        pressSearch(home);
        Uri list = shadowOf(home).getNextStartedActivity().getData();
        assertEquals("/flight/flight_list", list.getPath());
        assertEquals("BJS", list.getQueryParameter("departCode"));
        assertEquals("SHA", list.getQueryParameter("arriveCode"));
        assertEquals(date, list.getQueryParameter("go_date"));
        assertEquals("go", list.getQueryParameter("goBack"));
    }

    @Test
    public void swapExchangesTheCitiesForTheSearch() {
        String date = TimeUtils.getDateFormat("yyyy-MM-dd").format(TimeUtils.getToday().getTimeInMillis() + 2 * DAY);
        FlightHost host = new FlightHost();
        Activity home = host.open(FlightHost.routeIntent(homeUri("北京", "BJS", "上海", "SHA", date)));

        host.click(R.id.ic_exchange_2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.indexOf("上海") >= 0 && texts.indexOf("上海") < texts.indexOf("北京"));

        pressSearch(home);
        Uri list = shadowOf(home).getNextStartedActivity().getData();
        assertEquals("SHA", list.getQueryParameter("departCode"));
        assertEquals("BJS", list.getQueryParameter("arriveCode"));
    }

    @Test
    public void sameCityAtBothEndsShowsTheMessageInsteadOfSearching() {
        String date = TimeUtils.getDateFormat("yyyy-MM-dd").format(TimeUtils.getToday().getTimeInMillis() + DAY);
        FlightHost host = new FlightHost();
        Activity home = host.open(FlightHost.routeIntent(homeUri("北京", "BJS", "北京", "BJS", date)));

        pressSearch(home);
        assertNull(shadowOf(home).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.trip_flight_dialog_same_city)));
    }

    /** A finger press on search: the card searches when the button springs back. */
    private static void pressSearch(Activity home) {
        View button = home.findViewById(R.id.search_btn_2);
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 1f, 1f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
