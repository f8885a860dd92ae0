package com.meituan.android.flight.business.order.buy;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.cashier.CashierActivity;
import com.meituan.android.cashier.CashierHelper;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An order stored by submit goes through the cashier route to the host's cashier and back. */
@RunWith(RobolectricTestRunner.class)
public class OrderCenterFlightBuyTransferActivityTest {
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

    /** What the submit page sends: the fare's price check, then the order with one passenger. */
    private JsonObject submitOrder() throws Exception {
        OkHttpClient client = new OkHttpClient();
        String base = System.getProperty(FlightStubServer.BASE_PROPERTY);
        Calendar day = FlightStubServer.today();
        day.add(Calendar.DAY_OF_MONTH, 3);
        String check = client.newCall(new Request.Builder().url(base + "/flightpricecheck?fn=CA1501&depart=PEK&arrive=SHA&siteNo=S1&date="
                + FlightStubServer.format(day)).build()).execute().body().string();
        String sessid = new JsonParser().parse(check).getAsJsonObject().getAsJsonObject("data").get("sessid").getAsString();
        String content = "{\"sessid\":\"" + sessid + "\",\"passengers\":[{\"name\":\"张三\"}],\"contact\":{\"name\":\"张三\"}}";
        client.newCall(new Request.Builder().url(base + "/orderpricecheck").post(new FormEncodingBuilder().add("content", content).build()).build()).execute();
        List<JsonObject> orders = (List<JsonObject>) server.store.get("orders");
        return orders.get(orders.size() - 1);
    }

    private void waitForServer() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            host.settle();
        }
    }

    private Activity openCashier(JsonObject order) throws Exception {
        host.open(OrderCenterFlightBuyTransferActivity.buildCashierIntent(order.get("orderid").getAsString(), false));
        waitForServer();
        Activity cashier = host.top();
        assertTrue(cashier instanceof CashierActivity);
        assertTrue(host.texts().contains("订单号 " + order.get("orderid").getAsString()));
        assertTrue(host.texts().contains("¥" + order.get("totalPrice").getAsString()));
        return cashier;
    }

    @Test
    public void unpaidCashierClosesTheTransferAndLeavesTheOrderUnpaid() throws Exception {
        JsonObject order = submitOrder();
        Activity cashier = openCashier(order);
        cashier.onBackPressed();
        waitForServer();
        assertTrue(host.top() instanceof OrderCenterFlightBuyTransferActivity);
        assertTrue(host.top().isFinishing());
        assertEquals("unpaid", order.get("status").getAsString());
    }

    @Test
    public void paidCashierOpensTheSuccessPageAndMarksTheOrderPaid() throws Exception {
        JsonObject order = submitOrder();
        Activity cashier = openCashier(order);
        CashierHelper.markPaid(cashier.getIntent().getStringExtra(CashierHelper.EXTRA_TRADE_NUMBER));
        cashier.onBackPressed();
        waitForServer();
        String page = host.top().getIntent().getData().getQueryParameter("url");
        assertTrue(page, page.contains("status=success") && page.contains("orderid=" + order.get("orderid").getAsString()));
        assertEquals("paid", order.get("status").getAsString());
    }
}
