/*
 * Tests the flight order list and the bind-order page, each on a fresh server. Tests run signed
 * out unless they sign in, and tearDown signs out so a sign-in never carries into the next test.
 * Orders come from OrderFixture, made either signed out as guest orders or signed in. Their
 * JsonObjects are edited in place to change status, or read to see which user they belong to.
 * tapRow opens an order from its row, and OrderFixture.await follows each step that loads from the
 * server.
 */
package com.meituan.android.flight.business.order.list;

import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.order.OrderFixture;
import com.meituan.android.flight.business.order.detail.FlightOrderDetailActivity;
import com.meituan.android.flight.business.webview.FlightKNBWebViewActivity;
import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.flight.model.bean.FlightOrder;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.flight.stubserver.FlightStubServer;
import com.meituan.hotel.android.compat.passport.PassportHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The order list, as the submit page and the detail page open it (flight/orderlist). */
@RunWith(RobolectricTestRunner.class)
public class FlightOrderListActivityTest {
    private FlightStubServer server;
    private FlightHost host;

    @Before
    public void setUp() throws Exception {
        server = FlightHost.startServer();
        host = new FlightHost();
    }

    @After
    public void tearDown() {
        PassportHelper.getInstance(RuntimeEnvironment.getApplication()).logout(RuntimeEnvironment.getApplication());
        server.stop();
    }

    /** Taps the list row that shows text. */
    private void tapRow(String text) throws InterruptedException {
        // Searches the top activity's whole window and uses the first match, so the text should
        // belong to one row only.
        ArrayList<View> found = new ArrayList<>();
        host.top().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        // Climbs from the matched text to the RecyclerView's direct child, the row itself, whose
        // click opens the order. A match must exist, since found.get(0) throws on an empty list,
        // and it must lie inside a RecyclerView.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        OrderFixture.await(host);
    }

    @Test
    public void signedOutListAsksForSignInUntilAnOrderIsMadeThenOpensItsDetail() throws Exception {
        host.open(FlightOrderListActivity.buildIntent(true));
        OrderFixture.await(host);
        // Signed out with no orders yet, the list shows only the sign-in tip, matched here as one
        // whole view text.
        assertTrue(OrderFixture.texts(host), host.texts().contains("暂无本机机票订单，登录查看全部订单"));

        // Made while signed out, this becomes a guest order, which the reopened list shows without
        // any sign-in.
        JsonObject order = OrderFixture.submitOrder(server);
        host.open(FlightOrderListActivity.buildIntent(true));
        OrderFixture.await(host);
        String list = OrderFixture.texts(host);
        // Substring tests on the whole page check the row's flight and airport, the unpaid status,
        // and that the sign-in tip is gone now that a guest order exists.
        assertTrue(list, list.contains("CA1501 首都国际机场") && list.contains("待支付") && !list.contains("登录查看全部订单"));

        // The row's pay button opens the detail page, as the next assertion shows.
        host.click(R.id.tv_order_list_pay);
        OrderFixture.await(host);
        assertTrue(host.top() instanceof FlightOrderDetailActivity);
        String detail = OrderFixture.texts(host);
        assertTrue(detail, detail.contains("待支付") && detail.contains(order.get("orderid").getAsString()));
        assertTrue(detail, detail.contains("北京-上海") && detail.contains("08:00") && detail.contains("张三"));
        // Expanding the flight card reveals the airline, flight and cabin line checked next.
        host.click(R.id.ll_card_up);
        assertTrue(OrderFixture.texts(host), host.texts().contains("中国国际航空CA1501-经济舱"));
    }

    @Test
    public void paidAndCancelledOrdersOpenTheirDetailFromTheirRow() throws Exception {
        JsonObject paid = OrderFixture.submitOrder(server);
        // Editing the fixture objects changes the server's records, so the list loads one paid and
        // one cancelled order; the paid one lists with its ticketing status.
        paid.addProperty("status", "paid");
        JsonObject cancelled = OrderFixture.submitOrder(server);
        cancelled.addProperty("status", "cancelled");
        host.open(FlightOrderListActivity.buildIntent(true));
        OrderFixture.await(host);
        PassportHelper.getInstance(RuntimeEnvironment.getApplication()).login(null, (PassportHelper.LoginCallback) null);   // they stay guest orders

        tapRow("出票中");
        assertTrue(host.top() instanceof FlightOrderDetailActivity);
        assertTrue(OrderFixture.texts(host), host.texts().toString().contains("出票中") && host.texts().toString().contains(paid.get("orderid").getAsString()));
        host.top().onBackPressed();
        OrderFixture.await(host);   // the list loads again, signed in
        // The list view holds the RecyclerView as its first child; two items show that both guest
        // orders still appear after signing in.
        assertEquals(2, ((RecyclerView) ((ViewGroup) host.top().findViewById(R.id.rv_order_list)).getChildAt(0)).getAdapter().getItemCount());
        tapRow("已取消");
        assertTrue(host.top() instanceof FlightOrderDetailActivity);
        assertTrue(OrderFixture.texts(host), host.texts().toString().contains(cancelled.get("orderid").getAsString()));
    }

    @Test
    public void anInternationalRowOpensItsOrderPageAndADomesticRowItsDetail() throws Exception {
        host.open(FlightHost.launcherIntent());   // the home page keeps its config's addresses of the international order pages
        OrderFixture.await(host);
        JsonObject domestic = OrderFixture.submitOrder(server);
        // The international flight is dated twenty days after the server's today, formatted by the
        // server's own formatter for the order key.
        Calendar day = FlightStubServer.today();
        day.add(Calendar.DAY_OF_MONTH, 20);
        // The key joins the flight number, the date and the seller with bars.
        String international = OrderFixture.submitInternationalOrder(server, "NH964|" + FlightStubServer.format(day) + "|S2").get("orderid").getAsString();
        host.open(FlightOrderListActivity.buildIntent(true));
        OrderFixture.await(host);
        assertTrue(OrderFixture.texts(host), host.texts().contains("NH964 浦东国际机场"));   // the international row's station line

        tapRow("NH964");
        // The web page gets the order page's address as the url query parameter of its intent
        // data, ending with the international order's id.
        String url = host.top().getIntent().getData().getQueryParameter("url");
        assertTrue(String.valueOf(host.top()), host.top() instanceof FlightKNBWebViewActivity && url.endsWith("order-detail/index.html?orderid=" + international));
        host.top().onBackPressed();
        // settle lets the list come back to the front before the next row is tapped.
        host.settle();
        tapRow("CA1501");
        assertTrue(host.top() instanceof FlightOrderDetailActivity);
        assertTrue(OrderFixture.texts(host), host.texts().contains("订单号：" + domestic.get("orderid").getAsString()));
    }

    @Test
    public void signedOutTipSignsInAndTheListShowsTheAccountsOrders() throws Exception {
        PassportHelper passport = PassportHelper.getInstance(RuntimeEnvironment.getApplication());
        // An order made while signed in belongs to the account, so it is absent from the list once
        // signed out.
        passport.login(null, (PassportHelper.LoginCallback) null);
        OrderFixture.submitOrder(server);
        host.open(FlightOrderListActivity.buildIntent(true));
        OrderFixture.await(host);
        passport.logout(RuntimeEnvironment.getApplication());

        host.open(FlightOrderListActivity.buildIntent(true));
        OrderFixture.await(host);
        assertFalse(OrderFixture.texts(host), host.texts().toString().contains("CA1501"));
        TextView tip = (TextView) host.top().findViewById(R.id.tv_order_list_message);
        ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class)[0].onClick(tip);
        OrderFixture.await(host);

        // After signing in, the list stays on top and reloads, now showing the account's order.
        assertTrue(host.top() instanceof FlightOrderListActivity);
        assertTrue(passport.isLogin(RuntimeEnvironment.getApplication()));
        assertTrue(OrderFixture.texts(host), host.texts().toString().contains("CA1501") && !host.texts().toString().contains("登录查看全部订单"));
    }

    @Test
    public void theChosenGuestOrdersAreBoundToTheSignedInUser() throws Exception {
        JsonObject first = OrderFixture.submitOrder(server);
        JsonObject second = OrderFixture.submitOrder(server);
        // Reads the list result synchronously with toBlocking().first() and keeps its guest part,
        // the orders made above while signed out.
        List<FlightOrder> guestOrders = FlightRetrofit.getInstance(RuntimeEnvironment.getApplication())
                .getFlightOrderListResult("0", "", "", "", "").toBlocking().first().getUnLoginOrderList();
        PassportHelper.getInstance(RuntimeEnvironment.getApplication()).login(null, (PassportHelper.LoginCallback) null);

        host.open(FlightBindOrderActivity.createBindOrderIntent(guestOrders));   // route flight/bindorder
        OrderFixture.await(host);
        assertTrue(OrderFixture.texts(host), host.texts().contains("绑定订单") && OrderFixture.texts(host).contains("CA1501"));
        RecyclerView rows = (RecyclerView) ((ViewGroup) host.top().findViewById(R.id.rv_order_list)).getChildAt(0);
        // Clicks toggle selection, and rows start selected, so these two clicks clear both and the
        // bind button then refuses with a toast.
        rows.getChildAt(0).performClick();   // every order comes selected; the newest is first
        rows.getChildAt(1).performClick();
        host.click(R.id.btn_pay);
        assertEquals("您还没有选择订单呢～", ShadowToast.getTextOfLatestToast());
        // The page stays open and the first order still has no user, so nothing was bound.
        assertTrue(!host.top().isFinishing() && "".equals(first.get("user").getAsString()));
        // This third click selects the second row again; that row is the older, first-made order.
        rows.getChildAt(1).performClick();   // the older order only
        host.click(R.id.btn_pay);
        OrderFixture.await(host);

        assertEquals("绑定成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top().isFinishing());
        // Only the chosen order now carries the signed-in user's id, and the other stays a guest
        // order.
        assertEquals(String.valueOf(PassportHelper.getInstance(null).getUserId(null)), first.get("user").getAsString());
        assertEquals("", second.get("user").getAsString());
    }
}
