package com.meituan.android.flight.business.order.record;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.flight.stubserver.FlightStubServer;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The record list of an order shows what happened to it on the server. */
@RunWith(RobolectricTestRunner.class)
public class FlightOrderRecordListActivityTest {
    private FlightStubServer server;
    private FlightHost host;
    private final OkHttpClient client = new OkHttpClient();
    private String base;

    @Before
    public void setUp() throws Exception {
        server = FlightHost.startServer();
        host = new FlightHost();
        base = System.getProperty(FlightStubServer.BASE_PROPERTY);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** What the submit page sends: the fare's price check, then the order with one passenger. */
    private String submitOrder() throws Exception {
        Calendar day = FlightStubServer.today();
        day.add(Calendar.DAY_OF_MONTH, 3);
        String check = client.newCall(new Request.Builder().url(base + "/flightpricecheck?fn=CA1501&depart=PEK&arrive=SHA&siteNo=S1&date="
                + FlightStubServer.format(day)).build()).execute().body().string();
        String sessid = new JsonParser().parse(check).getAsJsonObject().getAsJsonObject("data").get("sessid").getAsString();
        String content = "{\"sessid\":\"" + sessid + "\",\"passengers\":[{\"name\":\"张三\"}],\"contact\":{\"name\":\"张三\"}}";
        client.newCall(new Request.Builder().url(base + "/orderpricecheck").post(new FormEncodingBuilder().add("content", content).build()).build()).execute();
        List<JsonObject> orders = (List<JsonObject>) server.store.get("orders");
        return orders.get(orders.size() - 1).get("orderid").getAsString();
    }

    private void open(String orderId) throws InterruptedException {
        host.open(FlightOrderRecordListActivity.newIntent("", orderId, "S1"));
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            host.settle();
        }
    }

    @Test
    public void cancelledOrderShowsItsCancelRecordAndNewOrderShowsNone() throws Exception {
        String orderId = submitOrder();
        open(orderId);
        assertFalse(host.texts().contains("用户取消订单"));

        client.newCall(new Request.Builder().url(base + "/cancelFlightOrder?orderid=" + orderId).build()).execute();
        open(orderId);
        assertTrue(host.texts().toString(), host.texts().contains("用户取消订单"));
    }
}
