/*
 * Tests the check-delivery page for an itinerary asked for by post. setUp logs in and makes one
 * order with OrderFixture. askDelivery stores a delivery request for that order directly on the
 * stub server, then opens the page. Each test drives the page to change, cancel, pay for or track
 * the delivery, and checks both the screen texts and the delivery object kept inside the order the
 * fixture returned. tearDown logs out before stopping the server, undoing setUp's login for the
 * next test.
 */
package com.meituan.android.flight.business.order.delivery.checkreimburse;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.gson.JsonObject;
import com.meituan.android.cashier.CashierActivity;
import com.meituan.android.cashier.CashierHelper;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.order.OrderFixture;
import com.meituan.android.flight.business.order.delivery.express.FlightDeliveryExpressActivity;
import com.meituan.android.flight.business.order.delivery.obtainreimburse.FlightObtainDeliveryActivity;
import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.flight.stubserver.FlightStubServer;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The itinerary asked for by post (flight/check_delivery): its courier steps, changing, cancelling and paying its fee. */
@RunWith(RobolectricTestRunner.class)
public class FlightCheckDeliveryActivityTest {
    private FlightStubServer server;
    private FlightHost host;
    private JsonObject order;

    @Before
    public void setUp() throws Exception {
        server = FlightHost.startServer();
        host = new FlightHost();
        // The login happens before the order is made; tearDown undoes it.
        PassportHelper.getInstance(RuntimeEnvironment.getApplication()).login(null, (PassportHelper.LoginCallback) null);
        order = OrderFixture.submitOrder(server);
    }

    @After
    public void tearDown() {
        PassportHelper.getInstance(RuntimeEnvironment.getApplication()).logout(RuntimeEnvironment.getApplication());
        server.stop();
    }

    /** The itinerary asked for by post to 建国路1号 with a personal invoice, as the obtain-delivery page asks. */
    private void askDelivery(int fee) throws Exception {
        // Saves the delivery as the obtain-delivery page would. expressFee is 0 where nothing is
        // to be paid and 20 in the payment test. The reply body is closed unread.
        new OkHttpClient().newCall(new Request.Builder().url(System.getProperty(FlightStubServer.BASE_PROPERTY)
                + "/trade/savedelivery?orderId=" + order.get("orderid").getAsString() + "&contactName=张三&contactMobile=13800138000"
                + "&contactAddress=建国路1号&voucherType=1&deliveryKind=2&invoiceType=1&invoiceTitle=李四工作室&expressFee=" + fee)
                .build()).execute().body().close();
        host.open(FlightCheckDeliveryActivity.createIntent(order.get("orderid").getAsString()));
        OrderFixture.await(host);
    }

    @Test
    public void shippedItineraryShowsTheCouriersStepsAndOpensThem() throws Exception {
        // Moves the flight three days into the past (3 × 86,400,000 ms), so the itinerary counts
        // as posted and the page shows the signed-for step with no 修改 option.
        order.addProperty("date", System.currentTimeMillis() - 3 * 86400000L);
        askDelivery(0);
        String page = OrderFixture.texts(host);
        assertTrue(page, page.contains("快件已签收") && !page.contains("获取物流信息失败,请稍候再试") && !page.contains("修改"));

        // The courier row opens the step-by-step tracking page.
        host.click(R.id.express_layout);
        OrderFixture.await(host);
        assertTrue(host.top() instanceof FlightDeliveryExpressActivity);
        String steps = OrderFixture.texts(host);
        assertTrue(steps, steps.contains("顺丰速运已揽收") && steps.contains("快件运输中，发往 建国路1号") && steps.contains("快件已签收"));
    }

    @Test
    public void modifyingTheItinerarySendsItToTheNewAddress() throws Exception {
        askDelivery(0);
        // clickText also waits, so the obtain-delivery page is open before the next assertion.
        OrderFixture.clickText(host, "修改");
        assertTrue(host.top() instanceof FlightObtainDeliveryActivity);
        host.click(R.id.address_layout);
        // Picks the first saved address in the chooser; the assertions below expect it to be the
        // Wangjing address.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        OrderFixture.await(host);
        host.click(R.id.modify_ok);
        OrderFixture.await(host);

        assertTrue(host.top() instanceof FlightCheckDeliveryActivity);
        // The new address is read from the delivery object inside the same order setUp got,
        // showing the change reached the server.
        assertEquals("北京北京市朝阳区望京东路6号", order.getAsJsonObject("delivery").get("contactAddress").getAsString());
        assertTrue(OrderFixture.texts(host), host.texts().contains("北京北京市朝阳区望京东路6号"));
    }

    @Test
    public void cancellingTheItineraryDropsItAfterTheServersAlert() throws Exception {
        askDelivery(0);
        OrderFixture.clickText(host, "取消");
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("取消后将不再为您邮寄行程单，确定取消吗？", shadowOf(alert).getMessage().toString());
        // Confirming the alert removes the delivery key from the order, and the page falls back to
        // its not-yet-requested state.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OrderFixture.await(host);

        assertFalse(order.has("delivery"));
        assertTrue(OrderFixture.texts(host), host.texts().contains("尚未索要报销凭证"));
    }

    @Test
    public void theDeliveryFeeIsPaidAtTheCashierOnlyWhenThePaymentIsMade() throws Exception {
        askDelivery(20);
        OrderFixture.clickText(host, "支付");
        assertTrue(host.top() instanceof CashierActivity);
        assertTrue(OrderFixture.texts(host), host.texts().contains("¥20"));
        // Backing out without payment must leave the fee unpaid.
        host.top().onBackPressed();
        OrderFixture.await(host);
        assertFalse(order.getAsJsonObject("delivery").get("paid").getAsBoolean());

        // The page is opened anew for the second attempt, so this payment starts from a freshly
        // loaded page.
        host.open(FlightCheckDeliveryActivity.createIntent(order.get("orderid").getAsString()));
        OrderFixture.await(host);
        OrderFixture.clickText(host, "支付");
        // Only after the trade is marked paid does backing out set paid to true.
        CashierHelper.markPaid(host.top().getIntent().getStringExtra(CashierHelper.EXTRA_TRADE_NUMBER));
        host.top().onBackPressed();
        OrderFixture.await(host);
        assertTrue(order.getAsJsonObject("delivery").get("paid").getAsBoolean());
    }

    @Test
    public void theCourierPageOfAnItineraryNotYetPostedShowsThatThereIsNoDataYet() throws Exception {
        askDelivery(0);   // posted the day after the flight, three days ahead: no tracking number yet
        // Opens the courier page directly by intent instead of through the check page's row.
        host.open(FlightDeliveryExpressActivity.buildIntent(order.get("orderid").getAsString(), "1"));   // as a message opens it
        OrderFixture.await(host);
        assertTrue(OrderFixture.texts(host), host.texts().contains("暂无数据"));
    }
}
