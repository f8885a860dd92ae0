package com.meituan.android.flight.business.order.buy;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.cashier.CashierActivity;
import com.meituan.android.cashier.CashierHelper;
import com.meituan.android.flight.business.order.OrderFixture;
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
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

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

    /** An international round trip ordered as its submit page orders it, opened by the cashier route. */
    private JsonObject openMergePay() throws Exception {
        // The international submit page's calls: the round trip's price check, then the order.
        OkHttpClient client = new OkHttpClient();
        String base = System.getProperty(FlightStubServer.BASE_PROPERTY);
        Calendar go = FlightStubServer.today();
        go.add(Calendar.DAY_OF_MONTH, 5);
        Calendar back = (Calendar) go.clone();
        back.add(Calendar.DAY_OF_MONTH, 4);
        String priceId = "NH964|" + FlightStubServer.format(go) + "|S1|NH967|" + FlightStubServer.format(back);
        String check = client.newCall(new Request.Builder().url(base + "/native/v1/ticket/validateInfo?departCode=SHA&arriveCode=TYO&priceId="
                + URLEncoder.encode(priceId, "UTF-8")).build()).execute().body().string();
        String purchaseId = new JsonParser().parse(check).getAsJsonObject().getAsJsonObject("data").get("purchaseId").getAsString();
        String content = "{\"purchaseId\":\"" + purchaseId + "\",\"passengerInfo\":[{\"lastName\":\"ZHANG\",\"firstName\":\"SAN\",\"cardNum\":\"E12345678\"}],"
                + "\"linkmanInfo\":{\"name\":\"张三\",\"phoneNum\":\"13800000000\"}}";
        client.newCall(new Request.Builder().url(base + "/native/v1/order/create").post(new FormEncodingBuilder().add("content", content).build()).build()).execute();
        List<JsonObject> orders = (List<JsonObject>) server.store.get("orders");
        JsonObject order = orders.get(orders.size() - 1);
        host.open(OrderCenterFlightBuyTransferActivity.buildCashierIntent(order.get("orderid").getAsString(), true));
        OrderFixture.await(host);
        return order;
    }

    /** The merge-pay dialog's view that reads text. */
    private View button(String text) {
        DialogFragment merge = (DialogFragment) ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag("showINTLMergePayDialog");
        View dialog = merge.getDialog().getWindow().getDecorView();
        ArrayList<View> views = new ArrayList<>();
        dialog.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (((TextView) view).getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void internationalRoundTripShowsBothLegsAndMergePayOpensTheCashier() throws Exception {
        JsonObject order = openMergePay();
        assertTrue(button("上海-东京") != null && button("东京-上海") != null);
        button("合并支付").performClick();
        OrderFixture.await(host);
        assertTrue(host.top() instanceof CashierActivity);
        assertTrue(host.texts().toString(), host.texts().contains("¥" + order.get("totalPrice").getAsString()));
    }

    @Test
    public void cancelOnTheMergePayDialogClosesTheTransferPage() throws Exception {
        openMergePay();
        Activity transfer = host.top();
        button("取消").performClick();
        OrderFixture.await(host);
        assertTrue(transfer.isFinishing());
    }

    @Test
    public void anUnknownOrderShowsTheServersMessage() throws Exception {
        host.open(OrderCenterFlightBuyTransferActivity.buildCashierIntent("999999", false));
        OrderFixture.await(host);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }
}
