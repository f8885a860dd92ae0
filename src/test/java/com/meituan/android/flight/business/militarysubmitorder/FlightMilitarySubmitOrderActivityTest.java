package com.meituan.android.flight.business.militarysubmitorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.order.OrderFixture;
import com.meituan.android.flight.business.order.detail.status.FlightOrderDerailPriceDialogFragment;
import com.meituan.android.flight.business.ota.single.activity.FlightOtaDetailActivity;
import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.flight.model.bean.military.MilitarySubmitOrderBean;
import com.meituan.android.flight.model.bean.ota.NewOtaListResult;
import com.meituan.android.flight.model.bean.ota.OtaDetailPageData;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.flight.stubserver.FlightStubServer;
import com.meituan.android.trafficayers.utils.TimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The military fare's order form: reached from the flight's fare page, and opened by the route the fare list builds (OtaListBlock.openMilitarySubmitOrder). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class FlightMilitarySubmitOrderActivityTest {
    private FlightStubServer server;
    private FlightHost host;
    private long day;

    @Before
    public void setUp() throws Exception {
        server = FlightHost.startServer();
        host = new FlightHost();
        day = FlightStubServer.parseDay("2030-01-08").getTimeInMillis();   // a fixed day, so the fares named below hold on any day the tests run
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** CA1501 Beijing-Shanghai as the flight list hands it to its fare page. */
    private OtaFlightInfo flight() {
        OtaFlightInfo flight = new OtaFlightInfo();
        flight.setFn("CA1501");
        flight.setDepart("北京");
        flight.setArrive("上海");
        flight.setDepartAirportCode("BJS");
        flight.setArriveAirportCode("SHA");
        flight.setDepartTime("08:00");
        flight.setArriveTime("10:15");
        flight.setDate(day);
        // The list's id of the flight (from its JSON; OtaFlightInfo has no setter for it).
        ReflectionHelpers.setField(flight, "flightInfoId", "CA1501");
        return flight;
    }

    /** The route the fare list builds for the server's military fare of CA1501 Beijing-Shanghai. */
    private String militaryFare() {
        Map<String, String> query = new HashMap<>();
        query.put("flightInfoId", "CA1501");
        query.put("depCityCode", "BJS");
        query.put("arrCityCode", "SHA");
        query.put("date", TimeUtils.formatDate(day));
        NewOtaListResult list = FlightRetrofit.getInstance(RuntimeEnvironment.getApplication()).getMilitaryOtaList(query).toBlocking().first();
        NewOtaListResult.OtaItemInfo fare = list.getOtaItemInfos().get(0);
        return Uri.parse("imeituan://www.meituan.com/flight/military_submit_order").buildUpon()
                .appendQueryParameter("KEY_MILITARY_FLIGHTINFO_FROM_OTA", new Gson().toJson(new MilitarySubmitOrderBean(flight(), fare)))
                .appendQueryParameter("depart", "北京").appendQueryParameter("arrive", "上海")
                .appendQueryParameter("date", TimeUtils.formatDate(day)).appendQueryParameter("key_is_well_choose", "true")
                .appendQueryParameter("depart_code", "BJS").appendQueryParameter("arrive_code", "SHA").build().toString();
    }

    /** Lets the server answer and the page go on until done holds (at most rounds rounds). */
    private void waitFor(BooleanSupplier done, int rounds) {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            host.settle();
        }
    }

    /** The texts a view shows, nested ones too. */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Picks a photo of a card page from the gallery (a JPEG on the device) for the passenger. */
    private void pickPicture(Activity page, int cardPage) throws Exception {
        File photo = new File(page.getCacheDir(), "card" + cardPage + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        page.findViewById(cardPage).performClick();
        Intent gallery = shadowOf(page).getNextStartedActivityForResult().intent;
        int uploaded = server.store.containsKey("military:pictures") ? (Integer) server.store.get("military:pictures") : 0;
        shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> server.store.containsKey("military:pictures") && (Integer) server.store.get("military:pictures") > uploaded, 50);
        host.waitForServer();
    }

    private Fragment form() {
        return ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Presses the submit button (it submits once its press animation is done). */
    private void submit() {
        View button = host.top().findViewById(R.id.submit);
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 1, 1, 0));
        host.settle();
    }

    /** The texts of the dialog the form shows under tag. */
    private List<String> dialog(String tag) {
        DialogFragment dialog = (DialogFragment) form().getChildFragmentManager().findFragmentByTag(tag);
        return texts(dialog.getView(), new ArrayList<String>());
    }

    /** Fills in one passenger with a disabled soldier's card; with the card's photos when photos is true. */
    private void fillPassenger(Activity page, boolean photos) throws Exception {
        ((EditText) page.findViewById(R.id.name_edit)).setText("张三");
        ((EditText) page.findViewById(R.id.credentials_edit)).setText("110101199003077578");
        ((EditText) page.findViewById(R.id.military_card_num_edit)).setText("军残A123456");
        ((EditText) page.findViewById(R.id.et_member_tel_num)).setText("13800138000");
        if (photos) {
            pickPicture(page, R.id.military_card_front);
            pickPicture(page, R.id.military_card_personal_info);
        }
    }

    @SuppressWarnings("unchecked")
    private List<JsonObject> orders() {
        Object orders = server.store.get("orders");
        return orders == null ? new ArrayList<JsonObject>() : (List<JsonObject>) orders;
    }

    @Test
    public void militaryFareFromTheFarePageOpensTheFormWithItsHeaderAndDescriptions() {
        // The flight's fare page, as the flight list opens it; its military button lists the military fares.
        OtaDetailPageData pageData = new OtaDetailPageData();
        pageData.setFlightInfo(flight());
        Intent fares = FlightOtaDetailActivity.createIntent(RuntimeEnvironment.getApplication(), pageData);
        host.open(FlightHost.routeIntent(fares.getData().toString()).putExtras(fares));
        host.waitForServer();
        assertTrue(host.texts().toString(), host.texts().contains("畅游旅行"));
        host.click(R.id.military_btn);
        host.waitForServer();
        // Only the seller that sells military fares is left, and the button now leads back; booking the fare opens the form.
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("航司官方旗舰店") && !texts.contains("畅游旅行") && texts.contains("普通通道"));
        host.click(R.id.order_layout);
        host.waitForServer();
        assertTrue(String.valueOf(host.top()), host.top() instanceof FlightMilitarySubmitOrderActivity);
        texts = host.texts();
        assertTrue(texts.toString(), texts.contains("08:00") && texts.contains("750") && texts.contains("机建¥50"));
        // The form opens agreed to the terms, and shows it: the box is drawn ticked and leaves its taps to the row, which flips the agreement.
        CheckBox terms = (CheckBox) host.top().findViewById(R.id.term_checkbox);
        assertTrue(terms.isChecked() && !terms.isClickable());
        // The form scrolls above the price bar, which keeps its submit button in view.
        View bar = host.top().findViewById(R.id.bottom_container);
        assertTrue(host.top().findViewById(R.id.scroll).getHeight() > bar.getHeight());
        assertTrue(host.top().findViewById(R.id.submit).getWidth() > 0 && bar.getBottom() > 0);
        // The seller's refund rule (20% of the fare) and the military ticket rules, each loaded when asked for.
        host.click(R.id.refund_text);
        host.waitForServer();
        assertTrue(dialog("ticket desc").toString(), dialog("ticket desc").contains("起飞前收取¥150"));
        host.click(R.id.military_text);
        host.waitForServer();
        assertTrue(dialog("ticket desc").toString(), dialog("ticket desc").contains("军警购票须知"));
    }

    @Test
    public void submitRefusesAnEmptyNameThenCreatesTheMilitaryOrder() throws Exception {
        Activity page = host.open(FlightHost.routeIntent(militaryFare()));
        host.waitForServer();
        submit();
        assertTrue(host.texts().toString(), host.texts().contains("请填写乘机人姓名"));
        assertTrue(orders().isEmpty());

        fillPassenger(page, true);
        submit();
        waitFor(() -> host.texts().contains("收银台") && host.texts().toString().contains("订单号"), 50);
        assertEquals(1, orders().size());
        JsonObject order = orders().get(0);
        assertTrue(order.get("military").getAsBoolean());
        JsonObject passenger = order.getAsJsonArray("passengers").get(0).getAsJsonObject();
        assertEquals("军残A123456", passenger.get("militaryCardNum").getAsString());
        assertTrue(server.store.containsKey("military:picture:" + passenger.get("cardFrontPageUrl").getAsString()));
        assertTrue(server.store.containsKey("military:picture:" + passenger.get("cardPersonInfoPageUrl").getAsString()));
        // The order goes on to payment: the host's cashier with the order's total (fare and airport fee).
        assertTrue(host.texts().toString(), host.texts().contains("收银台") && host.texts().toString().contains("800"));
    }

    @Test
    public void theOrdersDetailShowsItsFlightTheSellersTermsAndPageAndTheAdultFare() throws Exception {
        Activity page = host.open(FlightHost.routeIntent(militaryFare()));
        host.waitForServer();
        fillPassenger(page, true);
        submit();
        waitFor(() -> host.texts().contains("收银台"), 50);
        // Leaving the cashier unpaid opens the order's detail; its flight card opens up to show the airline and the terms link.
        host.clickBack();
        host.waitForServer();
        host.top().findViewById(R.id.ll_card_up).performClick();
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("08:00") && texts.contains("首都国际机场") && texts.contains("中国国际航空CA1501-经济舱") && texts.contains("退改签"));
        host.clickText(host.top().getString(R.string.trip_flight_submit_price_detail));
        View prices = OrderFixture.dialog(((FragmentActivity) host.top()).getSupportFragmentManager(), FlightOrderDerailPriceDialogFragment.class).getDialog().getWindow().getDecorView();
        texts = texts(prices, new ArrayList<String>());
        assertTrue(texts.toString(), texts.contains("成人票") && texts.contains("¥" + orders().get(0).get("fare").getAsInt()) && texts.contains("¥50"));
        host.clickText("客服");
        assertTrue(String.valueOf(host.top().getIntent().getData()), host.top().getIntent().getData().getQueryParameter("url").endsWith("/ota/customerservice?siteNo=S1"));
    }

    @Test
    public void reimbursementPostsTheItineraryToTheChosenAddressForItsExpressFee() throws Exception {
        Activity page = host.open(FlightHost.routeIntent(militaryFare()));
        host.waitForServer();
        fillPassenger(page, true);
        host.click(R.id.reimbursement_checkbox_layout);
        host.waitForServer();
        assertTrue(host.texts().toString(), host.texts().contains("快递  ¥20"));
        OrderFixture.enterAddress(host, 1);   // in Beijing: the local express fee, shown as it is charged
        host.waitForServer();
        assertTrue(host.texts().toString(), host.texts().contains("北京北京市海淀区世纪大道100号") && host.texts().contains("快递  ¥10")
                && host.texts().contains("810"));
        submit();
        waitFor(() -> !orders().isEmpty(), 50);

        JsonObject order = orders().get(0);
        assertEquals("世纪大道100号", order.getAsJsonObject("address").get("address").getAsString());
        assertEquals(10, order.get("express").getAsInt());
        assertEquals(810, order.get("totalPrice").getAsInt());
        assertEquals("2 2030-01-11", order.getAsJsonObject("delivery").get("deliveryKind").getAsString() + " " + order.getAsJsonObject("delivery").get("deliveryDate").getAsString());
    }

    @Test
    public void submitWithoutTheCardsPhotosIsRefused() throws Exception {
        Activity page = host.open(FlightHost.routeIntent(militaryFare()));
        host.waitForServer();
        fillPassenger(page, false);
        submit();
        host.waitForServer();
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(texts(refusal.getWindow().getDecorView(), new ArrayList<String>()).toString().contains("请上传残疾军人证（伤残人民警察证）的个人信息页和封面页"));
        assertTrue(orders().isEmpty());
    }
}
