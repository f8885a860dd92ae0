package com.meituan.android.flight.business.internation.list;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.internation.ota.detail.activity.FlightINTLOtaDetailActivity;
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
    public void aRouteWithoutFlightsSaysSo() {
        FlightHost host = new FlightHost();
        String date = TimeUtils.formatDate(TimeUtils.getToday().getTimeInMillis() + 3 * TimeUtils.ONE_DAY);
        Activity list = search(host, "BJS", "北京", "LON", "伦敦", date);
        assertEquals(0, ((ListView) list.findViewById(R.id.intl_flight_list)).getCount());
        assertTrue(host.texts().contains(list.getString(R.string.trip_flight_intl_list_empty)));
    }
}
