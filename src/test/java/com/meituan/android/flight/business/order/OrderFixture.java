package com.meituan.android.flight.business.order;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.flight.R;
import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.flight.stubserver.FlightStubServer;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URLEncoder;
import java.util.Calendar;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the order tests share: an order made as the submit page makes it, and waiting for the server's replies. */
public final class OrderFixture {
    private OrderFixture() {
    }

    /** The submit page's calls: the fare's price check, then the order with one passenger and accident insurance; returns the stored order. */
    public static JsonObject submitOrder(FlightStubServer server) throws Exception {
        return submitOrder(server, "");
    }

    /** The same, the passenger also buying one of the extra ruleId, as the form's extras page adds it. */
    public static JsonObject submitOrder(FlightStubServer server, String extra) throws Exception {
        return submit(server, "/flightpricecheck?fn=CA1501&depart=PEK&arrive=SHA&siteNo=S1&date=" + FlightStubServer.format(day(3)), extra);
    }

    /** The round-trip form's calls: CA1501 out in three days and MU5101 back three days later, checked together, then the order. */
    public static JsonObject submitRoundTripOrder(FlightStubServer server) throws Exception {
        String jump = "[{\"enss\":\"CA1501|" + FlightStubServer.format(day(3)) + "|S1|PEK|SHA\"},{\"enss\":\"MU5101|"
                + FlightStubServer.format(day(6)) + "|S1|SHA|PEK\"}]";
        return submit(server, "/roundtripflightpricecheck?departCode=BJS&bookingJump=" + URLEncoder.encode(jump, "UTF-8"), "");
    }

    /** The international form's calls: the Shanghai - Tokyo price check of priceId, then the order for one passenger; returns the stored order. */
    public static JsonObject submitInternationalOrder(FlightStubServer server, String priceId) throws Exception {
        OkHttpClient client = new OkHttpClient();
        String base = System.getProperty(FlightStubServer.BASE_PROPERTY);
        String check = client.newCall(new Request.Builder().url(base + "/native/v1/ticket/validateInfo?departCode=SHA&arriveCode=TYO&priceId="
                + URLEncoder.encode(priceId, "UTF-8")).build()).execute().body().string();
        String purchaseId = new JsonParser().parse(check).getAsJsonObject().getAsJsonObject("data").get("purchaseId").getAsString();
        String content = "{\"purchaseId\":\"" + purchaseId + "\",\"passengerInfo\":[{\"lastName\":\"ZHANG\",\"firstName\":\"SAN\",\"cardNum\":\"E12345678\"}],"
                + "\"linkmanInfo\":{\"name\":\"张三\",\"phoneNum\":\"13800000000\"}}";
        client.newCall(new Request.Builder().url(base + "/native/v1/order/create").post(new FormEncodingBuilder().add("content", content).build()).build()).execute();
        List<JsonObject> orders = (List<JsonObject>) server.store.get("orders");
        return orders.get(orders.size() - 1);
    }

    private static Calendar day(int fromToday) {
        Calendar day = FlightStubServer.today();
        day.add(Calendar.DAY_OF_MONTH, fromToday);
        return day;
    }

    private static JsonObject submit(FlightStubServer server, String priceCheck, String extra) throws Exception {
        OkHttpClient client = new OkHttpClient();
        String base = System.getProperty(FlightStubServer.BASE_PROPERTY);
        String check = client.newCall(new Request.Builder().url(base + priceCheck).build()).execute().body().string();
        String sessid = new JsonParser().parse(check).getAsJsonObject().getAsJsonObject("data").get("sessid").getAsString();
        String content = "{\"sessid\":\"" + sessid + "\",\"passengers\":[{\"name\":\"张三\",\"cardnum\":\"110101199001011234\""
                + (extra.isEmpty() ? "" : ",\"products\":[{\"ruleId\":\"" + extra + "\",\"amount\":1}]") + "}],"
                + "\"contact\":{\"name\":\"张三\",\"phone\":\"13566667777\"},\"insurances\":[\"aai\"]}";
        client.newCall(new Request.Builder().url(base + "/orderpricecheck").post(new FormEncodingBuilder().add("content", content).build()).build()).execute();
        List<JsonObject> orders = (List<JsonObject>) server.store.get("orders");
        return orders.get(orders.size() - 1);
    }

    /** Lets the server's replies arrive and the screens they start open. */
    public static void await(FlightHost host) throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            host.settle();
        }
    }

    public static String texts(FlightHost host) {
        return host.texts().toString();
    }

    /** From an order form's ticked 需要报销凭证: enters 王五's new address in Pudong, Shanghai on the address page. */
    public static void enterShanghaiAddress(FlightHost host) throws InterruptedException {
        enterAddress(host, 2);
    }

    /** The same, in the region of the address picker's row region (1: Haidian, Beijing). */
    public static void enterAddress(FlightHost host, int region) throws InterruptedException {
        Activity edit = host.click(R.id.address_layout);
        ((TextView) edit.findViewById(R.id.tv_edit_address_name)).setText("王五");
        ((TextView) edit.findViewById(R.id.tv_edit_address_phone)).setText("13900139000");
        ((TextView) edit.findViewById(R.id.tv_edit_address_detail)).setText("世纪大道100号");
        host.click(R.id.ll_edit_address_part);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(region);
        clickText(host, edit.getString(R.string.trip_flight_done));
    }

    /** The shown dialog fragment of type among manager's fragments and theirs. */
    public static <T extends DialogFragment> T dialog(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            T found = type.isInstance(fragment) ? type.cast(fragment) : dialog(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the shown view of the top screen that reads text. */
    public static void clickText(FlightHost host, String text) throws InterruptedException {
        host.clickText(text);
        await(host);
    }
}
