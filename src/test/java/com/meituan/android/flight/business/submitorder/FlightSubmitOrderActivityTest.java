package com.meituan.android.flight.business.submitorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meituan.android.cashier.CashierActivity;
import com.meituan.android.cashier.CashierHelper;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.order.list.FlightOrderListActivity;
import com.meituan.android.flight.business.ota.goback.FlightGoBackOtaDetailActivity;
import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.stubserver.FlightStubServer;
import com.meituan.android.trafficayers.utils.TimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The domestic order form, opened as a fare's booking opens it, through to the host's cashier. */
@RunWith(RobolectricTestRunner.class)
public class FlightSubmitOrderActivityTest {
    /** What the fare page puts for seller S1's CA1501 PEK-SHA fare (FlightSubmitOrderActivity.createSubmitOrderIntent). */
    private static final String FARE = "imeituan://www.meituan.com/flight/submit_order?depart=%E5%8C%97%E4%BA%AC"
            + "&arrive=%E4%B8%8A%E6%B5%B7&fn=CA1501&depart_code=PEK&arrive_code=SHA&date=2030-01-08&key_site_number=S1"
            + "&key_site_type=1&key_type=1&goBack=go&depart_city_code=PEK&arrive_city_code=SHA&go_fn=CA1501&back_fn=";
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

    private void waitForServer() {
        for (int i = 0; i < 15; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            host.settle();
        }
    }

    /** The shown views with this id, in layout order (each passenger row repeats its ids). */
    private static List<View> shown(View view, int id, List<View> out) {
        if (view.getId() == id && view.isShown()) {
            out.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown(((ViewGroup) view).getChildAt(i), id, out);
        }
        return out;
    }

    private TextView field(int id, int index) {
        return (TextView) view(id, index);
    }

    private View view(int id, int index) {
        return shown(host.top().getWindow().getDecorView(), id, new ArrayList<View>()).get(index);
    }

    private int total() {
        return Integer.parseInt(((TextView) host.top().findViewById(R.id.total_price)).getText().toString());
    }

    /** Opens the form and enters two passengers (the second's ID as given) and the contact's phone. */
    private void fillForm(String secondName, String secondId) {
        host.open(FlightHost.routeIntent(FARE));
        waitForServer();
        field(R.id.name_edit, 0).setText("张三");
        field(R.id.credentials_edit, 0).setText("110101199003071233");
        host.click(R.id.new_passenger_add_layout);
        field(R.id.name_edit, 1).setText(secondName);
        field(R.id.credentials_edit, 1).setText(secondId);
        field(R.id.et_member_tel_num, 0).setText("13800138000");
        waitForServer();
    }

    /** The submit button submits when its press animation ends. */
    private void submit() {
        View button = host.top().findViewById(R.id.submit);
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 1, 1, 0));
        waitForServer();
    }

    private List<JsonObject> orders() {
        return (List<JsonObject>) server.store.get("orders");
    }

    @Test
    public void twoPassengersAndAContactBookTheFareAndUnpaidLeadsToTheOrder() {
        fillForm("李四", "110105198506154410");
        assertTrue(host.texts().toString(), host.texts().contains("首都国际-虹桥国际"));   // the checked flight's airports
        assertEquals(2 * 800, total());   // per passenger: the fare's 750 and the 50 airport fee
        submit();

        JsonObject order = orders().get(0);
        assertEquals(1, orders().size());
        assertTrue(order.toString(), order.get("passengers").toString().contains("\"name\":\"张三\"")
                && order.get("passengers").toString().contains("\"cardnum\":\"110105198506154410\""));
        assertEquals("13800138000", order.getAsJsonObject("contact").get("phone").getAsString());
        Activity cashier = host.top();
        assertTrue(cashier instanceof CashierActivity);
        assertTrue(host.texts().toString(), host.texts().contains("订单号 " + order.get("orderid").getAsString())
                && host.texts().contains("¥1600"));

        // Leaving the cashier unpaid opens the order's own page and closes the form.
        cashier.onBackPressed();
        waitForServer();
        assertEquals("/flight/order", host.top().getIntent().getData().getPath());
        assertEquals(order.get("orderid").getAsString(), host.top().getIntent().getData().getQueryParameter("orderid"));
        assertEquals("unpaid", order.get("status").getAsString());
    }

    /** A leg as the round-trip list hands it to the fare page (FlightVo.convert2OtaFlightInfo). */
    private static OtaFlightInfo leg(String fn, String from, String depart, String to, String arrive, long day) {
        OtaFlightInfo flight = new OtaFlightInfo();
        flight.setFn(fn);
        flight.setDepartCityCode(from);
        flight.setArriveCityCode(to);
        flight.setDepart(depart);
        flight.setArrive(arrive);
        flight.setDate(day);
        flight.setForwardDate(TimeUtils.formatDate(day));
        return flight;
    }

    @Test
    public void roundTripFareIsCheckedForBothLegsAndOrdersBothFlights() {
        long go = TimeUtils.getToday().getTimeInMillis() + 5 * 86400000L;
        long back = go + 3 * 86400000L;
        Intent fares = FlightGoBackOtaDetailActivity.createDetailIntent(RuntimeEnvironment.getApplication(),
                leg("CA1501", "BJS", "北京", "SHA", "上海", go), leg("MU5101", "SHA", "上海", "BJS", "北京", back), "BJS", "SHA", "rt_pj");
        host.open(FlightHost.routeIntent(fares.getData().toString()).putExtras(fares));
        waitForServer();
        List<String> texts = host.texts();
        int fare = Integer.parseInt(texts.get(texts.indexOf("预订") - 1));   // the cheapest seller's, for both flights
        host.click(R.id.order);
        waitForServer();

        // The form's round-trip check shows both flights and prices the pair with both airport fees.
        texts = host.texts();
        assertTrue(texts.toString(), texts.contains("08:00") && texts.contains("09:00") && texts.contains("机建¥100"));
        field(R.id.name_edit, 0).setText("张三");
        field(R.id.credentials_edit, 0).setText("110101199003071233");
        field(R.id.et_member_tel_num, 0).setText("13800138000");
        waitForServer();
        assertEquals(fare + 100, total());
        submit();

        JsonObject order = orders().get(0);
        assertEquals("CA1501", order.getAsJsonObject("forward").get("fn").getAsString());
        assertEquals("MU5101", order.getAsJsonObject("backward").get("fn").getAsString());
        assertEquals(fare + 100, order.get("totalPrice").getAsInt());
        assertTrue(order.toString(), order.get("passengers").toString().contains("\"name\":\"张三\""));

        // The order list shows it as a round trip, each way with its date and time.
        host.open(FlightOrderListActivity.buildIntent(true));
        waitForServer();
        assertTrue(host.texts().toString(), host.texts().contains("去程 " + TimeUtils.formatDate(go) + " 08:00")
                && host.texts().contains("返程 " + TimeUtils.formatDate(back) + " 09:00"));
    }

    @Test
    public void insuranceIsPricedAndPaidWithTheOrder() {
        fillForm("李四", "110105198506154410");
        view(R.id.insurance_checkbox_layout, 0).performClick();   // accident insurance: 30 a passenger
        waitForServer();
        assertEquals(1600 + 2 * 30, total());
        view(R.id.insurance_checkbox_layout, 0).performClick();
        waitForServer();
        assertEquals(1600, total());
        view(R.id.insurance_checkbox_layout, 0).performClick();
        waitForServer();
        submit();

        JsonObject order = orders().get(0);
        assertEquals(1660, order.get("totalPrice").getAsInt());
        CashierHelper.markPaid(host.top().getIntent().getStringExtra(CashierHelper.EXTRA_TRADE_NUMBER));
        host.top().onBackPressed();
        waitForServer();
        String page = host.top().getIntent().getData().getQueryParameter("url");
        assertTrue(page, page.contains("status=success") && page.contains("orderid=" + order.get("orderid").getAsString()));
        assertEquals("paid", order.get("status").getAsString());
    }

    @Test
    public void anInvalidIdOrAnEmptyNameIsRefusedWithItsMessage() {
        fillForm("李四", "110105198506154411");   // wrong check digit
        submit();
        assertTrue(orders().isEmpty());
        assertTrue(host.texts().toString(), host.texts().contains(host.top().getString(R.string.trip_flight_error_id_formalerr)));

        field(R.id.credentials_edit, 1).setText("110105198506154410");
        field(R.id.name_edit, 1).setText("");
        submit();
        assertTrue(orders().isEmpty());
        assertTrue(host.texts().toString(), host.texts().contains(host.top().getString(R.string.trip_flight_error_empty_name)));
    }
}
