/*
 * Opens an order's record list through newIntent, waits for it to load, and compares what it shows
 * with the server's state. A new order shows no records, a cancelled one shows its cancel record,
 * and an id the server holds no order for shows the error view. Each open starts a fresh page, so
 * the second open in a test reloads from the server.
 */
package com.meituan.android.flight.business.order.record;

import com.meituan.android.flight.business.order.OrderFixture;
import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.flight.stubserver.FlightStubServer;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The record list of an order shows what happened to it on the server. */
@RunWith(RobolectricTestRunner.class)
public class FlightOrderRecordListActivityTest {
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

    private void open(String orderId) throws InterruptedException {
        host.open(FlightOrderRecordListActivity.newIntent("", orderId, "S1"));
        OrderFixture.await(host);
    }

    @Test
    public void cancelledOrderShowsItsCancelRecordAndNewOrderShowsNone() throws Exception {
        String orderId = OrderFixture.submitOrder(server).get("orderid").getAsString();
        open(orderId);
        assertTrue(host.texts().toString(), host.texts().contains("暂无数据") && !host.texts().contains("用户取消订单"));

        // The cancel is sent straight to the server over HTTP, so only the reopened page can show
        // the new record.
        new OkHttpClient().newCall(new Request.Builder().url(System.getProperty(FlightStubServer.BASE_PROPERTY) + "/cancelFlightOrder?orderid=" + orderId).build()).execute();
        open(orderId);
        assertTrue(host.texts().toString(), host.texts().contains("用户取消订单"));
    }

    @Test
    public void unknownOrderShowsTheErrorView() throws Exception {
        open("404");
        // The error view must replace the empty-list text, not appear beside it.
        assertTrue(host.texts().toString(), host.texts().contains("加载失败，点击重试") && !host.texts().contains("暂无数据"));
    }
}
