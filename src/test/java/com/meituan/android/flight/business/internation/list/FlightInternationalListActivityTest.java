/*
 * Robolectric tests drive the international flight list through routes and taps, against a stub
 * server started before each test and stopped after it. Each test builds a FlightHost and opens a
 * route, either the home page or the list itself. It then waits with settleUntil until the list
 * has rows or a given text is shown, and only then asserts. One-way, round-trip and leg-by-leg
 * searches are covered, along with the fare detail page, the order form, the sort bar, the
 * low-price subscription and the empty result. Fares are read from the adapter's rows rather than
 * written into the test.
 */
package com.meituan.android.flight.business.internation.list;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.calendar.FlightNewGoBackCalendarActivity;
import com.meituan.android.flight.business.internation.ota.detail.activity.FlightINTLOtaDetailActivity;
import com.meituan.android.flight.business.internation.submit.FlightINTLSubmitActivity;
import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.flight.stubserver.FlightStubServer;
import com.meituan.android.trafficayers.business.city.bean.list.ICityListItem;
import com.meituan.android.trafficayers.utils.TimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The international list as the home card opens it: the list, then a flight's fares. */
@RunWith(RobolectricTestRunner.class)
public class FlightInternationalListActivityTest {
    /**
     * Stub server for the current test, replaced in startServer before every test; the low-price
     * test reads its store to see what the app sent.
     */
    private FlightStubServer server;

    /**
     * Runs before every test, so each test works against its own server returned by
     * FlightHost.startServer.
     */
    @Before
    public void startServer() throws Exception {
        server = FlightHost.startServer();
    }

    @After
    public void stopServer() {
        // Clears the property named by FlightStubServer.BASE_PROPERTY before stopping the server,
        // so it does not carry over into the next test.
        System.clearProperty(FlightStubServer.BASE_PROPERTY);
        server.stop();
    }

    /** The route with the parameters HomeFlightCardBlock puts for a one-way international search. */
    private static Activity search(FlightHost host, String departCode, String departName, String arriveCode, String arriveName, String date) {
        // The query is built by plain concatenation, so codes and names go in unencoded; type=0
        // with an empty backwardDate asks for a one-way list. On a route with no flights, listed
        // never holds, so settleUntil uses all ten rounds and returns, and the caller gets the
        // list activity with an empty list.
        host.open(FlightHost.routeIntent("imeituan://www.meituan.com/flight/internation_list?arriveCode=" + arriveCode + "&departCode=" + departCode
                + "&arriveName=" + arriveName + "&departName=" + departName + "&forwardDate=" + date + "&backwardDate=&type=0"));
        settleUntil(host, () -> listed(host));
        return host.top();
    }

    /** Taps the shown text on the top screen (the city list's tabs), then lets it load. */
    private static void tap(FlightHost host, String text) {
        // Clicks whichever view shows the text, then waits once for the server, since each tab
        // fetches its cities.
        host.clickText(text);
        host.waitForServer();
    }

    @Test
    public void listShowsTheServersFlightsAndAFlightShowsItsFares() {
        FlightHost host = new FlightHost();
        // The departure is today plus 20 days (20 × TimeUtils.ONE_DAY), so the search date always
        // lies in the future.
        String date = TimeUtils.formatDate(TimeUtils.getToday().getTimeInMillis() + 20 * TimeUtils.ONE_DAY);
        // Opens the home page preset to 上海/SHA → 东京/TYO; the Chinese names are Uri-encoded because
        // they go into the query string.
        Activity home = host.open(FlightHost.routeIntent("imeituan://www.meituan.com/traffic/homepage?type=0&default=1&start_name="
                + Uri.encode("上海") + "&start_code=SHA&terminal_name=" + Uri.encode("东京") + "&terminal_code=TYO&start_date=" + date));
        // The card knows 东京 is abroad once it is picked from the city list's international tab.
        host.click(R.id.v_to_city_2);
        host.waitForServer();
        tap(host, "国际/港澳台");
        tap(host, "亚洲");
        ListView cities = host.shownList();
        // Walks every adapter row, skips rows with no result item, and clicks the first whose
        // title is 东京; performItemClick needs a view, so one is built with getView.
        for (int i = 0; i < cities.getCount(); i++) {
            ICityListItem item = (ICityListItem) cities.getAdapter().getItem(i);
            if (item.getResultItem() != null && "东京".equals(item.getResultItem().getTitle())) {
                cities.performItemClick(cities.getAdapter().getView(i, null, cities), i, i);
                break;
            }
        }
        host.waitForServer();
        // Picking the city must return to the same home activity, not a new one, before search is
        // pressed.
        assertTrue(String.valueOf(host.top()), host.top() == home);
        // A finger press on search: the card searches when the button springs back.
        View search = home.findViewById(R.id.search_btn_2);
        // Both events share the down time now, and the up event is stamped 80 ms later; together
        // they form one press at (1, 1) inside the button.
        long now = SystemClock.uptimeMillis();
        search.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        search.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 1f, 1f, 0));
        // Advances the main looper by one second of virtual time, so delayed work posted on
        // release runs before the wait for the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settleUntil(host, () -> listed(host));
        Activity list = host.top();
        assertTrue(String.valueOf(list), list instanceof FlightInternationalListActivity);
        ListView flights = (ListView) list.findViewById(R.id.intl_flight_list);
        // The stub answers this route with a single flight, NH964, whose price drives the fare
        // checks below.
        assertEquals(1, flights.getCount());
        GoBackFlightInfo offer = (GoBackFlightInfo) flights.getAdapter().getItem(0);
        assertEquals("NH964", offer.getForward().getFn());
        int fare = Integer.parseInt(offer.getPrice());
        // The list must show the row's own price, written as ¥ followed by the integer.
        assertTrue(host.texts().toString(), host.texts().contains("¥" + fare));

        flights.performItemClick(flights.getChildAt(0), 0, 0);
        // 税费 appears only once the fare detail has loaded its fares.
        settleUntil(host, () -> shows(host, "税费"));
        assertTrue(host.top() instanceof FlightINTLOtaDetailActivity);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("全日空 NH964"));
        // Both sellers' fares, cheapest first, each with its tax.
        assertTrue(texts.toString(), texts.indexOf("畅游旅行") < texts.indexOf("航司官方旗舰店"));
        // The cheaper fare is 30 below the list price, with a 12% tax rounded. For a list price of
        // 1000 the text is ¥970（税费¥116）, since 970 × 0.12 = 116.4.
        assertTrue(texts.toString(), texts.contains("¥" + (fare - 30) + "（税费¥" + Math.round((fare - 30) * 0.12) + "）"));
    }

    @Test
    public void aRoundTripListsCombinedOffersWhoseFaresCoverBothFlights() {
        FlightHost host = new FlightHost();
        // The outbound is 20 days out and the return 27 days out; type=2 asks for combined
        // round-trip offers.
        String go = TimeUtils.formatDate(TimeUtils.getToday().getTimeInMillis() + 20 * TimeUtils.ONE_DAY);
        String back = TimeUtils.formatDate(TimeUtils.getToday().getTimeInMillis() + 27 * TimeUtils.ONE_DAY);
        host.open(FlightHost.routeIntent("imeituan://www.meituan.com/flight/internation_list?arriveCode=TYO&departCode=SHA"
                + "&arriveName=东京&departName=上海&forwardDate=" + go + "&backwardDate=" + back + "&type=2"));
        settleUntil(host, () -> listed(host));
        ListView flights = (ListView) host.top().findViewById(R.id.intl_flight_list);
        assertEquals(1, flights.getCount());
        GoBackFlightInfo offer = (GoBackFlightInfo) flights.getAdapter().getItem(0);
        // A combined offer carries its return leg, so getBackward is set here, unlike on the
        // leg-by-leg list.
        assertEquals("NH967", offer.getBackward().getFn());
        assertTrue(host.texts().toString(), host.texts().contains("返：" + back) && host.texts().contains("全日空 NH967  09:55 - 12:25"));

        // The dates header opens the round-trip calendar; the dates it answers search again.
        host.click(R.id.top);
        Activity calendar = host.top();
        assertTrue(String.valueOf(calendar), calendar instanceof FlightNewGoBackCalendarActivity);
        // The new return date is 28 days out, one day after the first search's return.
        String later = TimeUtils.formatDate(TimeUtils.getToday().getTimeInMillis() + 28 * TimeUtils.ONE_DAY);
        // Plays the calendar's part: the result carries both chosen dates as epoch millis under
        // the extras the list reads, with the outbound unchanged.
        calendar.setResult(Activity.RESULT_OK, new Intent().putExtra("extra_select_go_date", TimeUtils.parseDate(go).getTime())
                .putExtra("extra_select_back_date", TimeUtils.parseDate(later).getTime()));
        // Finishing hands the result to the list; settle lets the list react, then the wait runs
        // until the header shows the new return date.
        calendar.finish();
        host.settle();
        settleUntil(host, () -> shows(host, "返：" + later));
        assertTrue(host.texts().toString(), host.texts().contains("返：" + later));
        // Read again because the new search replaced the adapter's rows, and the fare checked
        // below must be the current offer's.
        offer = (GoBackFlightInfo) flights.getAdapter().getItem(0);

        flights.performItemClick(flights.getChildAt(0), 0, 0);
        settleUntil(host, () -> shows(host, "税费"));
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("全日空 NH964") && texts.contains("全日空 NH967"));
        // The combined fare follows the same rule as one-way: 30 below the offer's price, with a
        // rounded 12% tax.
        int fare = Integer.parseInt(offer.getPrice()) - 30;
        assertTrue(texts.toString(), texts.contains("¥" + fare + "（税费¥" + Math.round(fare * 0.12) + "）"));

        // Booking it checks the pair's price: the order form shows both flights.
        host.top().findViewById(R.id.intl_fare_book).performClick();
        settleUntil(host, () -> shows(host, "提交订单"));
        assertTrue(host.top() instanceof FlightINTLSubmitActivity);
        assertTrue(host.texts().toString(), host.texts().contains("全日空 NH967") && host.texts().contains("提交订单"));
    }

    @Test
    public void aRoundTripChosenLegByLegOpensTheReturnsOfTheChosenOutboundFlight() {
        FlightHost host = new FlightHost();
        String go = TimeUtils.formatDate(TimeUtils.getToday().getTimeInMillis() + 20 * TimeUtils.ONE_DAY);
        String back = TimeUtils.formatDate(TimeUtils.getToday().getTimeInMillis() + 27 * TimeUtils.ONE_DAY);
        host.open(FlightHost.routeIntent("imeituan://www.meituan.com/flight/internation_list?arriveCode=TYO&departCode=SHA"
                + "&arriveName=东京&departName=上海&forwardDate=" + go + "&backwardDate=" + back + "&type=1"));
        // type=1 lists outbound flights only, so the row has no backward leg.
        settleUntil(host, () -> listed(host));
        ListView outbound = (ListView) host.top().findViewById(R.id.intl_flight_list);
        assertEquals(1, outbound.getCount());
        assertEquals(null, ((GoBackFlightInfo) outbound.getAdapter().getItem(0)).getBackward());

        // Choosing an outbound flight opens a separate return list, whose header repeats the
        // chosen date and flight.
        outbound.performItemClick(outbound.getChildAt(0), 0, 0);
        settleUntil(host, () -> listed(host));
        assertTrue(host.top() instanceof FlightInternationalBackListActivity);
        assertTrue(host.texts().toString(), host.texts().contains("去：" + go + "  全日空 NH964  13:40 - 17:30"));
        ListView returns = (ListView) host.top().findViewById(R.id.intl_flight_list);
        assertEquals("NH967", ((GoBackFlightInfo) returns.getAdapter().getItem(0)).getBackward().getFn());

        // A return row goes straight to the fare detail for the pair.
        returns.performItemClick(returns.getChildAt(0), 0, 0);
        settleUntil(host, () -> shows(host, "税费"));
        assertTrue(host.top() instanceof FlightINTLOtaDetailActivity);
        assertTrue(host.texts().toString(), host.texts().contains("全日空 NH967"));
    }

    /** Settles until done holds (the server's answer is shown), for at most ten rounds. */
    private static void settleUntil(FlightHost host, BooleanSupplier done) {
        // Each round waits once for the server and then checks done, returning as soon as it
        // holds. After ten misses it returns silently, and the caller's next assertion reports the
        // state.
        for (int i = 0; i < 10; i++) {
            host.waitForServer();
            if (done.getAsBoolean()) {
                return;
            }
        }
    }

    private static boolean listed(FlightHost host) {
        // The top screen may lack this list, as on the fare detail, so a null view counts as not
        // listed.
        ListView flights = (ListView) host.top().findViewById(R.id.intl_flight_list);
        return flights != null && flights.getCount() > 0;
    }

    private static boolean shows(FlightHost host, String text) {
        // Matches against the joined text of all shown strings, so a piece such as 返：date is found
        // inside a longer label, unlike texts().contains, which needs a whole string.
        return host.texts().toString().contains(text);
    }

    private static String flightAt(ListView flights, int position) {
        // Flight number of the outbound leg at the given adapter position, used to read the list's
        // order after sorting.
        return ((GoBackFlightInfo) flights.getAdapter().getItem(position)).getForward().getFn();
    }

    @Test
    public void theSortBarOrdersTheFlightsByPriceOrDeparture() {
        FlightHost host = new FlightHost();
        // Shanghai to Seoul 10 days out; the stub returns two flights here, KE894 and MU5041.
        String date = TimeUtils.formatDate(TimeUtils.getToday().getTimeInMillis() + 10 * TimeUtils.ONE_DAY);
        Activity list = search(host, "SHA", "上海", "SEL", "首尔", date);
        ListView flights = (ListView) list.findViewById(R.id.intl_flight_list);
        assertEquals(2, flights.getCount());

        host.click(R.id.intl_list_sort);
        // The sort sheet is a DialogFragment tagged sort, a child of the fragment in R.id.content;
        // its options are the ListView R.id.city_list.
        ListView items = (ListView) ((DialogFragment) ((FragmentActivity) list).getSupportFragmentManager().findFragmentById(R.id.content)
                .getChildFragmentManager().findFragmentByTag("sort")).getView().findViewById(R.id.city_list);
        // The second option puts MU5041 first. The adapter is read right after the click with no
        // wait, so the reorder must happen at once.
        items.performItemClick(null, 1, 1);
        assertEquals("MU5041", flightAt(flights, 0));
        assertEquals("KE894", flightAt(flights, 1));

        // The sheet is opened and found again before picking the first option, which puts KE894
        // back on top.
        host.click(R.id.intl_list_sort);
        items = (ListView) ((DialogFragment) ((FragmentActivity) list).getSupportFragmentManager().findFragmentById(R.id.content)
                .getChildFragmentManager().findFragmentByTag("sort")).getView().findViewById(R.id.city_list);
        items.performItemClick(null, 0, 0);
        assertEquals("KE894", flightAt(flights, 0));
    }

    @Test
    public void theLowPriceIconSubscribesTheRouteAndThenOpensTheReminders() {
        FlightHost host = new FlightHost();
        String date = TimeUtils.formatDate(TimeUtils.getToday().getTimeInMillis() + 10 * TimeUtils.ONE_DAY);
        Activity list = search(host, "SHA", "上海", "SEL", "首尔", date);
        View icon = list.findViewById(R.id.iv_flight_intl_right_icon);
        // The subscription icon must be showing for this route before it is pressed.
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        // The first tap subscribes: the wait runs until the stub's store holds the key
        // lowprice:SHA-SEL, and the list stays on top.
        settleUntil(host, () -> server.store.containsKey("lowprice:SHA-SEL"));
        host.waitForServer();
        assertTrue(host.top() == list);

        // Once subscribed, the same icon opens the reminders page instead, whose route data holds
        // the encoded /native/v1/lowprice/mine path.
        icon.performClick();
        host.settle();
        assertTrue(host.top().getIntent().getDataString(), host.top().getIntent().getDataString().contains(Uri.encode("/native/v1/lowprice/mine")));
    }

    @Test
    public void aRouteWithoutFlightsSaysSo() {
        FlightHost host = new FlightHost();
        // The stub answers Beijing to London, three days out, with no flights.
        String date = TimeUtils.formatDate(TimeUtils.getToday().getTimeInMillis() + 3 * TimeUtils.ONE_DAY);
        Activity list = search(host, "BJS", "北京", "LON", "伦敦", date);
        assertEquals(0, ((ListView) list.findViewById(R.id.intl_flight_list)).getCount());
        // The empty list comes with the list's empty-result message among the shown texts.
        assertTrue(host.texts().contains(list.getString(R.string.trip_flight_intl_list_empty)));
    }
}
