package com.meituan.android.flight.business.order.buy;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.meituan.android.cashier.CashierActivity;
import com.meituan.android.cashier.CashierHelper;
import com.meituan.android.flight.business.order.OrderFixture;
import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.flight.stubserver.FlightStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    private Activity openCashier(JsonObject order) throws Exception {
        host.open(OrderCenterFlightBuyTransferActivity.buildCashierIntent(order.get("orderid").getAsString(), false));
        OrderFixture.await(host);
        Activity cashier = host.top();
        assertTrue(cashier instanceof CashierActivity);
        assertTrue(host.texts().contains("订单号 " + order.get("orderid").getAsString()));
        assertTrue(host.texts().contains("¥" + order.get("totalPrice").getAsString()));
        return cashier;
    }

    @Test
    public void unpaidCashierClosesTheTransferAndLeavesTheOrderUnpaid() throws Exception {
        JsonObject order = OrderFixture.submitOrder(server);
        Activity cashier = openCashier(order);
        cashier.onBackPressed();
        OrderFixture.await(host);
        assertTrue(host.top() instanceof OrderCenterFlightBuyTransferActivity);
        assertTrue(host.top().isFinishing());
        assertEquals("unpaid", order.get("status").getAsString());
    }

    @Test
    public void paidCashierOpensTheSuccessPageAndMarksTheOrderPaid() throws Exception {
        JsonObject order = OrderFixture.submitOrder(server);
        Activity cashier = openCashier(order);
        CashierHelper.markPaid(cashier.getIntent().getStringExtra(CashierHelper.EXTRA_TRADE_NUMBER));
        cashier.onBackPressed();
        OrderFixture.await(host);
        String page = host.top().getIntent().getData().getQueryParameter("url");
        assertTrue(page, page.contains("status=success") && page.contains("orderid=" + order.get("orderid").getAsString()));
        assertEquals("paid", order.get("status").getAsString());
    }

    @Test
    public void anUnknownOrderShowsTheServersMessage() throws Exception {
        host.open(OrderCenterFlightBuyTransferActivity.buildCashierIntent("999999", false));
        OrderFixture.await(host);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }
}
