/*
 * Robolectric tests walk the international booking form, reached through the flight list, the
 * first row's fare detail and its book button, against a stub server started before each test.
 * Helpers open the form, add a passenger through the passport editor and read the orders the stub
 * stored. Each test can then check both the screen and what the app sent. The tests cover a full
 * order that reaches the cashier, the insurance description dialog, leaving the cashier, refusals
 * for a missing passenger or unagreed terms, signing in from the header, and a signed-in user's
 * saved passengers. After each test the user is logged out and the server stopped.
 */
package com.meituan.android.flight.business.internation.submit;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.cashier.CashierActivity;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.internation.submit.passenger.FlightNewPassengerEditActivity;
import com.meituan.android.flight.business.internation.submit.passenger.PassengerItemLayout;
import com.meituan.android.flight.business.order.OrderFixture;
import com.meituan.android.flight.business.order.list.FlightOrderListActivity;
import com.meituan.android.flight.business.submitorder.dialog.InsuranceDescDialogFragment;
import com.meituan.android.flight.business.submitorder.passenger.FlightPassengerChooseFragmentDialog;
import com.meituan.android.flight.business.webview.FlightKNBWebViewActivity;
import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.flight.stubserver.FlightStubServer;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.hotel.android.compat.passport.PassportHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Booking an international fare: from the list's flight to its fare, a passenger and the order. */
@RunWith(RobolectricTestRunner.class)
public class FlightINTLSubmitActivityTest {
    private FlightStubServer server;
    /**
     * JUnit makes a new test instance for every test method, so each test gets its own FlightHost.
     */
    private final FlightHost host = new FlightHost();

    @Before
    public void startServer() throws Exception {
        server = FlightHost.startServer();
    }

    @After
    public void stopServer() {
        // Some tests sign in through R.id.login, so a logout runs before the server is stopped.
        PassportHelper.getInstance(null).logout(null);
        System.clearProperty(FlightStubServer.BASE_PROPERTY);
        server.stop();
    }

    /**
     * Clicks a view on the top screen, then waits once for the server, since most clicks here
     * fetch or post.
     */
    private void click(int id) {
        host.top().findViewById(id).performClick();
        host.waitForServer();
    }

    /** The cheapest fare of Shanghai - Tokyo in 20 days, opened from the list as the home card's search does. */
    private Activity openCheapestFare() {
        return openCheapestFare(TimeUtils.formatDate(TimeUtils.getToday().getTimeInMillis() + 20 * TimeUtils.ONE_DAY));
    }

    private Activity openCheapestFare(String date) {
        // A one-way route (type=0, empty backwardDate). After one wait the first row is clicked;
        // after another, the fare's book button opens the form.
        host.open(FlightHost.routeIntent("imeituan://www.meituan.com/flight/internation_list?arriveCode=TYO&departCode=SHA"
                + "&arriveName=东京&departName=上海&forwardDate=" + date + "&backwardDate=&type=0"));
        host.waitForServer();
        ListView flights = (ListView) host.top().findViewById(R.id.intl_flight_list);
        flights.performItemClick(flights.getChildAt(0), 0, 0);
        host.waitForServer();
        click(R.id.intl_fare_book);
        return host.top();
    }

    private void addPassenger(String cardNum) {
        // Opens the passport editor and fills every row it checks, with a passport as the card;
        // title_right then saves and returns to the form.
        click(R.id.intl_add_passenger);
        Activity editor = host.top();
        assertTrue(editor instanceof FlightNewPassengerEditActivity);
        ((PassengerItemLayout) editor.findViewById(R.id.last_name)).setRightEditText("zhang");
        ((PassengerItemLayout) editor.findViewById(R.id.first_name)).setRightEditText("san");
        ((PassengerItemLayout) editor.findViewById(R.id.sex)).findViewById(R.id.man).performClick();
        ((PassengerItemLayout) editor.findViewById(R.id.birthday)).setRightSelectText("1990-01-05");
        ((PassengerItemLayout) editor.findViewById(R.id.country)).setRightSelectText("中国");
        ((PassengerItemLayout) editor.findViewById(R.id.issue_at)).setRightSelectText("中国");
        ((PassengerItemLayout) editor.findViewById(R.id.card_type)).setRightSelectText("护照");
        ((PassengerItemLayout) editor.findViewById(R.id.card_validity)).setRightSelectText("2030-01-01");
        ((PassengerItemLayout) editor.findViewById(R.id.card_num)).setRightEditText(cardNum);
        click(R.id.title_right);
    }

    @SuppressWarnings("unchecked")
    private List<JsonObject> orders() {
        // The stub keeps submitted orders as a list of JSON objects under orders. Before any order
        // there is no entry, so an empty list is returned and size checks read zero.
        List<JsonObject> orders = (List<JsonObject>) server.store.get("orders");
        return orders == null ? java.util.Collections.<JsonObject>emptyList() : orders;
    }

    private static CheckBox insurance(Activity page) {
        // Searches the page's touchable views for a check box whose text starts with 航空意外险. If
        // there is none, the test fails with a message rather than a null.
        for (View view : page.getWindow().getDecorView().getTouchables()) {
            if (view instanceof CheckBox && ((CheckBox) view).getText().toString().startsWith("航空意外险")) {
                return (CheckBox) view;
            }
        }
        throw new AssertionError("no insurance offered");
    }

    @Test
    public void aFareWithAPassengerAContactAndAnInsuranceBecomesAnInternationalOrder() {
        Activity page = openCheapestFare();
        assertTrue(String.valueOf(page), page instanceof FlightINTLSubmitActivity);
        assertTrue(host.texts().toString(), host.texts().contains("全日空 NH964"));

        addPassenger("e12345678");
        assertTrue(host.top() == page);
        // The card number was typed in lower case and shows up upper-cased, as ZHANG/SAN
        // E12345678.
        assertTrue(host.texts().toString(), host.texts().contains("ZHANG/SAN  E12345678"));
        ((EditText) page.findViewById(R.id.intl_contact_name)).setText("张三");
        ((EditText) page.findViewById(R.id.intl_contact_phone)).setText("13800138000");
        // Ticks the accident insurance; term_layout then agrees to the terms, which submission
        // requires.
        insurance(page).performClick();
        click(R.id.term_layout);
        // Read after the insurance is added, so it can be matched with the order's totalPrice: a
        // total text of ¥1833 needs a stored totalPrice of 1833.
        String total = ((TextView) page.findViewById(R.id.intl_submit_total)).getText().toString();
        click(R.id.intl_submit_button);

        // Submitting stores exactly one order whose fields mirror the form: flight, upper-cased
        // card number, contact phone and one insurance.
        assertEquals(1, orders().size());
        JsonObject order = orders().get(0);
        assertTrue(order.get("international").getAsBoolean());
        assertEquals("NH964", order.get("fn").getAsString());
        assertEquals("E12345678", order.getAsJsonArray("passengers").get(0).getAsJsonObject().get("cardNum").getAsString());
        assertEquals("13800138000", order.getAsJsonObject("contact").get("phoneNum").getAsString());
        assertEquals(1, order.getAsJsonArray("insurances").size());
        assertEquals(total, "¥" + order.get("totalPrice").getAsInt());
        // Once the loading dialog's checks are through, the order goes to the cashier, unpaid.
        assertTrue(String.valueOf(host.top()), host.top() instanceof CashierActivity);
        assertEquals("unpaid", order.get("status").getAsString());
    }

    @Test
    public void theAccidentInsurancesTermsLinkShowsItsDescriptionAndATouchClosesIt() {
        Activity page = openCheapestFare();
        ScrollView form = (ScrollView) page.findViewById(R.id.scroll);
        // The offset is the content height minus the viewport height, e.g. 2400 − 1600 = 800, the
        // farthest the ScrollView can go.
        form.scrollTo(0, form.getChildAt(0).getHeight() - form.getHeight());   // the form swiped to its end
        host.tap(page.findViewById(R.id.term_link_aai));
        // The description opens as an InsuranceDescDialogFragment on the page's fragment manager;
        // its dialog window must hold the per-passenger price text.
        InsuranceDescDialogFragment desc = OrderFixture.dialog(((FragmentActivity) page).getSupportFragmentManager(), InsuranceDescDialogFragment.class);
        ArrayList<View> found = new ArrayList<>();
        desc.getDialog().getWindow().getDecorView().findViewsWithText(found, "每位乘机人¥30/份，与机票一同支付", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());

        // A tap on the dialog's root view removes the fragment.
        host.tap(desc.getView().findViewById(R.id.root));
        assertFalse(desc.isAdded());
    }

    @Test
    public void leavingTheCashierOpensTheOrdersPageAndThenTheOrderListInPlaceOfTheForm() {
        // The home page keeps its config's addresses of the international order pages.
        host.open(FlightHost.launcherIntent());
        // Loads the home page and waits for it before the list is opened.
        host.waitForServer();
        Activity page = openCheapestFare();
        addPassenger("e12345678");
        ((EditText) page.findViewById(R.id.intl_contact_name)).setText("张三");
        ((EditText) page.findViewById(R.id.intl_contact_phone)).setText("13800138000");
        click(R.id.term_layout);
        click(R.id.intl_submit_button);
        // The stored order's id is what the order page's address must end with.
        String orderId = orders().get(0).get("orderid").getAsString();

        // Backing out of the cashier opens a web view whose url query parameter ends with orderid=
        // and this order's id.
        host.top().onBackPressed();
        host.waitForServer();
        String url = host.top().getIntent().getData().getQueryParameter("url");
        assertTrue(url, host.top() instanceof FlightKNBWebViewActivity && url.endsWith("orderid=" + orderId));
        // Backing out of the order page opens the order list, and the form is finishing, so back
        // no longer leads to it. No second order was made.
        host.top().onBackPressed();
        host.waitForServer();
        assertTrue(String.valueOf(host.top()), host.top() instanceof FlightOrderListActivity);
        assertTrue(page.isFinishing());
        assertEquals(1, orders().size());
    }

    @Test
    public void noOrderGoesOutWithoutAPassengerOrTheTermsAgreed() {
        Activity page = openCheapestFare();
        // With no passenger, submit only shows the no-passenger toast.
        click(R.id.intl_submit_button);
        assertEquals(page.getString(R.string.trip_flight_intl_submit_no_passenger), ShadowToast.getTextOfLatestToast());

        addPassenger("e12345678");
        ((EditText) page.findViewById(R.id.intl_contact_name)).setText("张三");
        ((EditText) page.findViewById(R.id.intl_contact_phone)).setText("13800138000");
        // term_layout is not clicked, so submit shows the no-term toast. Neither attempt stores an
        // order, and the form stays on top.
        click(R.id.intl_submit_button);
        assertEquals(page.getString(R.string.trip_flight_intl_submit_no_term), ShadowToast.getTextOfLatestToast());
        assertTrue(orders().isEmpty());
        assertTrue(host.top() == page);
    }

    @Test
    public void signingInFromTheHeaderHidesItsLoginAndRefreshesTheForm() {
        Activity page = openCheapestFare();
        // Before signing in, the header shows a login view with the text 登录.
        View login = page.findViewById(R.id.login);
        assertTrue(login.isShown());
        assertEquals("登录", ((TextView) login).getText().toString());

        // The click signs the user in; the login view then hides, and the flight is still shown on
        // the refreshed form.
        click(R.id.login);
        assertTrue(PassportHelper.getInstance(page).isLogin(page));
        assertFalse(login.isShown());
        assertTrue(host.texts().toString(), host.texts().contains("全日空 NH964"));
    }

    @Test
    public void signedInTheEditorSavesThePassengerAndTheFormTakesTheServersCopy() {
        // Uses the fixed date 2030-01-08 instead of one relative to today; the asserted total
        // ¥1803 is for this fare with one passenger.
        Activity page = openCheapestFare("2030-01-08");
        click(R.id.login);
        addPassenger("e12345678");
        assertTrue(String.valueOf(host.top()), host.top() == page);
        assertTrue(host.texts().toString(), host.texts().contains("ZHANG/SAN  E12345678"));
        FlightINTLSubmitFragment form = (FlightINTLSubmitFragment) ((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.content);
        // The passenger held by the form's handler has sid IP1, so the form holds the server's
        // saved copy rather than the editor's result.
        assertEquals("IP1", FlightINTLSubmitFragment.getEventHandlerOf(form).getPassengers().get(0).getSid());
        assertEquals("¥1803", ((TextView) page.findViewById(R.id.intl_submit_total)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")   // the chooser, 2/3 of the screen high, shows every row
    public void signedInASavedPassportPassengerIsChosenFromTheChooserOntoTheForm() {
        // The user's book: an ID card from the domestic form and a passport from the passport editor.
        server.store.put("book:passengers", new JsonParser().parse("[{\"sid\":\"P1\",\"name\":\"张三\",\"cardtype\":\"0\",\"cardnum\":\"110101199003071233\"},"
                + "{\"sid\":\"IP1\",\"lastName\":\"LI\",\"firstName\":\"SI\",\"sex\":1,\"birthday\":\"1990-01-05\",\"nationality\":\"CN\","
                + "\"cardIssuePlace\":\"CN\",\"cardtype\":\"1\",\"cardnum\":\"E11111111\",\"cardExpired\":\"2035-01-01\"}]"));
        Activity page = openCheapestFare("2030-01-08");
        // The choose-passenger button stays hidden until the user signs in.
        assertFalse(page.findViewById(R.id.intl_choose_passenger).isShown());
        click(R.id.login);
        assertTrue(page.findViewById(R.id.intl_choose_passenger).isShown());
        click(R.id.intl_choose_passenger);
        // The chooser is a child fragment tagged choosePassenger, inside the form in R.id.content.
        FlightPassengerChooseFragmentDialog chooser = (FlightPassengerChooseFragmentDialog) ((FragmentActivity) page).getSupportFragmentManager()
                .findFragmentById(R.id.content).getChildFragmentManager().findFragmentByTag("choosePassenger");
        ListView rows = (ListView) chooser.getView().findViewById(R.id.list);
        // Row 1 is P1, which lacks the passport fields, so it shows the fill-in message.
        assertEquals(page.getString(R.string.trip_flight_please_fill_passenger_info), ((TextView) rows.getChildAt(1).findViewById(R.id.tv_passenger_error)).getText().toString());
        rows.getChildAt(2).findViewById(R.id.rl_passenger_info).performClick();   // row 0 is the list's header
        // Done applies the choice; the wait lets the form refresh with it.
        chooser.getView().findViewById(R.id.btn_choose_done).performClick();
        host.waitForServer();

        // The form lists LI/SI  E11111111 and totals ¥1803, the same as for a newly added
        // passenger on this date.
        assertTrue(host.texts().toString(), host.texts().contains("LI/SI  E11111111"));
        assertEquals("¥1803", ((TextView) page.findViewById(R.id.intl_submit_total)).getText().toString());
    }
}
