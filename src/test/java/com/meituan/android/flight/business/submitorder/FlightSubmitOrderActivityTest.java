/*
 * Robolectric tests of the domestic order form, opened from the FARE route against a
 * FlightStubServer whose store holds the placed orders under orders and the user's saved
 * passengers under book:passengers. Passenger rows repeat their view ids, so shown, view and field
 * pick the index-th shown view with an id in layout order. fillForm enters two passengers and a
 * phone, and submit presses the submit button with a real down/up touch. Each test reads the total
 * the form shows, submits, then checks the stored order JSON and the screen that follows (cashier,
 * order page, order list). Teardown logs the user out, so a login made by openSignedIn does not
 * reach the next test.
 */
package com.meituan.android.flight.business.submitorder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.cashier.CashierActivity;
import com.meituan.android.cashier.CashierHelper;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.order.OrderFixture;
import com.meituan.android.flight.business.order.detail.FlightOrderDetailActivity;
import com.meituan.android.flight.business.order.detail.status.FlightOrderDerailPriceDialogFragment;
import com.meituan.android.flight.business.order.list.FlightOrderListActivity;
import com.meituan.android.flight.business.ota.goback.FlightGoBackOtaDetailActivity;
import com.meituan.android.flight.business.submitorder.airlinexproduct.xproduct.XProductSelectActivity;
import com.meituan.android.flight.business.submitorder.dialog.TicketDescPageDialogFragment;
import com.meituan.android.flight.business.submitorder.passenger.FlightPassengerEditActivity;
import com.meituan.android.flight.business.submitorder.passenger.tripcard.FlightTripCardActivity;
import com.meituan.android.flight.business.submitorder.voucher.FlightVoucherVerifyActivity;
import com.meituan.android.flight.business.webview.FlightKNBWebViewActivity;
import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.stubserver.FlightStubServer;
import com.meituan.android.trafficayers.business.city.bean.list.ICityListItem;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.hotel.android.compat.passport.PassportHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The domestic order form, opened as a fare's booking opens it, through to the host's cashier. */
@RunWith(RobolectricTestRunner.class)
public class FlightSubmitOrderActivityTest {
    /** What the fare page puts for seller S1's CA1501 PEK-SHA fare (FlightSubmitOrderActivity.createSubmitOrderIntent). */
    private static final String FARE = "imeituan://www.meituan.com/flight/submit_order?depart=%E5%8C%97%E4%BA%AC"
            + "&arrive=%E4%B8%8A%E6%B5%B7&fn=CA1501&depart_code=PEK&arrive_code=SHA&date=2030-01-08&key_site_number=S1"
            + "&key_site_type=1&key_type=1&goBack=go&depart_city_code=PEK&arrive_city_code=SHA&go_fn=CA1501&back_fn=";
    /**
     * Its store is read for orders and written with saved passengers and seller properties before
     * the form opens.
     */
    private FlightStubServer server;
    private FlightHost host;

    @Before
    public void setUp() throws Exception {
        server = FlightHost.startServer();
        host = new FlightHost();
    }

    @After
    public void tearDown() {
        // Logs out before stopping the server, so the next test starts signed out.
        PassportHelper.getInstance(null).logout(null);
        server.stop();
    }

    /** The shown views with this id, in layout order (each passenger row repeats its ids). */
    private static List<View> shown(View view, int id, List<View> out) {
        // Depth-first with each parent before its children, so the list follows layout order;
        // views inside hidden parents fail isShown and are left out.
        if (view.getId() == id && view.isShown()) {
            out.add(view);
        }
        // The instanceof check in the condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown(((ViewGroup) view).getChildAt(i), id, out);
        }
        return out;
    }

    private TextView field(int id, int index) {
        return (TextView) view(id, index);
    }

    private View view(int id, int index) {
        // Searches the whole decor view; get throws IndexOutOfBoundsException when fewer than
        // index + 1 such views are shown.
        return shown(host.top().getWindow().getDecorView(), id, new ArrayList<View>()).get(index);
    }

    private int total() {
        // The total_price text must be plain digits, or parseInt throws.
        return Integer.parseInt(((TextView) host.top().findViewById(R.id.total_price)).getText().toString());
    }

    /** Opens the form and enters two passengers (the second's ID as given) and the contact's phone. */
    private void fillForm(String secondName, String secondId) {
        host.open(FlightHost.routeIntent(FARE));
        // Waits for the form's first requests before typing, so the typed rows are not replaced
        // afterwards.
        host.waitForServer();
        field(R.id.name_edit, 0).setText("张三");
        field(R.id.credentials_edit, 0).setText("110101199003071233");
        // Adds the second passenger row, whose fields become index 1.
        host.click(R.id.new_passenger_add_layout);
        field(R.id.name_edit, 1).setText(secondName);
        field(R.id.credentials_edit, 1).setText(secondId);
        field(R.id.et_member_tel_num, 0).setText("13800138000");
        // Lets the price requests triggered by the typed data answer before the total is read.
        host.waitForServer();
    }

    /** The submit button submits when its press animation ends. */
    private void submit() {
        View button = host.top().findViewById(R.id.submit);
        long now = SystemClock.uptimeMillis();
        // The down and up events share the same down time; idling 300 ms between them lets the
        // press animation end, which is when the form submits.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 1, 1, 0));
        host.waitForServer();
    }

    /** Gives the contact's phone, then submits the form; answers the total it showed. */
    private int submitWithPhone() {
        field(R.id.et_member_tel_num, 0).setText("13800138000");
        host.waitForServer();
        // Read before submitting, because the submit moves to the cashier.
        int total = total();
        submit();
        return total;
    }

    private List<JsonObject> orders() {
        // Unchecked cast; the store keeps the orders as a list of JSON objects.
        return (List<JsonObject>) server.store.get("orders");
    }

    @Test
    public void twoPassengersAndAContactBookTheFareAndUnpaidLeadsToTheOrder() {
        fillForm("李四", "110105198506154410");
        assertTrue(host.texts().toString(), host.texts().contains("首都国际-虹桥国际"));   // the checked flight's airports
        assertEquals(2 * 800, total());   // per passenger: the fare's 750 and the 50 airport fee
        // The form scrolls above the price bar, which keeps its submit button in view.
        View bar = host.top().findViewById(R.id.bottom_container);
        // The scroll area is taller than the price bar, and the submit button has a width.
        assertTrue(host.top().findViewById(R.id.scroll).getHeight() > bar.getHeight());
        assertTrue(host.top().findViewById(R.id.submit).getWidth() > 0 && bar.getBottom() > 0);
        submit();

        // The order is read before the size check, so with no order the failure is an
        // IndexOutOfBoundsException.
        JsonObject order = orders().get(0);
        assertEquals(1, orders().size());
        assertTrue(order.toString(), order.get("passengers").toString().contains("\"name\":\"张三\"")
                && order.get("passengers").toString().contains("\"cardnum\":\"110105198506154410\""));
        assertEquals("13800138000", order.getAsJsonObject("contact").get("phone").getAsString());
        // A successful submit lands on the cashier, which shows the order number and the ¥1600
        // total.
        Activity cashier = host.top();
        assertTrue(cashier instanceof CashierActivity);
        assertTrue(host.texts().toString(), host.texts().contains("订单号 " + order.get("orderid").getAsString())
                && host.texts().contains("¥1600"));

        // Leaving the cashier unpaid opens the order's own page and closes the form.
        cashier.onBackPressed();
        host.waitForServer();
        // Leaving unpaid opens the /flight/order page for this order id.
        assertEquals("/flight/order", host.top().getIntent().getData().getPath());
        assertEquals(order.get("orderid").getAsString(), host.top().getIntent().getData().getQueryParameter("orderid"));
        // The order keeps the unpaid status.
        assertEquals("unpaid", order.get("status").getAsString());
    }

    /** An ID card number of someone born this many days ago, with its check digit. */
    private static String idBorn(int daysAgo) {
        // The body is 17 digits: the six digits 110101, the birth date as eight digits once the
        // dashes of format are removed, then 123.
        Calendar born = FlightStubServer.today();
        born.add(Calendar.DATE, -daysAgo);
        String body = "110101" + FlightStubServer.format(born).replace("-", "") + "123";
        int sum = 0;
        for (int i = 0; i < body.length(); i++) {
            // Each digit is weighted by its position from idWeights, which must have at least 17
            // entries.
            sum += (body.charAt(i) - '0') * PassengerValidator.idWeights[i];
        }
        // The weighted sum mod 11 selects the check character from idCheckChars, the same tables
        // PassengerValidator checks against.
        return body + PassengerValidator.idCheckChars[sum % 11];
    }

    @Test
    public void anAdultAChildAndAnInfantArePricedEachByTheirTicketThroughToTheOrdersDetail() {
        Calendar day = FlightStubServer.today();
        day.add(Calendar.DATE, 10);
        // The fare's date is moved to 10 days from today, so the passengers' ages are judged
        // against that day.
        host.open(FlightHost.routeIntent(FARE.replace("2030-01-08", FlightStubServer.format(day))));
        host.waitForServer();
        assertTrue(host.texts().toString(), host.texts().contains("儿童婴儿购票说明"));   // seller S1 sells both
        // 8 * 365 days makes an 8-year-old, a child; 180 days makes an infant.
        String[][] passengers = {{"张三", "110101199003071233"}, {"李小四", idBorn(8 * 365)}, {"王小五", idBorn(180)}};
        for (int i = 0; i < passengers.length; i++) {
            // The form opens with one row, so rows are only added from the second passenger on.
            if (i > 0) {
                host.click(R.id.new_passenger_add_layout);
            }
            field(R.id.name_edit, i).setText(passengers[i][0]);
            field(R.id.credentials_edit, i).setText(passengers[i][1]);
        }
        int total = submitWithPhone();

        // The adult pays the ticket and airport fee, the child half the ticket, the infant a tenth.
        JsonObject order = orders().get(0);
        int ticket = order.get("fare").getAsInt();
        // With the 750 fare this is 750 + 50 + 375 + 75 = 1250; integer division rounds the child
        // and infant shares down.
        assertEquals(ticket + 50 + ticket / 2 + ticket / 10, total);
        assertEquals(total, order.get("totalPrice").getAsInt());
        assertTrue(host.texts().toString(), host.top() instanceof CashierActivity && host.texts().contains("¥" + total));
        for (int i = 0; i < passengers.length; i++) {
            // Type codes follow the row order: 0 adult, 1 child, 2 infant.
            assertEquals(String.valueOf(i), order.getAsJsonArray("passengers").get(i).getAsJsonObject().get("type").getAsString());
        }
        host.open(FlightOrderDetailActivity.buildOrderIntent(order.get("orderid").getAsString(), "0"));
        host.waitForServer();
        host.clickText(host.top().getString(R.string.trip_flight_submit_price_detail));
        View prices = OrderFixture.dialog(((FragmentActivity) host.top()).getSupportFragmentManager(), FlightOrderDerailPriceDialogFragment.class)
                .getDialog().getWindow().getDecorView();
        // The adult's price is not listed; only its label is checked.
        List<String> rows = java.util.Arrays.asList("成人票", "儿童票", "¥" + ticket / 2, "婴儿票", "¥" + ticket / 10);
        ArrayList<View> found = new ArrayList<>();
        List<String> shown = new ArrayList<>();
        for (String row : rows) {
            // findViewsWithText appends every view whose text contains the row, so all searches
            // collect into one list.
            prices.findViewsWithText(found, row, View.FIND_VIEWS_WITH_TEXT);
        }
        for (View row : found) {
            shown.add(((TextView) row).getText().toString());
        }
        // containsAll compares whole texts, so each row must be the exact text of some view, not
        // merely part of one.
        assertTrue(shown.toString(), shown.containsAll(rows));
    }

    @Test
    public void aChildAddedThroughThePassengerEditorIsPricedAsAChildOnTheFormAndInTheOrder() {
        openSignedIn("李四", "110105198506154410");   // a user with a saved passenger gets the passenger cells and their 新增
        String[][] passengers = {{"张三", "110101199003071233"}, {"李小四", idBorn(8 * 365)}};
        for (String[] passenger : passengers) {
            ((View) host.shownText("新增").getParent()).performClick();
            // Settling opens the passenger editor.
            host.settle();
            ((EditText) host.top().findViewById(R.id.tv_editpass_name)).setText(passenger[0]);
            ((EditText) host.top().findViewById(R.id.custom_editpass_cardnum)).setText(passenger[1]);
            // The editor's title button saves the passenger and returns to the form.
            host.click(R.id.title_right);
            host.waitForServer();
        }
        int total = submitWithPhone();

        // The saved child comes back from the editor typed by its birth date: half the ticket, no airport fee.
        JsonObject order = orders().get(0);
        int ticket = order.get("fare").getAsInt();
        // With the 750 fare: 750 + 50 + 375 = 1175, since the child pays no airport fee.
        assertEquals(ticket + 50 + ticket / 2, total);
        assertEquals(total, order.get("totalPrice").getAsInt());
        assertEquals("1", order.getAsJsonArray("passengers").get(1).getAsJsonObject().get("type").getAsString());
        assertTrue(host.texts().toString(), host.top() instanceof CashierActivity && host.texts().contains("¥" + total));
    }

    @Test
    public void savedPassengersAreChosenFromTheirCellsAndTheNewestOrdersComeChosenOnTheNextForm() {
        String fare = openSignedIn("李四", "110105198506154410", "李小四", idBorn(8 * 365));   // an adult and an 8-year-old in the user's book
        // No saved passenger starts chosen, so the total is 0.
        assertEquals(0, total());
        for (String name : new String[]{"李四", "李小四"}) {
            ((View) host.shownText(name).getParent()).performClick();
            // Tapping a cell's parent chooses that passenger, and the wait lets the price update.
            host.waitForServer();
        }
        assertTrue(host.texts().toString(), host.texts().contains("共2人"));   // the price bar counts the chosen passengers
        int total = submitWithPhone();

        // The child's cell is priced at the child's ticket; the next form starts with this order's passengers chosen.
        int ticket = orders().get(0).get("fare").getAsInt();
        assertEquals(ticket + 50 + ticket / 2, total);
        assertEquals(total, orders().get(0).get("totalPrice").getAsInt());
        // The same route URL reopens the form; the last order's passengers come chosen, so the
        // total matches.
        host.open(FlightHost.routeIntent(fare));
        host.waitForServer();
        assertEquals(total, total());
    }

    @Test
    public void anAdultTypedAndSavedByLeavingTheFormIsOrderedThenComesChosenOnTheNextForm() {
        String fare = openSignedIn();   // a new user: leaving saves the typed passengers to the book
        field(R.id.name_edit, 0).setText("张三");
        field(R.id.credentials_edit, 0).setText("110101199003071233");
        // Back shows the leave dialog; its negative button leaves, which saves the typed
        // passenger.
        host.clickBack();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();   // 离开
        host.waitForServer();
        host.open(FlightHost.routeIntent(fare));
        host.waitForServer();
        int total = submitWithPhone();   // the form sends him from its own copy, without the book's sid

        // The stored total matches the form's, although the passenger was sent without the saved
        // book's sid.
        assertEquals(total, orders().get(0).get("totalPrice").getAsInt());
        host.open(FlightHost.routeIntent(fare));
        host.waitForServer();
        assertEquals(total, total());
    }

    /** Signs the user in with these saved passengers (name, ID pairs), opens the S1 fare's form 10 days out and answers its route. */
    private String openSignedIn(String... passengers) {
        // Signs in with null arguments; teardown's logout undoes it.
        PassportHelper.getInstance(RuntimeEnvironment.getApplication()).login(null, (PassportHelper.LoginCallback) null);
        JsonArray saved = new JsonArray();
        // Steps over name and ID pairs, giving sids P0, P2 and so on; an odd argument count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < passengers.length; i += 2) {
            saved.add(new JsonParser().parse("{\"sid\":\"P" + i + "\",\"name\":\"" + passengers[i] + "\",\"cardtype\":\"0\",\"cardnum\":\"" + passengers[i + 1] + "\"}"));
        }
        // The saved book must be in the store before the form opens, since the form asks for it on
        // opening.
        server.store.put("book:passengers", saved);
        Calendar day = FlightStubServer.today();
        day.add(Calendar.DATE, 10);
        // The returned URL lets the test reopen the same form later.
        String fare = FARE.replace("2030-01-08", FlightStubServer.format(day));
        host.open(FlightHost.routeIntent(fare));
        host.waitForServer();
        return fare;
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
        // The forward date is the same day, formatted by TimeUtils.formatDate.
        flight.setForwardDate(TimeUtils.formatDate(day));
        return flight;
    }

    @Test
    public void roundTripFareIsCheckedForBothLegsAndOrdersBothFlights() {
        // Outbound five days from today, return three days after that.
        long go = TimeUtils.getToday().getTimeInMillis() + 5 * 86400000L;
        long back = go + 3 * 86400000L;
        Intent fares = FlightGoBackOtaDetailActivity.createDetailIntent(RuntimeEnvironment.getApplication(),
                leg("CA1501", "BJS", "北京", "SHA", "上海", go), leg("MU5101", "SHA", "上海", "BJS", "北京", back), "BJS", "SHA", "rt_pj");
        // The route intent gets the detail intent's extras, since the two legs travel as extras,
        // not in the URL.
        host.open(FlightHost.routeIntent(fares.getData().toString()).putExtras(fares));
        host.waitForServer();
        List<String> texts = host.texts();
        // Takes the price text listed just before the first 预订; this depends on the texts' layout
        // order.
        int fare = Integer.parseInt(texts.get(texts.indexOf("预订") - 1));   // the cheapest seller's, for both flights
        host.click(R.id.order);
        host.waitForServer();

        // The form's round-trip check shows both flights and prices the pair with both airport fees.
        texts = host.texts();
        // Two legs give two 50 airport fees, shown as 机建¥100.
        assertTrue(texts.toString(), texts.contains("08:00") && texts.contains("09:00") && texts.contains("机建¥100"));
        // Its leave dialog names the pair's fare; staying keeps the form.
        host.clickBack();
        AlertDialog leave = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("¥" + fare + "的机票仅剩9张，确定要离开吗？", shadowOf(leave).getMessage().toString());
        // The positive button stays on the form.
        leave.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        field(R.id.name_edit, 0).setText("张三");
        field(R.id.credentials_edit, 0).setText("110101199003071233");
        field(R.id.et_member_tel_num, 0).setText("13800138000");
        host.waitForServer();
        // The pair's fare plus both airport fees for one passenger.
        assertEquals(fare + 100, total());
        submit();

        JsonObject order = orders().get(0);
        assertEquals("CA1501", order.getAsJsonObject("forward").get("fn").getAsString());
        assertEquals("MU5101", order.getAsJsonObject("backward").get("fn").getAsString());
        assertEquals(fare + 100, order.get("totalPrice").getAsInt());
        assertTrue(order.toString(), order.get("passengers").toString().contains("\"name\":\"张三\""));

        // The order list shows it as a round trip, each way with its date and time.
        host.open(FlightOrderListActivity.buildIntent(true));
        host.waitForServer();
        assertTrue(host.texts().toString(), host.texts().contains("去程 " + TimeUtils.formatDate(go) + " 08:00")
                && host.texts().contains("返程 " + TimeUtils.formatDate(back) + " 09:00"));
    }

    @Test
    public void theHeadersRuleLinksOpenTheSellersRefundAndChildRows() {
        host.open(FlightHost.routeIntent(FARE));
        host.waitForServer();
        int[] links = {R.id.refund_text, R.id.child_text};
        // 20% of the 750 fare is 150.
        String[] rows = {"起飞前收取票面价20%（¥150）", "儿童票"};   // S1's refund fee on the 750 fare; its child row
        for (int i = 0; i < links.length; i++) {
            host.click(links[i]);
            TicketDescPageDialogFragment dialog = OrderFixture.dialog(((FragmentActivity) host.top()).getSupportFragmentManager(), TicketDescPageDialogFragment.class);
            // Link i opens the rule pager on page i.
            assertEquals(i, dialog.viewPager.getCurrentItem());
            ArrayList<View> found = new ArrayList<>();
            dialog.getDialog().getWindow().getDecorView().findViewsWithText(found, rows[i], View.FIND_VIEWS_WITH_TEXT);
            assertFalse(rows[i], found.isEmpty());
            // Dismissed and settled before the next link, so the next lookup finds the new dialog.
            dialog.dismiss();
            host.settle();
        }
    }

    @Test
    public void insuranceIsPricedAndPaidWithTheOrder() throws Exception {
        fillForm("李四", "110105198506154410");
        view(R.id.insurance_checkbox_layout, 0).performClick();   // accident insurance: 30 a passenger
        host.waitForServer();
        // Two passengers at 30 each add 60.
        assertEquals(1600 + 2 * 30, total());
        view(R.id.insurance_checkbox_layout, 0).performClick();
        host.waitForServer();
        assertEquals(1600, total());
        // Ticked again, so insurance stays in the 1660 the rest of the test builds on.
        view(R.id.insurance_checkbox_layout, 0).performClick();
        host.waitForServer();
        // Reimbursement with an address, then taken back: its express fee leaves the total and the order.
        host.click(R.id.reimbursement_checkbox_layout);
        host.waitForServer();
        OrderFixture.enterShanghaiAddress(host);
        host.waitForServer();
        // The Shanghai address adds an express fee of 20.
        assertEquals(1660 + 20, total());
        host.click(R.id.reimbursement_checkbox_layout);
        host.waitForServer();
        assertEquals(1660, total());
        submit();

        JsonObject order = orders().get(0);
        // With reimbursement unticked, the order carries an express fee of 0.
        assertEquals(0, order.get("express").getAsInt());
        assertEquals(1660, order.get("totalPrice").getAsInt());
        // The trade number from the cashier intent is marked paid, so leaving the cashier leads to
        // the success page.
        CashierHelper.markPaid(host.top().getIntent().getStringExtra(CashierHelper.EXTRA_TRADE_NUMBER));
        host.top().onBackPressed();
        host.waitForServer();
        // The result page's url query carries the status and the order id.
        String page = host.top().getIntent().getData().getQueryParameter("url");
        assertTrue(page, page.contains("status=success") && page.contains("orderid=" + order.get("orderid").getAsString()));
        assertEquals("paid", order.get("status").getAsString());
    }

    @Test
    public void theTermsLineNamesTheTickedInsurances() {
        fillForm("李四", "110105198506154410");
        TextView terms = (TextView) host.top().findViewById(R.id.bottom_content_tip);
        view(R.id.insurance_checkbox_layout, 0).performClick();   // 航空意外险
        host.waitForServer();
        // Ticking insurance puts its name before 购票说明 in the terms line; unticking removes it.
        assertTrue(terms.getText().toString(), terms.getText().toString().startsWith("我已阅读并同意航空意外险、购票说明"));
        view(R.id.insurance_checkbox_layout, 0).performClick();
        host.waitForServer();
        assertTrue(terms.getText().toString(), terms.getText().toString().startsWith("我已阅读并同意购票说明"));
    }

    @Test
    public void anInvalidIdOrAnEmptyNameIsRefusedWithItsMessage() {
        // The last digit does not match the check digit computed by the idBorn scheme.
        fillForm("李四", "110105198506154411");   // wrong check digit
        submit();
        // Nothing is stored while the form shows the error.
        assertTrue(orders().isEmpty());
        assertTrue(host.texts().toString(), host.texts().contains(host.top().getString(R.string.trip_flight_error_id_formalerr)));

        // With a valid ID and no name, the empty-name message is expected instead.
        field(R.id.credentials_edit, 1).setText("110105198506154410");
        field(R.id.name_edit, 1).setText("");
        submit();
        assertTrue(orders().isEmpty());
        assertTrue(host.texts().toString(), host.texts().contains(host.top().getString(R.string.trip_flight_error_empty_name)));
    }

    @Test
    public void anAirlineProductAndAVoucherMoveTheTotalAndReachTheOrder() {
        fillForm("李四", "110105198506154410");
        view(R.id.airline_x_content, 0).performClick();   // 逾重行李: its choice page, a tab per category
        host.settle();
        assertTrue(host.top() instanceof XProductSelectActivity);
        assertTrue(host.texts().toString(), host.texts().containsAll(java.util.Arrays.asList("逾重行李", "机上餐食", "预付费行李5公斤")));
        RecyclerView products = (RecyclerView) host.top().findViewById(R.id.rv_right_content);
        // Measured and laid out explicitly so the RecyclerView creates its rows and getChildAt(0)
        // returns one.
        products.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        products.layout(0, 0, 1080, 1500);
        products.getChildAt(0).performClick();             // 预付费行李5公斤, 60, for the first passenger
        // Closing the choice page returns to the form with the choice.
        host.click(R.id.btn_know_close);
        host.waitForServer();
        // The 60 baggage product is added to the two-passenger 1600.
        assertEquals(1600 + 60, total());
        assertTrue(host.texts().toString(), host.texts().contains("5公斤x1"));

        host.shownText("优惠券").performClick();
        host.waitForServer();
        assertTrue(host.top() instanceof FlightVoucherVerifyActivity);
        // The coupon with a 3000 minimum is disabled at this total.
        assertFalse(host.shownText("满3000减200").isEnabled());     // below its minimum
        ((CheckBox) host.shownText("机票立减券 ¥30")).setChecked(true);
        // The voucher page's own submit button confirms the coupon.
        host.click(R.id.submit);
        host.waitForServer();
        // 1660 - 30 = 1630.
        assertEquals(1660 - 30, total());
        assertTrue(host.texts().toString(), host.texts().contains("机票立减券 ¥30"));
        submit();

        JsonObject order = orders().get(0);
        assertEquals(1630, order.get("totalPrice").getAsInt());
        assertEquals("C30", order.get("coupon").getAsString());
        assertEquals("BAG5", order.getAsJsonArray("xProducts").get(0).getAsJsonObject().get("ruleId").getAsString());
        assertEquals("张三", order.getAsJsonArray("passengers").get(0).getAsJsonObject().get("name").getAsString());
        // Only the first passenger carries products.
        assertTrue(order.toString(), order.getAsJsonArray("passengers").get(0).getAsJsonObject().has("products")
                && !order.getAsJsonArray("passengers").get(1).getAsJsonObject().has("products"));
    }

    @Test
    public void aTripCardOfTheFlightsAirlineIsChosenForANewPassengerAndReachesTheOrder() {
        PassportHelper.getInstance(RuntimeEnvironment.getApplication()).login(null, (PassportHelper.LoginCallback) null);
        JsonArray saved = new JsonArray();   // a user with a saved passenger gets the passenger cells and their 新增
        saved.add(new JsonParser().parse("{\"sid\":\"P1\",\"name\":\"李四\",\"cardtype\":\"0\",\"cardnum\":\"110105198506154410\"}"));
        server.store.put("book:passengers", saved);
        host.open(FlightHost.routeIntent(FARE));
        host.waitForServer();
        ((View) host.shownText("新增").getParent()).performClick();
        host.settle();
        assertTrue(host.top() instanceof FlightPassengerEditActivity);
        ((EditText) host.top().findViewById(R.id.tv_editpass_name)).setText("张三");
        ((EditText) host.top().findViewById(R.id.custom_editpass_cardnum)).setText("440304199001011233");
        host.click(R.id.rl_frequent_traveller_top_item);
        // Opens the card list for the flight's card slot.
        host.click(R.id.tv_editpass_fn_card_name_1);   // CA1501: Air China's card, chosen from the card list
        host.waitForServer();
        assertTrue(host.top() instanceof FlightTripCardActivity);
        ListView cards = host.shownList();
        // Checks every row and clicks each one whose card type matches; rows without a result item
        // are skipped.
        for (int i = 0; i < cards.getAdapter().getCount(); i++) {
            Object card = ((ICityListItem) cards.getAdapter().getItem(i)).getResultItem();
            if (card != null && "国航知音卡".equals(((PlanePassengerData.TripCard) card).getType())) {
                cards.performItemClick(null, i, i);
            }
        }
        host.settle();
        // The chosen card's name is shown in the slot.
        assertEquals("国航知音卡", ((TextView) host.top().findViewById(R.id.tv_editpass_fn_card_name_1)).getText().toString());
        ((EditText) host.top().findViewById(R.id.et_fn_card_num_1)).setText("CA123456789");
        // Saving the passenger returns to the form.
        host.click(R.id.title_right);
        host.waitForServer();
        field(R.id.et_member_tel_num, 0).setText("13800138000");
        submit();

        // The first passenger's first ffpCard entry holds the card type and number.
        JsonObject card = orders().get(0).getAsJsonArray("passengers").get(0).getAsJsonObject().getAsJsonArray("ffpCard").get(0).getAsJsonObject();
        assertEquals("国航知音卡", card.get("type").getAsString());
        assertEquals("CA123456789", card.get("no").getAsString());
    }

    @Test
    public void aShortOrEmptyContactPhoneIsRefusedWithItsMessage() {
        fillForm("李四", "110105198506154410");
        // Seven digits is too short for a phone number.
        field(R.id.et_member_tel_num, 0).setText("1391234");
        submit();
        assertTrue(orders().isEmpty());
        assertTrue(host.texts().toString(), host.texts().contains(host.top().getString(R.string.trip_flight_dh_mobile_length_invalid)));

        // An empty phone gets a different message from a short one.
        field(R.id.et_member_tel_num, 0).setText("");
        submit();
        assertTrue(orders().isEmpty());
        assertTrue(host.texts().toString(), host.texts().contains(host.top().getString(R.string.trip_flight_dh_mobile_not_null)));
    }

    @Test
    public void reimbursementPostsTheItineraryToTheChosenAddressForItsExpressFee() throws Exception {
        fillForm("李四", "110105198506154410");
        host.click(R.id.reimbursement_checkbox_layout);
        host.waitForServer();
        // An address in Beijing, named from its region: the local express fee, shown as it is charged.
        OrderFixture.enterAddress(host, 1);
        host.waitForServer();
        // The Beijing address is shown with a local express fee of 10.
        assertTrue(host.texts().toString(), host.texts().contains("北京北京市海淀区世纪大道100号") && host.texts().contains("快递  ¥10"));
        assertEquals(1600 + 10, total());

        // A new address in Shanghai, entered on the address page.
        OrderFixture.enterShanghaiAddress(host);
        host.waitForServer();
        // The new Shanghai address replaces it, with a fee of 20.
        assertTrue(host.texts().toString(), host.texts().contains("王五  13900139000")
                && host.texts().contains("上海上海市浦东新区世纪大道100号") && host.texts().contains("快递  ¥20"));
        assertEquals(1600 + 20, total());
        submit();

        JsonObject order = orders().get(0);
        assertEquals("世纪大道100号", order.getAsJsonObject("address").get("address").getAsString());
        // The district is stored as a number.
        assertEquals(310115, order.getAsJsonObject("address").get("district").getAsInt());
        // Kind and date are joined with one space so both are checked in one comparison.
        assertEquals("2 2030-01-11", order.getAsJsonObject("delivery").get("deliveryKind").getAsString() + " " + order.getAsJsonObject("delivery").get("deliveryDate").getAsString());
        assertEquals(20, order.get("express").getAsInt());
        assertEquals(1620, order.get("totalPrice").getAsInt());
    }

    @Test
    public void backIconAsksThroughTheLeaveDialogThenLeavesTheForm() {
        Activity form = host.open(FlightHost.routeIntent(FARE));
        host.waitForServer();
        host.clickBack();
        AlertDialog leave = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The dialog is up and the form still open until a button is pressed.
        assertTrue(leave.isShowing() && !form.isFinishing());
        // The negative button leaves and finishes the form.
        leave.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.settle();
        assertTrue(form.isFinishing());
    }

    @Test
    public void anAddressWithoutARegionIsRefusedOnTheAddressPage() throws Exception {
        host.open(FlightHost.routeIntent(FARE));
        host.waitForServer();
        host.click(R.id.reimbursement_checkbox_layout);
        host.waitForServer();
        // host.click returns the activity the click opened, here the address editor.
        Activity edit = host.click(R.id.address_layout);
        ((TextView) edit.findViewById(R.id.tv_edit_address_name)).setText("王五");
        ((TextView) edit.findViewById(R.id.tv_edit_address_phone)).setText("13900139000");
        ((TextView) edit.findViewById(R.id.tv_edit_address_detail)).setText("世纪大道100号");
        // Done is pressed with name, phone and detail filled but no region.
        OrderFixture.clickText(host, edit.getString(R.string.trip_flight_done));
        assertFalse(edit.isFinishing());
        // The editor stays open and shows the region-missing alert.
        assertEquals(edit.getString(R.string.trip_hplus_contacts_error_region_empty),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aPassportNumberPastedInLowerCaseIsKeptInUpperCase() {
        host.open(FlightHost.routeIntent(FARE));
        host.waitForServer();
        view(R.id.ll_credentials, 0).performClick();
        // Chooses item 1 of the credential-type list.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);   // 护照
        host.settle();
        field(R.id.credentials_edit, 0).setText("e12345678");
        // Lower-case letters in the number are turned to upper case.
        assertEquals("E12345678", field(R.id.credentials_edit, 0).getText().toString());
    }

    @Test
    public void theAdultOfTheLastOrderComesChosenAndTheSeatEntryOpensTheSeatPageForHim() {
        String fare = openSignedIn("李四", "110105198506154410");
        // Taps the saved passenger's cell to choose him before submitting.
        host.tap((View) host.shownText("李四").getParent());
        submitWithPhone();
        // The next form opens with him already chosen.
        host.open(FlightHost.routeIntent(fare));   // the next form comes with him chosen
        host.waitForServer();
        View seat = host.view(R.id.choose_seat_layout);
        // Scrolls the seat entry into view at once, so the tap lands on it.
        seat.requestRectangleOnScreen(new Rect(0, 0, seat.getWidth(), seat.getHeight()), true);
        host.settle();
        host.tap(seat);
        // He is counted as an adult on the flight's date, so the seat page opens for one passenger.
        assertTrue(host.texts().toString(), host.top() instanceof FlightKNBWebViewActivity);
        // The passenger count is read from the passengers parameter of the URL in the page's url
        // parameter.
        assertEquals("1", Uri.parse(host.top().getIntent().getData().getQueryParameter("url")).getQueryParameter("passengers"));
    }

    /** A seller whose fare check turns the pre-first price on and sends no invalid price with it: the form still takes the passengers. */
    @Test
    public void aFareCheckedByThePreFirstPriceWithoutAnInvalidPriceStillTakesThePassengers() {
        // The seller's JSON in the server gets preFirstPrice before the form asks for its fare
        // check.
        server.seller("S1").addProperty("preFirstPrice", true);
        fillForm("李四", "110105198506154410");
        assertTrue(host.texts().toString(), host.texts().containsAll(java.util.Arrays.asList("首都国际-虹桥国际", "张三", "李四", "提交订单")));
    }
}
