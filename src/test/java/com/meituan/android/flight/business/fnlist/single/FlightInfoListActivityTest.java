/*
 * Opens the domestic flight lists through the route URI that buildIntent puts in its intent,
 * against a FlightStubServer started before each test. Each test then drives sort, filter, the
 * empty state, row taps into fare pages and the round-trip screens. It reads the shown flights as
 * the screen texts that end in a known flight number, in screen order. Rows are tapped through the
 * RecyclerView's view holders. findViewHolderForAdapterPosition only finds rows that are laid out,
 * and the 1600 dp screen height gives room for the lists' rows.
 */
package com.meituan.android.flight.business.fnlist.single;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.fnlist.goback.FlightInfoGoBackListActivity;
import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.flight.business.share.ShareManager;
import com.meituan.android.flight.model.bean.FlightCityQueryInfo;
import com.meituan.android.flight.stubserver.FlightStubServer;
import com.meituan.android.flight.views.FlightCityAnimTextView;
import com.meituan.android.flight.views.TrafficPullToRefreshRecyclerView;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.sankuai.android.share.util.ShareHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The domestic flight lists, opened through the list route with what the home card's search puts in it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class FlightInfoListActivityTest {
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 86400000L;
    /**
     * The numbers flightNumbers recognises. Their order here does not matter, because the output
     * follows the screen's order.
     */
    private static final String[] FLIGHTS = {"CA1501", "MU5102", "HO1252", "MU5101", "CA1858"};
    private FlightStubServer server;
    private FlightHost host;

    @Before
    public void setUp() throws Exception {
        server = FlightHost.startServer();
        host = new FlightHost();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** One way when backDay is 0, else the self-selected round trip, as HomeFlightCardBlock builds them. */
    private Activity openList(String fromCode, String from, String toCode, String to, long goDay, long backDay) {
        // Times are passed as seconds in a string, e.g. 259,200,000 ms becomes "259200". An empty
        // back day marks one way; the true flag marks the round trip.
        FlightInfoListActivity.FlightListParams params = backDay == 0
                ? new FlightInfoListActivity.FlightListParams(String.valueOf(goDay / 1000), "", 0, false)
                : new FlightInfoListActivity.FlightListParams(String.valueOf(goDay / 1000), String.valueOf(backDay / 1000), 0, true);
        // Only the intent's data URI is used: the list is reopened through the route, as a link
        // would open it, not by its class.
        Intent intent = FlightInfoListActivity.buildIntent(RuntimeEnvironment.getApplication(),
                new FlightCityQueryInfo(fromCode, from, toCode, to), null, params, "0");
        // routeIntent wraps the URI built above so the host opens it the way a link would.
        Activity list = host.open(FlightHost.routeIntent(intent.getData().toString()));
        // Waits for the server's answer, so callers see a filled list.
        host.waitForServer();
        return list;
    }

    private static long day(int fromToday) {
        // Today's start plus whole days; int times long is computed as long, so large offsets do
        // not overflow.
        return TimeUtils.getToday().getTimeInMillis() + fromToday * DAY;
    }

    /** The flight numbers the list shows, top to bottom. */
    private List<String> flightNumbers() {
        // endsWith matches texts that carry a prefix before the number. A text matching no known
        // number is skipped.
        List<String> fns = new ArrayList<>();
        for (String text : host.texts()) {
            for (String fn : FLIGHTS) {
                if (text.endsWith(fn)) {
                    fns.add(fn);
                }
            }
        }
        return fns;
    }

    private View row(int position) {
        // getRefreshableView unwraps the pull-to-refresh wrapper to reach the RecyclerView itself.
        RecyclerView list = ((TrafficPullToRefreshRecyclerView) host.top().findViewById(R.id.ptr_rv)).getRefreshableView();
        // Null for a row that is not laid out, so a call for such a position throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void clickRow(int position) {
        // Settle starts any activity the tap opened, then the wait lets its server answer arrive.
        row(position).performClick();
        host.settle();
        host.waitForServer();
    }

    @Test
    public void oneWayListShowsTheDaysFlightsAndSortsThem() {
        // On day 3 the data has three flights from BJS to SHA.
        openList("BJS", "北京", "SHA", "上海", day(3), 0);
        List<String> shown = flightNumbers();
        assertEquals(shown.toString(), 3, shown.size());
        assertTrue(shown.containsAll(Arrays.asList("CA1501", "MU5102", "HO1252")));

        // Sorting by price puts the cheapest first: HO1252, then MU5102, then CA1501.
        host.click(R.id.ll_sort_price);
        host.waitForServer();
        assertEquals(Arrays.asList("HO1252", "MU5102", "CA1501"), flightNumbers());

        // Sorting by time puts back the departure order.
        host.click(R.id.ll_sort_time);
        host.waitForServer();
        assertEquals(Arrays.asList("CA1501", "MU5102", "HO1252"), flightNumbers());
    }

    @Test
    public void airlineFilterLeavesOnlyThatAirlinesFlights() {
        FragmentActivity list = (FragmentActivity) openList("BJS", "北京", "SHA", "上海", day(3), 0);
        host.click(R.id.ll_flight_filter);
        Fragment listFragment = list.getSupportFragmentManager().findFragmentById(R.id.content);
        // The filter dialog is a child fragment of the list's fragment, tagged "filter".
        View dialog = listFragment.getChildFragmentManager().findFragmentByTag("filter").getView();

        ArrayList<View> options = new ArrayList<>();
        dialog.findViewsWithText(options, "东方航空", View.FIND_VIEWS_WITH_TEXT);
        ((View) options.get(0).getParent()).performClick();
        // Done applies the chosen airline and refetches, hence the wait.
        dialog.findViewById(R.id.done).performClick();
        host.waitForServer();

        assertEquals(Arrays.asList("MU5102"), flightNumbers());
    }

    @Test
    public void routeWithoutFlightsShowsTheEmptyState() {
        // The data has no flights from BJS to KMG.
        Activity list = openList("BJS", "北京", "KMG", "昆明", day(3), 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.ptr_rv).getVisibility());
        assertEquals(list.getString(R.string.trip_flight_list_filter_empty),
                ((TextView) list.findViewById(R.id.text_empty)).getText().toString());
    }

    @Test
    public void tapOnAFlightOpensItsFareDetails() {
        openList("BJS", "北京", "SHA", "上海", day(3), 0);
        host.click(R.id.ll_sort_price);
        host.waitForServer();
        // After the price sort, row 0 is HO1252, the flight checked below.
        clickRow(0);

        Intent fare = host.top().getIntent();
        // The fare page is reached through this route path, and the flight arrives in the go_fn
        // extra.
        assertEquals("/flight/flight_detail_abtest", fare.getData().getPath());
        assertEquals("HO1252", fare.getStringExtra("go_fn"));

        // The flight the list handed over names its cities: sharing it from the fare page names the route.
        host.click(R.id.ll_my_share);
        host.waitForServer();
        host.click(ShareManager.CHANNEL_MOMENTS);
        // The newest entry in ShareHelper's outbox is the one just shared.
        String shared = ShareHelper.outbox().get(ShareHelper.outbox().size() - 1).bean.getContent();
        assertTrue(shared, shared.contains(" 北京-上海 HO1252 19:30-21:45"));
    }

    @Test
    public void roundTripListsTheGoFlightsThenTheBackFlights() {
        // With a back day, the first screen lists the go flights.
        Activity goList = openList("BJS", "北京", "SHA", "上海", day(3), day(6));
        List<String> go = flightNumbers();
        assertEquals(go.toString(), 3, go.size());
        assertTrue(go.containsAll(Arrays.asList("CA1501", "MU5102", "HO1252")));

        // Tapping a go flight opens the back list as a new activity, showing the reverse route on
        // day 6.
        clickRow(0);
        assertNotSame(goList, host.top());
        List<String> back = flightNumbers();
        assertEquals(back.toString(), 2, back.size());
        assertTrue(back.containsAll(Arrays.asList("MU5101", "CA1858")));

        // Choosing the back flight opens the pair's fares: the flagship store sells both at the prices the lists showed.
        int price = fare("CA1501", day(3)) + fare(back.get(0), day(6));
        clickRow(0);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains(String.valueOf(price)) && texts.contains(String.valueOf(price - 60)));
        assertTrue(texts.toString(), texts.contains(TimeUtils.getDateFormat("MM-dd").format(day(3)))
                && texts.contains(TimeUtils.getDateFormat("MM-dd").format(day(6))) && texts.contains("上海"));
    }

    /** The data file's fare of that flight on that day, as the lists show it. */
    private int fare(String fn, long day) {
        // Both directions are searched, because the go flight flies BJS→SHA and the back flight
        // SHA→BJS.
        for (String[] route : new String[][]{{"BJS", "SHA"}, {"SHA", "BJS"}}) {
            for (JsonObject flight : server.flights(route[0], route[1])) {
                if (fn.equals(flight.get("fn").getAsString())) {
                    // The price comes from FlightStubServer.fare for that flight's entry on that
                    // calendar day.
                    return FlightStubServer.fare(flight, TimeUtils.getCalendar(day));
                }
            }
        }
        // A number found on neither route fails the test, naming the number.
        throw new AssertionError(fn);
    }

    @Test
    public void backFromARoundTripOpenedToReturnHomeAfterTheBackLegListReturnsWithItsOwnCities() {
        // As the order centre's buy-again opens a round trip: "pop" 1 returns to the home page on back,
        // here after the back-leg list (the reverse route) has been opened and left.
        Intent intent = FlightInfoListActivity.createDatedIntent(RuntimeEnvironment.getApplication(),
                new FlightCityQueryInfo("SHA", "上海", "BJS", "北京"),
                String.valueOf(day(3) / 1000), String.valueOf(day(6) / 1000), "1");
        Activity goList = host.open(FlightHost.routeIntent(intent.getData().toString()));
        host.waitForServer();
        // Opens the back-leg list, the reverse route.
        clickRow(0);
        // clickBack returns the activity on top afterwards, here the go list again.
        assertSame(goList, host.clickBack());

        // Leaving the go list lands on the home page. Its card must show the intent's own SHA→BJS
        // order, not the back leg's reversed one.
        host.clickBack();
        assertEquals("上海", ((FlightCityAnimTextView) host.top().findViewById(R.id.from_city_2)).getText().toString());
        assertEquals("北京", ((FlightCityAnimTextView) host.top().findViewById(R.id.to_city_2)).getText().toString());
    }

    @Test
    public void combinedRoundTripListPairsEachGoFlightWithEachBackFlight() {
        openList("BJS", "北京", "SHA", "上海", day(3), day(6));
        // Switches to the pattern that lists go and back flights as pairs.
        host.click(R.id.tv_goback_choose_pattern);
        host.waitForServer();

        assertTrue(host.top() instanceof FlightInfoGoBackListActivity);
        List<String> shown = flightNumbers();
        // Three go flights times two back flights make 6 pairs, two numbers each: 12 in all. Each
        // back flight pairs with all 3 go flights. HO1252 shows twice, which makes it a go flight
        // that appears in two pairs.
        assertEquals(shown.toString(), 12, shown.size());
        assertEquals(3, Collections.frequency(shown, "MU5101"));
        assertEquals(3, Collections.frequency(shown, "CA1858"));
        assertEquals(2, Collections.frequency(shown, "HO1252"));
    }

    @Test
    public void backIconReturnsFromAFlightsFaresToTheListWhereItsRowOpensThemAgainAndLeavesTheList() {
        Activity list = openList("BJS", "北京", "SHA", "上海", day(3), 0);
        clickRow(0);
        assertNotSame(list, host.top());
        assertSame(list, host.clickBack());
        // The row that the fares opened from shows again (the shared-element exit hid it) and opens them again.
        assertTrue(row(0).isShown());
        clickRow(0);
        assertNotSame(list, host.top());
        assertSame(list, host.clickBack());
        // A back press on the list itself finishes it.
        host.clickBack();
        assertTrue(list.isFinishing());
    }
}
