/*
 * Checks the home page's flight card, opened either by the launcher intent or by a homepage route
 * URI whose query carries the route and date. Tests that need page data start a server through
 * openLauncher; the others run with none, so stopServer acts only when one was started. Search is
 * pressed with real touch events. The URI of the list the card would start is then read from
 * shadowOf(home).getNextStartedActivity. Static helpers walk the view tree to find, tap and
 * collect texts.
 */
package com.meituan.android.flight.business.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.base.knb.KNBFragment;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.flightstatus.FlightStatusActivity;
import com.meituan.android.flight.business.homepage.rainbowpage.TrafficRainBowHomeFragment;
import com.meituan.android.flight.business.preferential.FlightPreferentialActivity;
import com.meituan.android.flight.business.webview.FlightKNBWebViewActivity;
import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.flight.stubserver.FlightStubServer;
import com.meituan.android.trafficayers.utils.TimeUtils;

import org.junit.After;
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
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86400000L;
    private FlightStubServer server;

    @After
    public void stopServer() {
        // Stays null in tests that never call openLauncher.
        if (server != null) {
            System.clearProperty(FlightStubServer.BASE_PROPERTY);
            server.stop();
        }
    }

    /** Opens the launcher's home page on the stand-in server and waits for its answers. */
    private FlightHost openLauncher() throws Exception {
        // Kept in the field so the @After method can stop it.
        server = FlightHost.startServer();
        FlightHost host = new FlightHost();
        host.open(FlightHost.launcherIntent());
        // Runs the main looper, then waits for the server's answers before the test reads the
        // page.
        settle(host);
        return host;
    }

    @Test
    public void theLauncherShowsTheRainbowPageHoldingTheCard() throws Exception {
        FlightHost host = openLauncher();
        FragmentActivity home = (FragmentActivity) host.top();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content) instanceof TrafficRainBowHomeFragment);
        // The search button is looked up inside the card's own view, so the card itself must hold
        // it.
        assertNotNull(home.findViewById(R.id.rainbow_flight_card).findViewById(R.id.search_btn_2));
        assertTrue(host.texts().toString(), host.texts().contains("春运期间请提前两小时到达机场办理乘机手续"));
    }

    @Test
    public void theCabinTogglesAndTheListIsSearchedWithTheChosenOne() throws Exception {
        FlightHost host = openLauncher();
        Activity home = host.top();
        TextView cabin = (TextView) home.findViewById(R.id.seat_space);
        assertEquals("经济舱", cabin.getText().toString());
        host.click(R.id.seat_space);
        // Runs main-looper tasks due within one second, so the change posted by the click lands
        // before the text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("公务/头等舱", cabin.getText().toString());
        host.click(R.id.seat_space);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("经济舱", cabin.getText().toString());
        // The cabin alternates, so the third tap ends on the second cabin, which the search then
        // carries.
        host.click(R.id.seat_space);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("公务/头等舱", cabin.getText().toString());

        pressSearch(home);
        Uri list = shadowOf(home).getNextStartedActivity().getData();
        assertEquals("/flight/flight_list", list.getPath());
        // The second cabin reaches the list URI as cabin_type "2".
        assertEquals("2", list.getQueryParameter("cabin_type"));
    }

    @Test
    public void tickedChildAndInfantRowsReachTheListsTicketType() throws Exception {
        FlightHost host = openLauncher();
        Activity home = host.top();
        clickText(home, "儿童");
        clickText(home, "婴儿");
        // Ticking either row shows the accompanying-adult notice.
        assertTrue(host.texts().contains("儿童、婴儿须由成人陪同乘机"));

        pressSearch(home);
        Uri list = shadowOf(home).getNextStartedActivity().getData();
        // Both ticked rows appear comma-joined, child first, then baby.
        assertEquals("child,baby", list.getQueryParameter("ticket_type"));
    }

    @Test
    public void theBottomEntriesOpenTheDealsAndTheLowPriceSubscribePage() throws Exception {
        FlightHost host = openLauncher();
        clickText(host.top(), "特价机票");
        settle(host);
        assertTrue(host.top() instanceof FlightPreferentialActivity);
        assertTrue(host.texts().toString(), host.texts().contains("低价特惠") && host.texts().contains("北京-上海"));
        host.top().finish();
        host.settle();

        clickText(host.top(), "低价提醒");
        host.settle();
        assertTrue(host.top() instanceof FlightKNBWebViewActivity);
        KNBFragment page = (KNBFragment) ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.content);
        // The low-price page is checked by the exact URL its KNB WebView loaded.
        assertEquals("https://m.travelapp.example/awp/h5/flight-domestic-product/low-priced-subscribe/index.html?_source_=mt&_env_=hd&notitlebar=1",
                shadowOf(page.getKnbWebCompat().getWebView()).getLastLoadedUrl());
    }

    @Test
    public void theCardsOwnFlightStatusEntryOpensFlightStatusWhoseBackIconReturnsHome() {
        // no server: the card keeps its own bottom row, whose 航班动态 is itravelapp://.../flight/flight_status
        FlightHost host = new FlightHost();
        host.open(FlightHost.launcherIntent());
        clickText(host.top(), "航班动态");
        host.settle();
        assertTrue(String.valueOf(host.top()), host.top() instanceof FlightStatusActivity);
        // The page sets no back icon of its own: the base's goes back.
        assertTrue(String.valueOf(host.top()), host.clickBack() instanceof TrafficHomePageActivity);
    }

    /**
     * City names are URI-encoded because they are not ASCII; the codes and the date go in as they
     * are.
     */
    private static String homeUri(String from, String fromCode, String to, String toCode, String date) {
        return "imeituan://www.meituan.com/traffic/homepage?type=0&default=1&start_name=" + Uri.encode(from)
                + "&start_code=" + fromCode + "&terminal_name=" + Uri.encode(to) + "&terminal_code=" + toCode
                + "&start_date=" + date;
    }

    @Test
    public void cardShowsTheLaunchRouteAndSearchOpensTheOneWayList() {
        // Five days ahead, formatted yyyy-MM-dd, the form the route's start_date takes.
        long day = TimeUtils.getToday().getTimeInMillis() + 5 * DAY;
        String date = TimeUtils.getDateFormat("yyyy-MM-dd").format(day);
        FlightHost host = new FlightHost();
        Activity home = host.open(FlightHost.routeIntent(homeUri("北京", "BJS", "上海", "SHA", date)));

        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.indexOf("北京") >= 0 && texts.indexOf("北京") < texts.indexOf("上海"));
        // The card shows the day in a month-and-day pattern.
        assertTrue(texts.toString(), texts.contains(TimeUtils.getDateFormat("M月d日").format(day)));

        pressSearch(home);
        Uri list = shadowOf(home).getNextStartedActivity().getData();
        assertEquals("/flight/flight_list", list.getPath());
        assertEquals("BJS", list.getQueryParameter("departCode"));
        assertEquals("SHA", list.getQueryParameter("arriveCode"));
        assertEquals(date, list.getQueryParameter("go_date"));
        // goBack "go" marks the search as one way.
        assertEquals("go", list.getQueryParameter("goBack"));
    }

    @Test
    public void swapExchangesTheCitiesForTheSearch() {
        String date = TimeUtils.getDateFormat("yyyy-MM-dd").format(TimeUtils.getToday().getTimeInMillis() + 2 * DAY);
        FlightHost host = new FlightHost();
        Activity home = host.open(FlightHost.routeIntent(homeUri("北京", "BJS", "上海", "SHA", date)));

        // After the swap, the later idle lets the exchange finish before the texts are read.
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
        // Null means the card started no activity when both ends were the same city.
        assertNull(shadowOf(home).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        List<String> texts = new ArrayList<>();
        // Texts are collected from the dialog's own window, because the screen's tree does not
        // hold them.
        collect(dialog.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.trip_flight_dialog_same_city)));
    }

    /** A finger press on search: the card searches when the button springs back. */
    private static void pressSearch(Activity home) {
        View button = home.findViewById(R.id.search_btn_2);
        // Both events share the down time; the up comes 80 ms later.
        long now = SystemClock.uptimeMillis();
        // At (1, 1), inside the button, with no meta state.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 1f, 1f, 0));
        // The card searches only once the button springs back, so the looper is run one second
        // ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lets the server's answers arrive and the screens show them. */
    private static void settle(FlightHost host) {
        host.settle();
        host.waitForServer();
    }

    /** Taps the first shown view with this text, as a finger would (its clickable row). */
    private static void clickText(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        // Climbs to the first clickable ancestor. view ends null if no shown text matched or no
        // ancestor is clickable, and the assertion then fails naming the text.
        while (view != null && !view.isClickable()) {
            view = (View) view.getParent();
        }
        assertNotNull(text, view);
        view.performClick();
        // Runs only tasks due now; the pages opened by these taps are settled by the callers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // Matches only shown TextViews whose whole text equals the given one. The search is
        // depth-first and returns the first match.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof test in the loop condition skips the loop for views that are not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        // Adds every TextView's text, shown or not, in depth-first order.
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
