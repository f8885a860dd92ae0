/*
 * Runs the flight status screens under Robolectric against a FlightStubServer that each test
 * starts before it and stops after it. The server's base URL is published through a system
 * property before any screen opens, so the screens load their pages from it. Each test opens a
 * screen through FlightHost and finds the screen's WebView. It then calls the page bridge's
 * service or refresh methods as the page itself would. Finally it polls the last evaluated
 * JavaScript until the SDK's answer shows up, and checks the flights in it.
 */
package com.meituan.android.flight.business.flightstatus;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.flight.stubserver.FlightStubServer;
import com.meituan.android.trafficayers.business.city.bean.list.ICityListItem;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.norsabex.umesdk.flightstatus.activity.FlightListActivity;
import com.norsabex.umesdk.flightstatus.activity.UmeWebActivity;
import com.norsabex.umesdk.helper.Tools;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The flight status screens, opened by their routes, with their pages on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FlightStatusActivitiesTest {
    private FlightStubServer server;
    private String base;
    /**
     * Three days after today, computed once per test instance. The same string feeds the intents
     * and the expected date and weekday texts.
     */
    private final String day = TimeUtils.formatDate(TimeUtils.getToday().getTimeInMillis() + 3 * TimeUtils.ONE_DAY);

    @Before
    public void startServer() throws Exception {
        server = new FlightStubServer();
        // The value that start returns becomes the port in the base URL used by every expected
        // page address below.
        base = "http://127.0.0.1:" + server.start(0);
        // Set before any FlightHost opens a screen, so the screens built in the test pick up this
        // server's base.
        System.setProperty(FlightStubServer.BASE_PROPERTY, base);
    }

    @After
    public void stopServer() {
        // Cleared before stopping, so a later test does not see the base of a server that is gone.
        System.clearProperty(FlightStubServer.BASE_PROPERTY);
        server.stop();
    }

    /**
     * Returns the Robolectric shadow, through which the tests read the loaded URL, the evaluated
     * script and the registered JavaScript interfaces.
     */
    private static ShadowWebView web(Activity activity) {
        return shadowOf(findWeb(activity.getWindow().getDecorView()));
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null when the tree
     * holds none.
     */
    private static WebView findWeb(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWeb(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the SDK's answer has reached the page (at most 5 s). */
    private static String pageData(ShadowWebView web, String expected) throws InterruptedException {
        String script = null;
        // At most 100 rounds of 50 ms, which is 5 s. The loop stops as soon as the latest script
        // contains the expected text. If that never happens, the last script (possibly null) is
        // returned, so the caller's assertion message shows what did arrive.
        for (int i = 0; i < 100 && (script == null || !script.contains(expected)); i++) {
            Thread.sleep(50);
            // Runs the tasks posted to the main looper, so answers handed back from other threads
            // reach the WebView.
            ShadowLooper.idleMainLooper();
            script = web.getLastEvaluatedJavascript();
        }
        return script;
    }

    @Test
    public void routeListShowsRouteAndDateAndItsFlightOpensTheDetail() throws Exception {
        FlightHost host = new FlightHost();
        Activity list = host.open(FlightStatusListActivity.createIntent("SHA", "PEK", "上海", "北京", day));
        List<String> texts = host.texts();
        // The departure city must appear before the arrival city in the screen's text order.
        assertTrue(texts.toString(), texts.indexOf("上海") >= 0 && texts.indexOf("上海") < texts.indexOf("北京"));
        // The date label is the day followed by a space and its weekday.
        assertTrue(texts.toString(), texts.contains(day + " " + TimeUtils.getWeekday(TimeUtils.parseDateToMillis(day))));
        ShadowWebView page = web(list);
        assertEquals(base + "/awp/h5/flight-trends/list/index.html", page.getLastLoadedUrl());

        // The page asks for its flights, then a tap on one calls go(...).
        FlightStatusListActivity bridge = (FlightStatusListActivity) page.getJavascriptInterface(UmeWebActivity.BRIDGE);
        // Asks for the flights as the page would. The answer comes back through evaluated
        // JavaScript, not as a return value.
        bridge.service();
        String data = pageData(page, "MU5101");
        assertTrue(data, data.contains("\"pflycode\":\"MU5101\"") && data.contains("\"pflycode\":\"CA1858\""));
        // Taps a flight as the page does; settle lets the detail activity start and become the
        // top.
        bridge.go("MU5101", "SHA", "PEK");
        host.settle();

        Activity detail = host.top();
        assertTrue(detail instanceof FlightStatusDetailActivity);
        assertEquals("MU5101", ((TextView) detail.findViewById(R.id.text_fn)).getText().toString());
        // The detail shows the same day with its dashes turned into slashes.
        assertTrue(host.texts().contains(day.replace('-', '/')));
        ShadowWebView detailPage = web(detail);
        // The detail page is loaded with subscribeType=1 as its first query parameter.
        assertTrue(detailPage.getLastLoadedUrl(), detailPage.getLastLoadedUrl().startsWith(base + "/awp/h5/flight-trends/detail/index.html?subscribeType=1&"));
        ((FlightStatusDetailActivity) detailPage.getJavascriptInterface(UmeWebActivity.BRIDGE)).service();
        data = pageData(detailPage, "MU5101");
        // The detail's data holds only the chosen flight, not the route's other one.
        assertTrue(data, data.contains("\"pflycode\":\"MU5101\"") && !data.contains("CA1858"));
    }

    /** Lets the city list load, taps the city's first row and lets its pick come back. */
    private static void pickCity(FlightHost host, String name) {
        // Waits for the city list's data before reading the rows.
        host.waitForServer();
        // The first row of that name: for 北京, the located city, which heads the list under its own name.
        ListView list = host.shownList();
        int row = -1;
        // Walks upward and overwrites row on each match, so it ends on the lowest matching index.
        // If nothing matches, row stays -1 and getView fails.
        for (int i = list.getCount() - 1; i >= 0; i--) {
            ICityListItem item = (ICityListItem) list.getAdapter().getItem(i);
            if (item.getResultItem() != null && name.equals(item.getResultItem().getTitle())) {
                row = i;
            }
        }
        // Clicks with the adapter's own view for that row, passing the row as the id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        host.settle();
    }

    @Test
    public void routeSearchTakesTheCitiesAndDayPickedOnTheScreenAndANumberSearchFollows() throws Exception {
        FlightHost host = new FlightHost();
        // Opened through the route URI, as a link would open it.
        Activity search = host.open(FlightHost.routeIntent("imeituan://www.meituan.com/flight/flightstatus"));
        host.clickText("按起降地");
        host.click(R.id.status_depart_city);
        pickCity(host, "广州");
        host.click(R.id.status_arrive_city);
        pickCity(host, "北京");
        // Both picks must have come back into the search screen's city fields.
        assertEquals("[广州, 北京]", "[" + ((TextView) search.findViewById(R.id.status_depart_city)).getText() + ", "
                + ((TextView) search.findViewById(R.id.status_arrive_city)).getText() + "]");
        host.click(R.id.status_date);
        long picked = TimeUtils.parseDateToMillis(day);
        ((View) host.top().getWindow().getDecorView().findViewWithTag(picked)).performClick();
        host.settle();
        // Picking a day closes the calendar and returns to the search screen.
        assertTrue(host.top() == search);

        // host.click returns the activity that is on top afterwards, here the list the search
        // opened.
        Activity list = host.click(R.id.status_search);
        assertTrue(host.texts().toString(), host.texts().contains(day + " " + TimeUtils.getWeekday(picked)) && host.texts().contains("广州"));
        ((FlightStatusListActivity) web(list).getJavascriptInterface(UmeWebActivity.BRIDGE)).service();
        String data = pageData(web(list), "CZ3102");
        // pdate1 in the data must be the picked day.
        assertTrue(data, data.contains("\"pflycode\":\"CZ3102\"") && data.contains("\"pdate1\":\"" + day + "\""));
        // Leaves the list so the number search below starts from the search screen.
        list.finish();
        host.settle();

        // A flight of another route, by its number, on the same day.
        host.clickText("按航班号");
        ((EditText) search.findViewById(R.id.status_flight_number)).setText("cz3099");
        Activity detail = host.click(R.id.status_search);
        assertTrue(detail instanceof FlightStatusDetailActivity);
        ((FlightStatusDetailActivity) web(detail).getJavascriptInterface(UmeWebActivity.BRIDGE)).service();
        data = pageData(web(detail), "CZ3099");
        // The arrival city CAN shows this is a flight of another route than the one searched
        // first.
        assertTrue(data, data.contains("\"pflycode\":\"CZ3099\"") && data.contains("\"pcity2\":\"CAN\""));
    }

    @Test
    public void theSdksFlightListIsRedirectedToTheModulesListByTheStartHook() {
        FlightHost host = new FlightHost();
        Activity search = host.open(FlightHost.routeIntent("imeituan://www.meituan.com/flight/flightstatus"));
        // The module's list intent is retargeted to the SDK's FlightListActivity, keeping its
        // extras.
        Intent sdkList = FlightStatusListActivity.createIntent("SHA", "PEK", "上海", "北京", day).setClass(search, FlightListActivity.class);
        search.startActivity(sdkList);
        host.settle();
        // The top is the module's list, not the SDK's, so the start hook redirected it.
        assertEquals(FlightStatusListActivity.class, host.top().getClass());
        assertTrue(host.texts().toString(), host.texts().contains("上海") && host.texts().contains("北京"));
    }

    @Test
    public void listByFlightNumberTitlesTheNumberAlone() {
        FlightHost host = new FlightHost();
        // Only flight_num and flight_date are given, with no cities.
        Activity list = host.open(FlightHost.routeIntent("imeituan://www.meituan.com/flight/flight_status_list?flight_num=CZ3099&flight_date=" + day));
        assertTrue(host.texts().toString(), host.texts().contains("CZ3099"));
        // The arrival label is hidden when listing by number.
        assertEquals(View.GONE, list.findViewById(R.id.text_fn_arrive).getVisibility());
        assertEquals(base + "/awp/h5/flight-trends/list/index.html", web(list).getLastLoadedUrl());
    }

    @Test
    public void attentionWithoutFlightNumberAsksForIt() throws Exception {
        // A followed route without a flight number, then a followed flight, as the pages follow them.
        String follow = base + "/umesdk/300028?rdate=" + day;
        // Two follow requests reach the server before the screen opens, so the attention list
        // holds two entries: a route without a flight number, then a flight.
        new OkHttpClient().newCall(new Request.Builder().url(follow + "&rstartcity=SHA&rendcity=PEK").build()).execute().body().string();
        new OkHttpClient().newCall(new Request.Builder().url(follow + "&rflycode=MU5102").build()).execute().body().string();

        FlightHost host = new FlightHost();
        Activity attention = host.open(FlightStatusAttentionActivity.createIntent());
        ShadowWebView page = web(attention);
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith(base + "/awp/h5/flight-trends/search/index.html?src=kxmb_mt&"));
        // Waits for the first data call; its text is not needed.
        pageData(page, "umesdkData(1,");
        // One entry per follow request made above.
        assertEquals(2, Tools.getAttentionList().size());

        FlightStatusAttentionActivity bridge = (FlightStatusAttentionActivity) page.getJavascriptInterface(UmeWebActivity.BRIDGE);
        // Entry 0 is the route without a flight number, so the refresh is refused with this toast.
        bridge.refresh(0);
        assertEquals("请求参数不能为空", ShadowToast.getTextOfLatestToast());
        bridge.refresh(1);
        // Entry 1 has a number; its answer comes back with code -999, behind a check that
        // window.umesdkData exists.
        String data = pageData(page, "umesdkData(-999,");
        assertTrue(data, data.startsWith("window.umesdkData && umesdkData(-999,") && data.contains("\"pflycode\":\"MU5102\""));
    }
}
