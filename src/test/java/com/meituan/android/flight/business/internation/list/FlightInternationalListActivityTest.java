package com.meituan.android.flight.business.internation.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.calendar.FlightNewGoBackCalendarActivity;
import com.meituan.android.flight.business.internation.ota.detail.activity.FlightINTLOtaDetailActivity;
import com.meituan.android.flight.business.internation.submit.FlightINTLSubmitActivity;
import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.flight.stubserver.FlightStubServer;
import com.meituan.android.trafficayers.utils.TimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The international one-way search as the home card opens it: the list, then a flight's fares. */
@RunWith(RobolectricTestRunner.class)
public class FlightInternationalListActivityTest {
    private FlightStubServer server;

    @Before
    public void startServer() throws Exception {
        server = FlightHost.startServer();
    }

    @After
    public void stopServer() {
        System.clearProperty(FlightStubServer.BASE_PROPERTY);
        server.stop();
    }

    private static void settle(FlightHost host) {
        for (int i = 0; i < 15; i++) {
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        host.settle();
    }

    /** The route with the parameters HomeFlightCardBlock puts for a one-way international search. */
    private static Activity search(FlightHost host, String departCode, String departName, String arriveCode, String arriveName, String date) {
        host.open(FlightHost.routeIntent("imeituan://www.meituan.com/flight/internation_list?arriveCode=" + arriveCode + "&departCode=" + departCode
                + "&arriveName=" + arriveName + "&departName=" + departName + "&forwardDate=" + date + "&backwardDate=&type=0"));
        settle(host);
        return host.top();
    }

    @Test
    public void listShowsTheServersFlightsAndAFlightShowsItsFares() {
        FlightHost host = new FlightHost();
        String date = TimeUtils.formatDate(TimeUtils.getToday().getTimeInMillis() + 20 * TimeUtils.ONE_DAY);
        Activity list = search(host, "SHA", "上海", "TYO", "东京", date);
        ListView flights = (ListView) list.findViewById(R.id.intl_flight_list);
        assertEquals(1, flights.getCount());
        GoBackFlightInfo offer = (GoBackFlightInfo) flights.getAdapter().getItem(0);
        assertEquals("NH964", offer.getForward().getFn());
        int fare = Integer.parseInt(offer.getPrice());
        assertTrue(host.texts().toString(), host.texts().contains("¥" + fare));

        flights.performItemClick(flights.getChildAt(0), 0, 0);
        settle(host);
        assertTrue(host.top() instanceof FlightINTLOtaDetailActivity);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("全日空 NH964"));
        // Both sellers' fares, cheapest first, each with its tax.
        assertTrue(texts.toString(), texts.indexOf("畅游旅行") < texts.indexOf("航司官方旗舰店"));
        assertTrue(texts.toString(), texts.contains("¥" + (fare - 30) + "（税费¥" + Math.round((fare - 30) * 0.12) + "）"));
    }

    @Test
    public void aRoundTripListsCombinedOffersWhoseFaresCoverBothFlights() {
        FlightHost host = new FlightHost();
        String go = TimeUtils.formatDate(TimeUtils.getToday().getTimeInMillis() + 20 * TimeUtils.ONE_DAY);
        String back = TimeUtils.formatDate(TimeUtils.getToday().getTimeInMillis() + 27 * TimeUtils.ONE_DAY);
        host.open(FlightHost.routeIntent("imeituan://www.meituan.com/flight/internation_list?arriveCode=TYO&departCode=SHA"
                + "&arriveName=东京&departName=上海&forwardDate=" + go + "&backwardDate=" + back + "&type=2"));
        settle(host);
        ListView flights = (ListView) host.top().findViewById(R.id.intl_flight_list);
        assertEquals(1, flights.getCount());
        GoBackFlightInfo offer = (GoBackFlightInfo) flights.getAdapter().getItem(0);
        assertEquals("NH967", offer.getBackward().getFn());
        assertTrue(host.texts().toString(), host.texts().contains("返：" + back) && host.texts().contains("全日空 NH967  09:55 - 12:25"));

        // The dates header opens the round-trip calendar; the dates it answers search again.
        host.click(R.id.top);
        Activity calendar = host.top();
        assertTrue(String.valueOf(calendar), calendar instanceof FlightNewGoBackCalendarActivity);
        String later = TimeUtils.formatDate(TimeUtils.getToday().getTimeInMillis() + 28 * TimeUtils.ONE_DAY);
        calendar.setResult(Activity.RESULT_OK, new Intent().putExtra("extra_select_go_date", TimeUtils.parseDate(go).getTime())
                .putExtra("extra_select_back_date", TimeUtils.parseDate(later).getTime()));
        calendar.finish();
        host.settle();
        settle(host);
        assertTrue(host.texts().toString(), host.texts().contains("返：" + later));
        offer = (GoBackFlightInfo) flights.getAdapter().getItem(0);

        flights.performItemClick(flights.getChildAt(0), 0, 0);
        settle(host);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("全日空 NH964") && texts.contains("全日空 NH967"));
        int fare = Integer.parseInt(offer.getPrice()) - 30;
        assertTrue(texts.toString(), texts.contains("¥" + fare + "（税费¥" + Math.round(fare * 0.12) + "）"));

        // Booking it checks the pair's price: the order form shows both flights.
        host.top().findViewById(R.id.intl_fare_book).performClick();
        settle(host);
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
        settle(host);
        ListView outbound = (ListView) host.top().findViewById(R.id.intl_flight_list);
        assertEquals(1, outbound.getCount());
        assertEquals(null, ((GoBackFlightInfo) outbound.getAdapter().getItem(0)).getBackward());

        outbound.performItemClick(outbound.getChildAt(0), 0, 0);
        settle(host);
        assertTrue(host.top() instanceof FlightInternationalBackListActivity);
        assertTrue(host.texts().toString(), host.texts().contains("去：" + go + "  全日空 NH964  13:40 - 17:30"));
        ListView returns = (ListView) host.top().findViewById(R.id.intl_flight_list);
        assertEquals("NH967", ((GoBackFlightInfo) returns.getAdapter().getItem(0)).getBackward().getFn());

        returns.performItemClick(returns.getChildAt(0), 0, 0);
        settle(host);
        assertTrue(host.top() instanceof FlightINTLOtaDetailActivity);
        assertTrue(host.texts().toString(), host.texts().contains("全日空 NH967"));
    }

    private static String flightAt(ListView flights, int position) {
        return ((GoBackFlightInfo) flights.getAdapter().getItem(position)).getForward().getFn();
    }

    @Test
    public void theSortBarOrdersTheFlightsByPriceOrDeparture() {
        FlightHost host = new FlightHost();
        String date = TimeUtils.formatDate(TimeUtils.getToday().getTimeInMillis() + 10 * TimeUtils.ONE_DAY);
        Activity list = search(host, "SHA", "上海", "SEL", "首尔", date);
        ListView flights = (ListView) list.findViewById(R.id.intl_flight_list);
        assertEquals(2, flights.getCount());

        host.click(R.id.intl_list_sort);
        ListView items = (ListView) ((DialogFragment) ((FragmentActivity) list).getSupportFragmentManager().findFragmentById(R.id.content)
                .getChildFragmentManager().findFragmentByTag("sort")).getView().findViewById(R.id.city_list);
        items.performItemClick(null, 1, 1);
        assertEquals("MU5041", flightAt(flights, 0));
        assertEquals("KE894", flightAt(flights, 1));

        host.click(R.id.intl_list_sort);
        items = (ListView) ((DialogFragment) ((FragmentActivity) list).getSupportFragmentManager().findFragmentById(R.id.content)
                .getChildFragmentManager().findFragmentByTag("sort")).getView().findViewById(R.id.city_list);
        items.performItemClick(null, 0, 0);
        assertEquals("KE894", flightAt(flights, 0));
    }

    @Test
    public void aRouteWithoutFlightsSaysSo() {
        FlightHost host = new FlightHost();
        String date = TimeUtils.formatDate(TimeUtils.getToday().getTimeInMillis() + 3 * TimeUtils.ONE_DAY);
        Activity list = search(host, "BJS", "北京", "LON", "伦敦", date);
        assertEquals(0, ((ListView) list.findViewById(R.id.intl_flight_list)).getCount());
        assertTrue(host.texts().contains(list.getString(R.string.trip_flight_intl_list_empty)));
    }
}
