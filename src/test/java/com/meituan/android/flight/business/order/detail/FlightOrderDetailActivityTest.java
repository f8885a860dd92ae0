/*
 * Exercises the order detail page against orders made by OrderFixture on a fresh server per test,
 * with no sign-in. Each test opens the page by order id and waits with OrderFixture.await. It then
 * acts through host clicks, dialogs taken from the support fragment manager, or direct calls. It
 * checks the page's texts or the order JsonObject, whose fields change as the server handles
 * requests. The last test drives the activity through Robolectric's controller instead of host, so
 * it can recreate the activity before delivering a result.
 */
package com.meituan.android.flight.business.order.detail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meituan.android.cashier.CashierActivity;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.dialog.FlightWithTitleDialogFragment;
import com.meituan.android.flight.business.order.OrderFixture;
import com.meituan.android.flight.business.order.detail.status.FlightOrderDerailPriceDialogFragment;
import com.meituan.android.flight.business.submitorder.xproduct.XProductDescDialogFragment;
import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.flight.stubserver.FlightStubServer;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An order's detail page (flight/order), as the list, submit and delivery pages open it. */
@RunWith(RobolectricTestRunner.class)
public class FlightOrderDetailActivityTest {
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

    @Test
    public void cancellingAnUnpaidOrderCancelsItOnTheServerAndThePage() throws Exception {
        JsonObject order = OrderFixture.submitOrder(server);
        host.open(FlightOrderDetailActivity.buildOrderIntent(order.get("orderid").getAsString(), "0"));
        OrderFixture.await(host);
        OrderFixture.clickText(host, "取消订单");
        // Cancelling asks for confirmation first; the positive button of the newest AlertDialog
        // confirms it.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OrderFixture.await(host);

        // The fixture's order object follows the server's record, so the status check shows the
        // cancel reached the server, while the page checks show the page reloaded.
        assertEquals("cancelled", order.get("status").getAsString());
        String page = OrderFixture.texts(host);
        assertTrue(page, page.contains("已取消") && !page.contains("取消订单") && !page.contains("去支付"));
    }

    @Test
    public void unpaidOrderShowsCancelAndPaySideBySideAndPayOpensTheCashier() throws Exception {
        JsonObject order = OrderFixture.submitOrder(server);
        host.open(FlightOrderDetailActivity.buildOrderIntent(order.get("orderid").getAsString(), "0"));
        OrderFixture.await(host);
        assertTrue(OrderFixture.texts(host), host.texts().contains("13566667777"));   // unmasked while unpaid
        View cancel = host.shownText("取消订单");
        View pay = host.shownText("去支付");
        // Both views must be laid out with non-zero width and share a top edge, and pay must start
        // at or right of cancel's right edge, so they sit in one row without overlapping.
        assertTrue(cancel.getWidth() > 0 && pay.getWidth() > 0 && cancel.getTop() == pay.getTop() && pay.getLeft() >= cancel.getRight());
        OrderFixture.clickText(host, "去支付");
        assertTrue(String.valueOf(host.top()), host.top() instanceof CashierActivity);
    }

    @Test
    public void priceDetailListsTheFareAirportFeeAndInsurance() throws Exception {
        JsonObject order = OrderFixture.submitOrder(server);
        host.open(FlightOrderDetailActivity.buildOrderIntent(order.get("orderid").getAsString(), "0"));
        OrderFixture.await(host);
        // The insurance bought has its block with its count; the order holds no extras, so no extras block lists it.
        assertTrue(OrderFixture.texts(host), host.texts().contains("保险×1") && !host.texts().contains("航空意外险×1"));
        // The link label is read from the string resource, so a change of wording there does not
        // break the click.
        OrderFixture.clickText(host, host.top().getString(R.string.trip_flight_submit_price_detail));
        // The price breakdown lives in the dialog's own window, so the search starts from that
        // decor view rather than the activity's.
        View prices = OrderFixture.dialog(((FragmentActivity) host.top()).getSupportFragmentManager(), FlightOrderDerailPriceDialogFragment.class)
                .getDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText appends to found and matches any view whose text contains the search,
        // ignoring case. The six searches together must find exactly six views, so a missing line,
        // or a search that also matches inside another line, changes the count. The fare line uses
        // the order's own fare, so a fare of 800 is searched as ¥800.
        for (String text : new String[]{"成人票", "¥" + order.get("fare").getAsInt(), "机建+燃油", "¥50", "航空意外险", "¥30"}) {
            prices.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        assertEquals(6, found.size());
    }

    @Test
    public void theExtrasAndInsurancesDescriptionsShowTheirPricesAndTextAsTheFormDoes() throws Exception {
        JsonObject order = OrderFixture.submitOrder(server, "BAG5");
        host.open(FlightOrderDetailActivity.buildOrderIntent(order.get("orderid").getAsString(), "0"));
        OrderFixture.await(host);
        View row = (View) host.shownText("预付费行李5公斤×1").getParent();
        // With immediate set to true the scroll happens at once, so the tap below lands on a
        // visible row.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);   // scrolled into view
        host.tap(row);
        ViewGroup pager = (ViewGroup) OrderFixture.dialog(((FragmentActivity) host.top()).getSupportFragmentManager(), XProductDescDialogFragment.class)
                .getDialog().findViewById(R.id.viewPager);
        ArrayList<View> found = new ArrayList<>();
        // The pager holds one page per product, and only the page whose name view reads the
        // extra's name is searched for the currency sign.
        for (int i = 0; i < pager.getChildCount(); i++) {   // the extra's page, beside the insurance's
            if ("预付费行李5公斤".equals(((TextView) pager.getChildAt(i).findViewById(R.id.name)).getText().toString())) {
                pager.getChildAt(i).findViewsWithText(found, "¥", View.FIND_VIEWS_WITH_TEXT);
            }
        }
        // No price of its own (原价¥0), as on the form's 逾重行李: its description, its products with their prices.
        assertEquals(1, found.size());
        // The single priced view holds all three lines joined by newlines, exactly in this order.
        assertEquals("预付费行李5公斤 ¥60/份\n预付费行李10公斤 ¥110/份\n每位乘机人可选一份，随机票出票", ((TextView) found.get(0)).getText().toString());
        // The insurance's page beside it: its description, and its price with no 原价¥0.
        found.clear();
        // These searches run over every page in the pager, so together they show that no page
        // prints a zero original price.
        pager.findViewsWithText(found, "每位乘机人¥30/份，与机票一同支付", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.clear();
        pager.findViewsWithText(found, "原价¥0", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(0, found.size());
    }

    @Test
    public void roundTripOrderShowsBothLegs() throws Exception {
        JsonObject order = OrderFixture.submitRoundTripOrder(server);
        host.open(FlightOrderDetailActivity.buildOrderIntent(order.get("orderid").getAsString(), "0"));
        OrderFixture.await(host);
        // texts is a list of view texts, so contains needs whole-text matches such as the leg
        // labels and departure times.
        List<String> texts = host.texts();
        // CA1501 out at 08:00, MU5101 back at 09:00.
        assertTrue(texts.toString(), texts.contains("去程") && texts.contains("08:00") && texts.contains("返程") && texts.contains("09:00"));
    }

    @Test
    public void theRefundAndChangeLinkOpensTheSellersTerms() throws Exception {
        JsonObject order = OrderFixture.submitOrder(server);
        host.open(FlightOrderDetailActivity.buildOrderIntent(order.get("orderid").getAsString(), "0"));
        OrderFixture.await(host);
        // The flight card opens up to show its details, the terms link among them.
        host.top().findViewById(R.id.ll_card_up).performClick();
        OrderFixture.clickText(host, "退改签");
        View terms = OrderFixture.dialog(((FragmentActivity) host.top()).getSupportFragmentManager(), FlightWithTitleDialogFragment.class).getDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        // Seller S1 keeps 20% of the ticket for a refund and 10% for a change.
        terms.findViewsWithText(found, "起飞前收取票面价20%", View.FIND_VIEWS_WITH_TEXT);
        terms.findViewsWithText(found, "起飞前收取票面价10%", View.FIND_VIEWS_WITH_TEXT);
        // Each rule is one view, so two matches mean both the refund and the change percentage are
        // shown.
        assertEquals(2, found.size());
    }

    @Test
    public void aResultAfterTheScreenIsRecreatedReloadsTheSameOrder() throws Exception {
        JsonObject order = OrderFixture.submitOrder(server);
        // Building through ActivityController lets the test recreate the activity and call
        // onActivityResult on the live instance; setup runs create, start and resume.
        ActivityController<FlightOrderDetailActivity> page = Robolectric.buildActivity(FlightOrderDetailActivity.class,
                FlightOrderDetailActivity.buildOrderIntent(order.get("orderid").getAsString(), "0")).setup();
        OrderFixture.await(host);
        // After recreate, page.get() returns the new instance, which must load the order again
        // from its intent.
        page.recreate();   // turned, say
        OrderFixture.await(host);
        // A page opened from the order (started for 105) cancels it, then returns.
        new OkHttpClient().newCall(new Request.Builder().url(System.getProperty(FlightStubServer.BASE_PROPERTY)
                + "/cancelFlightOrder?orderid=" + order.get("orderid").getAsString()).build()).execute();
        // The result goes to the recreated instance, which must fetch the same order again for the
        // cancelled status to appear.
        page.get().onActivityResult(105, Activity.RESULT_OK, null);
        OrderFixture.await(host);
        ArrayList<View> found = new ArrayList<>();
        page.get().getWindow().getDecorView().findViewsWithText(found, "已取消", View.FIND_VIEWS_WITH_TEXT);
        // isShown also needs every ancestor to be visible, so a status view hidden inside a
        // collapsed section fails this check.
        assertTrue(found.size() > 0 && found.get(0).isShown());
    }
}
