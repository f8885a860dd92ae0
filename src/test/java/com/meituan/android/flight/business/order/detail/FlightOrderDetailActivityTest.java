package com.meituan.android.flight.business.order.detail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.dialog.FlightWithTitleDialogFragment;
import com.meituan.android.flight.business.order.OrderFixture;
import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.flight.stubserver.FlightStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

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
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OrderFixture.await(host);

        assertEquals("cancelled", order.get("status").getAsString());
        String page = OrderFixture.texts(host);
        assertTrue(page, page.contains("已取消") && !page.contains("取消订单") && !page.contains("去支付"));
    }

    private static FlightWithTitleDialogFragment termsDialog(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            FlightWithTitleDialogFragment found = fragment instanceof FlightWithTitleDialogFragment ? (FlightWithTitleDialogFragment) fragment
                    : termsDialog(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theRefundAndChangeLinkOpensTheSellersTerms() throws Exception {
        JsonObject order = OrderFixture.submitOrder(server);
        host.open(FlightOrderDetailActivity.buildOrderIntent(order.get("orderid").getAsString(), "0"));
        OrderFixture.await(host);
        // The flight card opens up to show its details, the terms link among them.
        host.top().findViewById(R.id.ll_card_up).performClick();
        OrderFixture.clickText(host, "退改签");
        View terms = termsDialog(((FragmentActivity) host.top()).getSupportFragmentManager()).getDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        // Seller S1 keeps 20% of the ticket for a refund and 10% for a change.
        terms.findViewsWithText(found, "起飞前收取票面价20%", View.FIND_VIEWS_WITH_TEXT);
        terms.findViewsWithText(found, "起飞前收取票面价10%", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, found.size());
    }
}
