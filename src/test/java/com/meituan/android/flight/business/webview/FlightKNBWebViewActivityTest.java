/*
 * Robolectric tests for the flight module's web bridge. Each test writes a tiny HTML page to the
 * app's files directory and opens it, either through the flight hybrid web route or through the
 * host's travel web screen. It then sends bridge calls the way the page's script would and drives
 * whatever screen the handler opened: the city list, the calendars or the contact picker. Results
 * are read back by searching the scripts the page evaluated for window.DPApp.callback with the
 * call's id. open must run first, since it sets the host, web and page fields that call, answer
 * and tapDay use. The contact tests start their own stub server and stop it in finally.
 */
package com.meituan.android.flight.business.webview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.meituan.android.base.knb.KNBFragment;
import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.flight.stubserver.FlightStubServer;
import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.flight.moduleinterface.FlightJsHandlerModuleInterface;
import com.meituan.android.trafficayers.business.city.bean.list.ICityListItem;
import com.meituan.android.trafficayers.utils.CalendarUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.android.trafficayers.utils.TrafficPreferenceUtils;
import com.meituan.android.trafficayers.webview.TrafficKNBWebViewActivity;
import com.sankuai.meituan.android.knb.KNBWebCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A local page opened through flight/hybrid/web, calling the module's bridge handlers as its JS would. */
@RunWith(RobolectricTestRunner.class)
public class FlightKNBWebViewActivityTest {
    private static final long DAY = 86400000L;
    private FlightHost host;
    private Activity web;
    private KNBWebCompat page;

    /**
     * The page has no UI. Its call function only wraps method, args and callbackId into one JSON
     * string for KNBBridge.call, which the call helper below copies.
     */
    private String localPage() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "trip.html");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("<html><body><script>function call(method, args, id) {"
                    + " KNBBridge.call(JSON.stringify({method: method, args: args, callbackId: id})); }</script></body></html>").getBytes("UTF-8"));
        }
        // The "?from=trip" query is kept on the URL, and openPage checks that the web view loaded
        // this exact string, query included.
        return "file://" + file.getAbsolutePath() + "?from=trip";
    }

    private void openPage() throws IOException {
        String url = localPage();
        // The page URL is encoded as the route's url parameter so that its own "?" and query stay
        // inside that one value.
        open(FlightHost.routeIntent("imeituan://www.meituan.com/flight/hybrid/web?url=" + Uri.encode(url)), R.id.content);
        assertEquals(url, shadowOf(page.getWebView()).getLastLoadedUrl());
    }

    /** The host's own travel web screen, given the module's handler map. */
    private void openHostsWebScreen() throws IOException {
        ((FlightJSHandlerMap) new FlightJsHandlerModuleInterface().getJsHandlerMap()).registerJSHandlers();
        // The host screen takes its page from the "url" extra and puts its fragment in
        // android.R.id.content, not in the route screen's R.id.content.
        open(new Intent(RuntimeEnvironment.getApplication(), TrafficKNBWebViewActivity.class).putExtra("url", localPage()), android.R.id.content);
    }

    private void open(Intent intent, int container) {
        host = new FlightHost();
        web = host.open(intent);
        // The KNB fragment in the given container supplies the page object that call and answer
        // use.
        page = ((KNBFragment) ((FragmentActivity) web).getSupportFragmentManager().findFragmentById(container)).getKnbWebCompat();
    }

    /** What the page's call(method, args, id) sends; then the host opens what the handler started. */
    private void call(String method, String args, String callbackId) {
        JsonObject call = new JsonObject();
        call.addProperty("method", method);
        if (args != null) {
            // The args are parsed so that they go out as nested JSON, not as a quoted string. With
            // null args the key is left out, which is what the missing-argument test needs.
            call.add("args", new JsonParser().parse(args));
        }
        call.addProperty("callbackId", callbackId);
        page.call(call.toString());
        // Settling lets any screen the handler started come up before the test looks for it.
        host.settle();
    }

    /** The result the page got for callbackId through window.DPApp.callback, or null. */
    private JsonObject answer(String callbackId) {
        // JsonPrimitive quotes and escapes the id. For "city1" the head is
        // window.DPApp.callback("city1", and the rest up to the last ");" is parsed as the result
        // object.
        String head = "window.DPApp.callback(" + new JsonPrimitive(callbackId) + ",";
        for (String script : page.loadedScripts) {
            if (script.contains(head)) {
                return new JsonParser().parse(script.substring(script.indexOf(head) + head.length(), script.lastIndexOf(");"))).getAsJsonObject();
            }
        }
        // A null return means the page never got an answer for that id, which the refusal test
        // checks.
        return null;
    }

    private void tapDay(long millis) {
        // Calendar day views are tagged with their start millis, so the boxed long must equal the
        // tag exactly.
        host.top().getWindow().getDecorView().findViewWithTag(millis).performClick();
        // Idling the main looper for a second runs the calendar's delayed posts before the host
        // settles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        host.settle();
    }

    /** Saves a contact on the server as the contact editor does; answers its id. */
    private static String saveContact(String name, String phone) {
        // This needs the stub server to be running. Only the two contact tests start one, and they
        // do so before they call it.
        ContactInfo stored = new ContactInfo();
        stored.setName(name);
        stored.setPhoneNum(phone);
        Map<String, String> params = new HashMap<>();
        params.put("type", "add");
        // The "add" request stores the contact. The sid from the converted response is what the
        // linkman answer must later return as its id.
        return FlightRetrofit.getInstance(RuntimeEnvironment.getApplication())
                .editContactInfo(params, new com.google.gson.Gson().toJson(stored)).toBlocking().first().convertPlaneContactData().getSid();
    }

    /** The page asks for a city (from SHA) and 北京 is tapped in the city list. */
    private void pickBeijing(String callbackId) {
        // The city list is seeded with Shanghai among the hot cities and Beijing under B. It is
        // committed synchronously so that it is in place before the handler reads it.
        TrafficPreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("INTERNAL_CITY_LIST",
                "{\"hotCityList\":[{\"nm\":\"上海\",\"py\":\"shanghai\",\"cd\":\"SHA\"}],\"charCityMap\":{\"B\":[{\"nm\":\"北京\","
                        + "\"py\":\"beijing\",\"cd\":\"BJS\"}],\"S\":[{\"nm\":\"上海\",\"py\":\"shanghai\",\"cd\":\"SHA\"}]}}").commit();
        call("traffic.selectFlightCity", "{\"cityCode\":\"SHA\",\"isShowINTL\":\"false\"}", callbackId);
        assertEquals("FlightCityListActivity", host.top().getClass().getSimpleName());
        ListView list = host.shownList();
        // Items whose result item is null are skipped. Beijing is matched by title, and the scan
        // stops at the first hit.
        for (int i = 0; i < list.getCount(); i++) {
            ICityListItem item = (ICityListItem) list.getAdapter().getItem(i);
            if (item.getResultItem() != null && "北京".equals(item.getResultItem().getTitle())) {
                // The click passes a fresh row view from the adapter, with i used as both the
                // position and the id.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                break;
            }
        }
        host.settle();
        // Picking a city closes the list, so the web screen is on top again.
        assertSame(web, host.top());
    }

    @Test
    public void cityPickedInTheCityListComesBackToThePage() throws IOException {
        openPage();
        pickBeijing("city1");
        // The whole answer is compared as a string, so it checks key order, the boolean isIntl and
        // the status and result fields as well as the city.
        assertEquals("{\"cityCode\":\"BJS\",\"cityName\":\"北京\",\"cityPinYinName\":\"beijing\",\"isIntl\":false,"
                + "\"status\":\"success\",\"result\":\"next\"}", answer("city1").toString());
    }

    @Test
    public void datesPickedInTheCalendarsComeBackToThePage() throws IOException, InterruptedException {
        long today = TimeUtils.getToday().getTimeInMillis();
        openPage();
        // The original date is tomorrow, and the test then taps a different day, three days on, to
        // show the tapped day wins.
        call("traffic.selectFlightDate", "{\"fromCity\":\"BJS\",\"toCity\":\"SHA\",\"original\":\"" + TimeUtils.formatDate(today + DAY) + "\"}", "date1");
        assertEquals("PlaneCalendarActivity", host.top().getClass().getSimpleName());
        host.waitForServer();
        tapDay(today + 3 * DAY);
        assertSame(web, host.top());
        assertEquals(TimeUtils.formatDate(today + 3 * DAY), answer("date1").get("date").getAsString());

        // The round-trip calendar opens even with no args. Its first tap sets the outbound day and
        // its second tap sets the return day.
        call("traffic.selectFlightRoundDate", null, "round1");
        assertEquals("FlightNewGoBackCalendarActivity", host.top().getClass().getSimpleName());
        host.waitForServer();
        tapDay(today + 2 * DAY);
        tapDay(today + 5 * DAY);
        assertSame(web, host.top());
        // For the two taps, two and five days on, the answer gives singleDate for the first and
        // roundDate for the second.
        assertEquals(TimeUtils.formatDate(today + 2 * DAY), answer("round1").get("singleDate").getAsString());
        assertEquals(TimeUtils.formatDate(today + 5 * DAY), answer("round1").get("roundDate").getAsString());
    }

    /** A voice check page on Android 14, where a receiver must say who may send to it: the code sent in the app closes it. */
    @Test
    public void voiceCheckCodeSentInTheAppClosesThePageWithTheCode() throws IOException {
        // With this property, Robolectric checks export flags when receivers are registered, as
        // Android 14 does. The finally block clears it because the property is JVM-wide.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        try {
            // The page URL is not encoded here, so back becomes its own route parameter and names
            // the broadcast action the screen waits for.
            open(FlightHost.routeIntent("imeituan://www.meituan.com/flight/hybrid/web?url=" + localPage() + "&back=flight-voice-verify:verify-finish"), R.id.content);
            // The screen finishes and copies responseCode from the data JSON into its result
            // intent.
            web.sendBroadcast(new Intent("flight-voice-verify:verify-finish").putExtra("data", "{\"responseCode\":\"0000\"}"));
            host.settle();
            assertTrue(web.isFinishing());
            assertEquals("0000", shadowOf(web).getResultIntent().getStringExtra("responseCode"));
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
    }

    /** Calls without the arguments a handler needs: the city list does not open, the trip is not added. */
    @Test
    public void callsMissingTheirArgumentsAreRefused() throws IOException {
        openPage();
        // Without args the city call opens nothing, so the web screen stays on top and gets no
        // answer.
        call("traffic.selectFlightCity", null, "city2");
        assertSame(web, host.top());
        // Without args the trip call only shows the failure toast, and no callback reaches the
        // page.
        call("traffic.itineraryCalendar", null, "trip1");
        assertEquals(web.getString(R.string.trip_traffic_calendar_fail), ShadowToast.getTextOfLatestToast());
        assertNull(answer("city2"));
        assertNull(answer("trip1"));
    }

    /** The host's travel web screen: a device without a calendar refuses the trip. */
    @Test
    public void tripOnADeviceWithoutCalendarGetsItsFailureStatus() throws IOException {
        openHostsWebScreen();
        call("traffic.itineraryCalendar", "{\"title\":\"北京-上海\",\"departTime\":\"1700000000\",\"arriveTime\":\"1700007200\","
                + "\"remindTime\":\"1800\"}", "trip2");
        // With full arguments the trip call still fails on the emulated device, and the page gets
        // the no-calendar status code.
        assertEquals(CalendarUtils.RESULT_NO_CALENDAR, answer("trip2").get("statusCode").getAsInt());
    }

    /** The host's travel web screen: a city pick, then a date pick, each answers its call. */
    @Test
    public void cityThenDatePickedFromTheHostsWebScreenComeBackToThePage() throws IOException, InterruptedException {
        long today = TimeUtils.getToday().getTimeInMillis();
        openHostsWebScreen();
        pickBeijing("city3");
        assertEquals("BJS", answer("city3").get("cityCode").getAsString());
        // Unlike the route-screen test, this call has no original date, and the calendar still
        // opens and answers.
        call("traffic.selectFlightDate", "{\"fromCity\":\"BJS\",\"toCity\":\"SHA\"}", "date3");
        assertEquals("PlaneCalendarActivity", host.top().getClass().getSimpleName());
        host.waitForServer();
        tapDay(today + 4 * DAY);
        assertSame(web, host.top());
        assertEquals(TimeUtils.formatDate(today + 4 * DAY), answer("date3").get("date").getAsString());
    }

    /** The linkman bridge lists the contacts stored on the server and returns the one tapped. */
    @Test
    public void linkmanReturnsTheStoredContactTapped() throws Exception {
        FlightStubServer server = FlightHost.startServer();
        try {
            String sid = saveContact("李四", "13800138000");
            openPage();
            call("traffic.getLinkman", "{\"id\":\"\"}", "link1");
            ListView list = null;
            // The contact dialog loads from the stub server on a background thread. So each of up
            // to 30 rounds sleeps 60 ms of real time and idles the looper 100 ms, stopping once
            // the "contact" fragment's list has at least two entries.
            for (int i = 0; i < 30 && (list == null || list.getAdapter() == null || list.getAdapter().getCount() < 2); i++) {
                Thread.sleep(60);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                android.support.v4.app.Fragment dialog = ((FragmentActivity) web).getSupportFragmentManager().findFragmentByTag("contact");
                list = dialog == null || dialog.getView() == null ? null : (ListView) dialog.getView().findViewById(R.id.list);
            }
            // Tapping the first row's info text picks that contact.
            list.getAdapter().getView(0, null, list).findViewById(R.id.tv_contact_info).performClick();
            host.settle();
            JsonObject linkman = answer("link1");
            // The picked contact comes back with the sid the server gave it, plus its stored name
            // and phone.
            assertEquals(sid, linkman.get("id").getAsString());
            assertEquals("李四", linkman.get("name").getAsString());
            assertEquals("13800138000", linkman.get("mobile").getAsString());
        } finally {
            System.clearProperty(FlightStubServer.BASE_PROPERTY);
            server.stop();
        }
    }

    /** The linkman picker lists a saved contact as name and phone; its pen opens the editor, whose 完成 answers the new phone. */
    @Test
    public void linkmanReturnsTheContactEditedInThePicker() throws Exception {
        FlightStubServer server = FlightHost.startServer();
        try {
            saveContact("欧阳娜娜娜", "13800138000");
            openPage();
            call("traffic.getLinkman", "{\"id\":\"\"}", "link2");
            host.waitForServer();
            View row = ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).getChildAt(0);
            // The row shows the name followed by the phone grouped 3-4-4.
            assertEquals("欧阳娜娜娜 138 0013 8000", ((TextView) row.findViewById(R.id.tv_contact_info)).getText().toString());
            host.tap(row.findViewById(R.id.btn_contact_edit));
            Dialog editor = ShadowDialog.getLatestDialog();
            TextView phone = (TextView) editor.findViewById(R.id.tv_edit_contact_telnum);
            // Tapping the phone field focuses it before the test types the new number into it.
            host.tap(phone);
            assertTrue(phone.isFocused());
            phone.setText("13712345678");
            host.tap(editor.findViewById(R.id.btn_edit_contact_done));
            // Pressing done sends the edit to the server. Once that returns, the page's answer
            // carries the new phone rather than the stored one.
            host.waitForServer();
            assertEquals("13712345678", answer("link2").get("mobile").getAsString());
        } finally {
            System.clearProperty(FlightStubServer.BASE_PROPERTY);
            server.stop();
        }
    }
}
