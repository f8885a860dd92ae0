/*
 * Tests the one-way and round-trip fare pages on a tall screen configuration, so every fare fits
 * without scrolling. Helpers build the flight data the list pages hand over and make the page's
 * own intent. They then open it again through FlightHost.routeIntent with the same extras, so the
 * page starts from its route. Each test waits for the server after each step and moves on to the
 * rules or share page. It then checks the order form's URI query parameters or the last share in
 * ShareHelper.outbox().
 */
package com.meituan.android.flight.business.ota;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.ota.goback.FlightGoBackOtaDetailActivity;
import com.meituan.android.flight.business.ota.single.activity.FlightOtaDetailActivity;
import com.meituan.android.flight.business.ota.single.detail.FlightOtaChangeInfoActivity;
import com.meituan.android.flight.business.share.FlightShareActivity;
import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.flight.model.bean.ota.OtaDetailPageData;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.stubserver.FlightStubServer;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.sankuai.android.share.util.ShareHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The fare page of a one-way flight, opened as the flight list opens it (on a tall screen: all fares in view). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class FlightOtaDetailActivityTest {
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

    /** What the one-way list hands the fare page for a tapped flight (SingleFnListPresenter). */
    private Activity openFlight(String fn, long day) {
        OtaFlightInfo flight = new OtaFlightInfo();
        flight.setFn(fn);
        flight.setCoName("中国国际航空");
        flight.setDepart("北京");
        flight.setArrive("上海");
        flight.setDepartAirportCode("BJS");
        flight.setArriveAirportCode("SHA");
        flight.setDepartTime("08:00");
        flight.setArriveTime("10:15");
        flight.setDate(day);
        OtaDetailPageData pageData = new OtaDetailPageData();
        pageData.isRoundTrip = "0";
        pageData.setFlightInfo(flight);
        pageData.setDepartCityName("北京");
        pageData.setArriveCityName("上海");
        // Only the intent's data string is used for routing; putExtras copies the original extras
        // onto the routed intent.
        Intent intent = FlightOtaDetailActivity.createIntent(RuntimeEnvironment.getApplication(), pageData);
        Activity page = host.open(FlightHost.routeIntent(intent.getData().toString()).putExtras(intent));
        host.waitForServer();
        return page;
    }

    @Test
    public void pageShowsTheFlightsFaresItsRulesAndBooksTheFare() {
        // 86400000 is the number of milliseconds in a day, so the flight is five days after
        // today's start from TimeUtils.
        long day = TimeUtils.getToday().getTimeInMillis() + 5 * 86400000L;
        openFlight("CA1501", day);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("中国国际航空CA1501") && texts.contains("08:00") && texts.contains("10:15"));
        // Both sellers' fares of that day (a Sunday in five days costs more), the cheaper first.
        assertTrue(texts.toString(), texts.indexOf("畅游旅行") < texts.indexOf("航司官方旗舰店"));

        // The cheapest fare comes first: the second seller's, whose refund costs half the fare.
        host.click(R.id.desc_layout);
        host.waitForServer();
        assertTrue(host.top() instanceof FlightOtaChangeInfoActivity);
        texts = host.texts();
        assertTrue(texts.toString(), texts.toString().contains("收取票面价50%"));

        // The price is the text right after the currency sign in the rules page's texts, and it is
        // the value the order form must receive. With no sign, indexOf gives -1 and get(0) reads
        // the first text instead.
        String price = texts.get(texts.indexOf("¥") + 1);

        // Booking from the rules page opens the order form with that fare.
        host.click(R.id.submit);
        host.waitForServer();
        Uri order = host.top().getIntent().getData();
        assertEquals("/flight/submit_order", order.getPath());
        // The order form gets the seller number and price of the fare booked from the rules page,
        // which is seller S2's cheaper fare.
        assertEquals("S2", order.getQueryParameter("key_site_number"));
        assertEquals(price, order.getQueryParameter("KEY_OTA_PRICE"));
        assertEquals("CA1501", order.getQueryParameter("fn"));
    }

    @Test
    public void sharingTheFlightHandsTheChannelTheRouteAndLink() {
        long day = TimeUtils.getToday().getTimeInMillis() + 5 * 86400000L;
        Activity page = openFlight("CA1501", day);
        page.findViewById(R.id.ll_my_share).performClick();
        host.waitForServer();
        assertTrue(host.top() instanceof FlightShareActivity);

        host.click(128);
        // The outbox's last entry is the share just sent.
        ShareHelper.Shared shared = ShareHelper.outbox().get(ShareHelper.outbox().size() - 1);
        assertTrue(shared.bean.getContent(), shared.bean.getContent().contains("北京-上海 CA1501 08:00-10:15"));
        // The link carries the date in seconds, and day is in milliseconds, so day / 1000 turns
        // 1700000000000 into 1700000000.
        assertTrue(shared.bean.getUrl(), shared.bean.getUrl().contains("dep=BJS&arr=SHA&date=" + day / 1000 + "&fn=CA1501"));
    }

    /** A leg as the round-trip list hands it over (GoBackFlightListPresenter). */
    private static OtaFlightInfo leg(String fn, String from, String depart, String to, String arrive, String departTime, String arriveTime, long day) {
        OtaFlightInfo flight = new OtaFlightInfo();
        flight.setDepartCityCode(from);
        flight.setArriveCityCode(to);
        flight.setFn(fn);
        flight.setDepart(depart);
        flight.setArrive(arrive);
        flight.setDepartTime(departTime);
        flight.setArriveTime(arriveTime);
        flight.setDate(day);
        flight.setForwardDate(TimeUtils.formatDate(day));
        return flight;
    }

    @Test
    public void roundTripPageShowsBothFlightsTheirFaresRulesAndBooks() {
        long go = TimeUtils.getToday().getTimeInMillis() + 5 * 86400000L;
        // The return leg flies three days after the outbound leg.
        long back = go + 3 * 86400000L;
        Intent intent = FlightGoBackOtaDetailActivity.createDetailIntent(RuntimeEnvironment.getApplication(),
                leg("CA1501", "BJS", "北京", "SHA", "上海", "08:00", "10:15", go),
                leg("MU5101", "SHA", "上海", "BJS", "北京", "09:00", "11:20", back), "BJS", "SHA", "rt_pj");
        host.open(FlightHost.routeIntent(intent.getData().toString()).putExtras(intent));
        host.waitForServer();
        List<String> texts = host.texts();
        // 08:00 is the outbound departure and 11:20 the return arrival, so both legs appear on the
        // page.
        assertTrue(texts.toString(), texts.contains("08:00") && texts.contains("11:20"));
        // Both legs' rules per seller, the cheaper seller (half the fare back on refunds) first.
        assertTrue(texts.toString(), first(texts, "退票收取票面价50%") >= 0 && first(texts, "退票收取票面价50%") < first(texts, "退票收取票面价20%"));

        host.click(R.id.desc_layout);
        host.waitForServer();
        assertTrue(host.top() instanceof FlightOtaChangeInfoActivity);
        assertTrue(host.texts().toString(), host.texts().toString().contains("收取票面价50%"));

        // Back on the fares, booking the cheaper one signs in and opens the round-trip order form.
        host.top().onBackPressed();
        // settle lets the fare page return to the front before its order button is clicked.
        host.settle();
        host.click(R.id.order);
        host.waitForServer();
        Uri order = host.top().getIntent().getData();
        assertEquals("/flight/submit_order", order.getPath());
        String trip = order.getQueryParameter("roundTripInfo");
        // roundTripInfo carries JSON, and these checks match its raw key-value text, so they
        // depend on exact quoting and no spaces.
        assertTrue(trip, trip.contains("\"goFn\":\"CA1501\"") && trip.contains("\"backFn\":\"MU5101\""));
        // departDate is the outbound day, in the same format the leg helper used for the forward
        // date.
        assertTrue(trip, trip.contains("\"departDate\":\"" + TimeUtils.formatDate(go) + "\""));
    }

    /**
     * Scans the list in order and returns the index of the first text starting with prefix, or -1
     * when none does.
     */
    private static int first(List<String> texts, String prefix) {
        for (int i = 0; i < texts.size(); i++) {
            if (texts.get(i).startsWith(prefix)) {
                return i;
            }
        }
        return -1;
    }
}
