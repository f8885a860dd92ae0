/*
 * Tests the cashier transfer route. Each test makes an order on a fresh stub server through
 * OrderFixture, opens the transfer page with buildCashierIntent, then checks where back, payment
 * or a dialog button leads and what status the stored order ends with. openCashier covers domestic
 * orders and asserts the cashier shows the order's number and total. openMergePay makes an
 * international round trip whose transfer page shows the merge-pay dialog. The status assertions
 * read the same JsonObject the fixture returned, so they rely on the server updating its stored
 * order in place.
 */
package com.meituan.android.flight.business.order.buy;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.Calendar;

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
        // The flag is false here and true in openMergePay, the only case where the merge-pay
        // dialog is expected.
        host.open(OrderCenterFlightBuyTransferActivity.buildCashierIntent(order.get("orderid").getAsString(), false));
        // await sleeps 100 ms ten times, idling the main looper and settling the host each round,
        // so the server's reply and the cashier launch have about a second to land.
        OrderFixture.await(host);
        Activity cashier = host.top();
        assertTrue(cashier instanceof CashierActivity);
        // Both checks need an exact text match, so the number must follow "订单号 " and the total
        // must follow "¥" exactly as the server stores them.
        assertTrue(host.texts().contains("订单号 " + order.get("orderid").getAsString()));
        assertTrue(host.texts().contains("¥" + order.get("totalPrice").getAsString()));
        return cashier;
    }

    @Test
    public void unpaidCashierClosesTheTransferAndLeavesTheOrderUnpaid() throws Exception {
        JsonObject order = OrderFixture.submitOrder(server);
        Activity cashier = openCashier(order);
        // Backing out without marking the trade paid is the unpaid path.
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
        // Marks as paid the trade number the cashier was started with; backing out then reports
        // payment to the transfer page.
        CashierHelper.markPaid(cashier.getIntent().getStringExtra(CashierHelper.EXTRA_TRADE_NUMBER));
        cashier.onBackPressed();
        OrderFixture.await(host);
        // The success page is opened with its target in the url query parameter, which carries
        // both the status and the order id.
        String page = host.top().getIntent().getData().getQueryParameter("url");
        assertTrue(page, page.contains("status=success") && page.contains("orderid=" + order.get("orderid").getAsString()));
        assertEquals("paid", order.get("status").getAsString());
    }

    /** An international round trip ordered as its submit page orders it, opened by the cashier route. */
    private JsonObject openMergePay() throws Exception {
        // The outbound leg is five days ahead and the return four days after that; both dates go
        // into the priceId as flight|date|S1|flight|date.
        Calendar go = FlightStubServer.today();
        go.add(Calendar.DAY_OF_MONTH, 5);
        Calendar back = (Calendar) go.clone();
        back.add(Calendar.DAY_OF_MONTH, 4);
        JsonObject order = OrderFixture.submitInternationalOrder(server, "NH964|" + FlightStubServer.format(go) + "|S1|NH967|" + FlightStubServer.format(back));
        host.open(OrderCenterFlightBuyTransferActivity.buildCashierIntent(order.get("orderid").getAsString(), true));
        OrderFixture.await(host);
        return order;
    }

    /** The merge-pay dialog's view that reads text. */
    private View button(String text) {
        // The dialog is found by its tag on the top screen; if it is absent, merge is null and the
        // next line throws.
        DialogFragment merge = (DialogFragment) ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag("showINTLMergePayDialog");
        View dialog = merge.getDialog().getWindow().getDecorView();
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText matches substrings regardless of case, so "上海" would match both legs;
        // the equals check keeps only the exact label, and each match is cast to TextView.
        dialog.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (((TextView) view).getText().toString().equals(text)) {
                return view;
            }
        }
        // Null means no exact label was found, which the leg assertions rely on through their !=
        // null checks.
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
        // Cancelling must finish the transfer page itself, not only the dialog.
        button("取消").performClick();
        OrderFixture.await(host);
        assertTrue(transfer.isFinishing());
    }

    @Test
    public void anUnknownOrderShowsTheServersMessage() throws Exception {
        // No such order is stored, so the only feedback is the server's message shown as a toast.
        host.open(OrderCenterFlightBuyTransferActivity.buildCashierIntent("999999", false));
        OrderFixture.await(host);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }
}
