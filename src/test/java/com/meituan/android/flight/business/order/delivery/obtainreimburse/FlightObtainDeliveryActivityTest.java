/*
 * Drives the postal itinerary request page through one signed-in flow. setUp starts the server and
 * signs in. The test picks an address, adds an invoice title on the edit page and submits, and
 * tearDown signs out before stopping the server. The JsonObject from OrderFixture.submitOrder is
 * read again after submitting without a refetch, so its "delivery" member holds what the page
 * sent.
 */
package com.meituan.android.flight.business.order.delivery.obtainreimburse;

import android.app.AlertDialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.order.OrderFixture;
import com.meituan.android.flight.business.order.delivery.checkreimburse.FlightCheckDeliveryActivity;
import com.meituan.android.flight.business.order.delivery.invoice.FlightInvoiceEditActivity;
import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.flight.stubserver.FlightStubServer;
import com.meituan.hotel.android.compat.passport.PassportHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Asking for the order's itinerary by post (flight/obtain_delivery), signed in, with an address from the user's book
 * and an invoice title added through the invoice row; the asked delivery (flight/check_delivery) shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightObtainDeliveryActivityTest {
    private FlightStubServer server;
    private FlightHost host;

    @Before
    public void setUp() throws Exception {
        server = FlightHost.startServer();
        host = new FlightHost();
        // Signing in comes before any page opens, because the address book and invoice titles the
        // test uses belong to the account.
        PassportHelper.getInstance(RuntimeEnvironment.getApplication()).login(null, (PassportHelper.LoginCallback) null);
    }

    @After
    public void tearDown() {
        PassportHelper.getInstance(RuntimeEnvironment.getApplication()).logout(RuntimeEnvironment.getApplication());
        server.stop();
    }

    @Test
    public void askingForTheItineraryByPostStoresTheChosenAddressAndANewInvoiceTitle() throws Exception {
        JsonObject order = OrderFixture.submitOrder(server);
        host.open(FlightObtainDeliveryActivity.buildIntent(order.get("orderid").getAsString(), ""));
        OrderFixture.await(host);
        host.click(R.id.address_layout);
        // The address chooser is the latest AlertDialog, and item 0 is the first address listed,
        // whose street the later checks expect.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        OrderFixture.await(host);
        assertTrue(OrderFixture.texts(host), OrderFixture.texts(host).contains("望京东路6号"));

        host.click(R.id.invoice_layout);
        OrderFixture.await(host);
        // The invoice chooser is a plain dialog rather than an AlertDialog, so ShadowDialog finds
        // it; its empty-list panel leads to the edit page asserted next.
        ShadowDialog.getLatestDialog().findViewById(R.id.empty_add_title_panel).performClick();
        OrderFixture.await(host);
        assertTrue(host.top() instanceof FlightInvoiceEditActivity);
        ((EditText) host.top().findViewById(R.id.invoice_edit_title)).setText("李四工作室");
        host.click(R.id.invoice_edit_save);
        OrderFixture.await(host);
        host.top().onBackPressed();
        OrderFixture.await(host);
        // host.texts() is a list, so contains needs one view whose whole text is the title, which
        // is stricter than the substring test on OrderFixture.texts.
        assertTrue(OrderFixture.texts(host), host.top() instanceof FlightObtainDeliveryActivity && host.texts().contains("李四工作室"));

        host.click(R.id.pay_reimburse);
        OrderFixture.await(host);
        JsonObject delivery = order.getAsJsonObject("delivery");
        // delivery stays null until the request reaches the server, so the null check must come
        // before any field is read.
        assertTrue(String.valueOf(delivery), delivery != null && delivery.get("contactAddress").getAsString().contains("望京东路6号"));
        assertEquals("张三", delivery.get("contactName").getAsString());
        assertEquals("13800138000", delivery.get("contactMobile").getAsString());
        assertEquals("李四工作室", delivery.get("invoiceTitle").getAsString());

        // Opening the check page on the same order id shows that the stored request is read back
        // from the server.
        host.open(FlightCheckDeliveryActivity.createIntent(order.get("orderid").getAsString()));
        OrderFixture.await(host);
        assertTrue(OrderFixture.texts(host), OrderFixture.texts(host).contains("望京东路6号") && host.texts().contains("李四工作室"));
    }
}
