/*
 * Robolectric tests open the low-price deals page through its route against a FlightStubServer
 * started before each test, and check what the page shows against that server's own flight data.
 * Setup starts the server, opens the route and settles. Teardown clears the server's base property
 * and stops it. The tests drive the page through FlightHost: pickCity goes through the city list
 * and back, timeDialog finds the month dialog, and cheapest recomputes the expected lowest fare
 * from server.flights. Each action is followed by settle so the page's requests have answered
 * before texts are read.
 */
package com.meituan.android.flight.business.preferential;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.homepage.TrafficHomePageActivity;
import com.meituan.android.flight.business.preferential.fragment.FlightPreferentialTimeDialogFragment;
import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.flight.model.bean.preferential.PreferentialFlight;
import com.meituan.android.flight.stubserver.FlightStubServer;
import com.meituan.android.trafficayers.business.city.bean.list.ICityListItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The low-price deals page, opened through its route as the home page's 特价机票 opens it, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FlightPreferentialActivityTest {
    /**
     * Kept so teardown can stop it and cheapest can read the same flights the page was served.
     */
    private FlightStubServer server;
    private FlightHost host;

    @Before
    public void startServer() throws Exception {
        server = FlightHost.startServer();
        host = new FlightHost();
        // The page starts from the located city; the first test expects that city to be 北京, with
        // its 北京-香港 deal listed.
        host.open(FlightHost.routeIntent("imeituan://www.meituan.com/flight/preferential"));
        settle();
    }

    @After
    public void stopServer() {
        // The property named by BASE_PROPERTY is cleared before stopping, so a later test does not
        // read this server's value.
        System.clearProperty(FlightStubServer.BASE_PROPERTY);
        server.stop();
    }

    @Test
    public void showsTheCheapestDealsFromTheLocatedCityThenFromThePickedOne() {
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("北京") && texts.contains("北京-香港"));
        // The expected price is the minimum over days 1 to 30 ahead, so today's fares are not
        // counted.
        assertTrue(texts.toString(), texts.contains("¥" + cheapest("BJS", "SHA", 30, 1)));

        // Changing the departure city reloads the deals, so the 北京 route must be gone afterwards.
        pickCity(R.id.selected_city, "上海");
        texts = host.texts();
        assertTrue(texts.toString(), texts.contains("上海") && texts.contains("上海-北京") && !texts.contains("北京-香港"));
        assertTrue(texts.toString(), texts.contains("¥" + cheapest("SHA", "BJS", 30, 1)));

        // the destination may not be the departure
        pickCity(R.id.destination_layout, "上海");
        // Choosing the departure city as the destination is refused with a toast, and the
        // destination stays at 目的地不限.
        assertEquals("出发城市和目的城市不能相同", ShadowToast.getTextOfLatestToast());
        assertTrue(host.texts().contains("目的地不限"));
    }

    @Test
    public void aDestinationAndAMonthListTheirDaysAndATapOpensThatFlightsList() {
        pickCity(R.id.destination_layout, "上海");
        ListView list = (ListView) host.top().findViewById(R.id.list_content);
        assertTrue(list.isShown());
        // With a destination and no month, the list has one row per day, 30 in all, matching
        // cheapest's count of 30 from day 1.
        assertEquals(30, list.getCount());
        assertEquals("¥" + cheapest("BJS", "SHA", 30, 1), text(list, 0, R.id.price));

        // the second month offered after "不限" is next month: its every day, cheapest first
        host.click(R.id.selected_time);
        FlightPreferentialTimeDialogFragment dialog = timeDialog();
        GridView grid = (GridView) dialog.getView().findViewById(R.id.grid_layout);
        // The grid item is clicked with position and id both 2; the dialog only applies the choice
        // when done is pressed.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        dialog.getView().findViewById(R.id.done).performClick();
        settle();
        // The expected month is derived from today, for example today the 20th of a 31-day month
        // gives the 1st of the following month, and days is that month's length.
        Calendar next = FlightStubServer.today();
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        int days = next.getActualMaximum(Calendar.DAY_OF_MONTH);
        assertTrue(host.texts().contains((next.get(Calendar.MONTH) + 1) + "月"));
        assertEquals(days, list.getCount());
        Calendar first = Calendar.getInstance();
        first.setTime(((PreferentialFlight) list.getItemAtPosition(0)).getDate());
        assertEquals(next.get(Calendar.MONTH), first.get(Calendar.MONTH));
        // Whole days from today to the 1st of next month; in the example above this is 12, so
        // cheapest covers days 12 to 12 + days - 1.
        long nextDays = (next.getTimeInMillis() - FlightStubServer.today().getTimeInMillis()) / 86400000L;
        assertEquals("¥" + cheapest("BJS", "SHA", days, (int) nextDays), text(list, 0, R.id.price));

        Activity page = host.top();
        // Tapping a row starts the flight list for a result from the deals page, so that page's
        // shadow records the intent.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Uri started = shadowOf(page).getNextStartedActivityForResult().intent.getData();
        assertEquals("/flight/flight_list", started.getPath());
        assertEquals("BJS", started.getQueryParameter("departCode"));
        assertEquals("SHA", started.getQueryParameter("arriveCode"));
        // The date parameter is the row's date in seconds, the millisecond time divided by 1000.
        assertEquals(String.valueOf(((PreferentialFlight) list.getItemAtPosition(0)).getDate().getTime() / 1000), started.getQueryParameter("date"));

        // back first drops the destination and the month, and shows the deals again
        page.onBackPressed();
        settle();
        // The page is not finishing: this back press only clears the filters.
        assertFalse(page.isFinishing());
        assertTrue(host.texts().toString(), host.texts().contains("目的地不限") && host.texts().contains("北京-香港"));
    }

    /** The route's cheapest fare over count days from fromDay days ahead, from the server's data. */
    private int cheapest(String from, String to, int count, int fromDay) {
        // Starts at MAX_VALUE, so with no flights on the route the result stays MAX_VALUE and no
        // real price can match it.
        int best = Integer.MAX_VALUE;
        for (int i = fromDay; i < fromDay + count; i++) {
            Calendar day = FlightStubServer.today();
            // Each day is today offset by i, for i from fromDay up to fromDay + count - 1.
            day.add(Calendar.DAY_OF_MONTH, i);
            for (JsonObject flight : server.flights(from, to)) {
                best = Math.min(best, FlightStubServer.fare(flight, day));
            }
        }
        return best;
    }

    /** Taps the view, picks the city in the city list it opens, and comes back with it. */
    private void pickCity(int id, String city) {
        host.click(id);
        settle();
        Activity picker = host.top();
        ListView list = host.shownList();
        // Scans from the last row to the first, so when several rows share the title, the lowest
        // one is clicked.
        for (int i = list.getCount() - 1; i >= 0; i--) {
            ICityListItem item = (ICityListItem) list.getAdapter().getItem(i);
            // Rows without a result item, such as headers, are skipped.
            if (item.getResultItem() != null && city.equals(item.getResultItem().getTitle())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                break;
            }
        }
        // Picking a city finishes the picker; settle then returns control to the deals page.
        assertTrue(picker.isFinishing());
        settle();
        assertTrue(host.top() instanceof FlightPreferentialActivity);
    }

    private FlightPreferentialTimeDialogFragment timeDialog() {
        // The time dialog is a child fragment of the page fragment in fragment_content, not a
        // fragment of the activity.
        Fragment page = ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            if (child instanceof FlightPreferentialTimeDialogFragment) {
                return (FlightPreferentialTimeDialogFragment) child;
            }
        }
        // Fails the test when no time dialog is open.
        throw new AssertionError("no time dialog");
    }

    private static String text(ListView list, int row, int id) {
        // Builds a new row view from the adapter, so the text is read whether or not the row is
        // laid out on screen.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /** Lets the requests answer and the page show them. */
    private void settle() {
        // Runs pending main-thread work first, then waits for the server's outstanding answers.
        host.settle();
        host.waitForServer();
    }

    @Test
    public void theToolbarShowsTheTitleAndItsMenuOpensTheHomePage() {
        Toolbar toolbar = ((FlightPreferentialActivity) host.top()).getToolbar();
        // The title text's parent must be the activity's own toolbar.
        assertSame(toolbar, host.shownText("特价机票").getParent());
        // The 查看更多 menu item leaves for the traffic home page.
        host.clickText("查看更多");
        assertTrue(host.top() instanceof TrafficHomePageActivity);
    }
}
