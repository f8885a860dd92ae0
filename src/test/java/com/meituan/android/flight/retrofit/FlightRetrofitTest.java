/*
 * Starts one FlightStubServer for the whole class and points FlightStubServer.BASE_PROPERTY at it
 * before any FlightRetrofit is built. It then checks that two requests come back parsed into the
 * beans, carrying the server's values.
 */
package com.meituan.android.flight.retrofit;

import com.google.gson.JsonObject;
import com.meituan.android.flight.model.bean.FlightCalenderResult;
import com.meituan.android.flight.model.bean.homepage.FlightHomeConfigResult;
import com.meituan.android.flight.stubserver.FlightStubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** FlightRetrofit's requests reach the stand-in server and come back as the declared beans. */
@RunWith(RobolectricTestRunner.class)
public class FlightRetrofitTest {
    private static FlightStubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new FlightStubServer();
        // Port 0 lets start pick a free port and return it, and that port forms the base URL.
        System.setProperty(FlightStubServer.BASE_PROPERTY, "http://127.0.0.1:" + server.start(0));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(FlightStubServer.BASE_PROPERTY);
    }

    @Test
    public void homePageAndCalendarAnswersFollowTheRequests() {
        FlightRetrofit retrofit = FlightRetrofit.getInstance(RuntimeEnvironment.getApplication());

        Map<String, String> params = new HashMap<>();
        params.put("cityid", "10");
        FlightHomeConfigResult home = retrofit.getTipIconCityRequest(params).toBlocking().first();
        assertEquals("SHA", home.getCity().getDepartCity().getCityCode());
        assertEquals("上海", home.getCity().getDepartCity().getName());

        FlightCalenderResult calendar = retrofit.getCalendarInfoRequest("BJS", "SHA", "HO1252", -1L, "0").toBlocking().first();
        Calendar today = FlightStubServer.today();
        // Takes the third flight the server lists from BJS to SHA. The next assertion pins it to
        // HO1252, so a changed list fails there rather than in the price check.
        JsonObject ho1252 = server.flights("BJS", "SHA").get(2);
        assertEquals("HO1252", ho1252.get("fn").getAsString());
        // The calendar's price for today, keyed by the server's date format, must equal the
        // server's own fare for that flight and day; the answer covers 60 days.
        assertEquals(Integer.valueOf(FlightStubServer.fare(ho1252, today)), calendar.getDayPriceMap().get(FlightStubServer.format(today)));
        assertEquals(60, calendar.getDataNumber());
    }
}
