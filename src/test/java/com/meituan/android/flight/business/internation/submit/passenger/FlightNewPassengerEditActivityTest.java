/*
 * Robolectric tests open the international passenger editor through the route built by
 * FlightNewPassengerEditActivity.buildIntent. They fill its rows through PassengerItemLayout
 * setters, then check what it refuses, what it hands back and how it turns Chinese names into
 * English ones. The first test runs with no server; the second starts one and stops it in a
 * finally block. Server answers are awaited with a fixed loop of sleeps and main-looper idles.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.stubserver.FlightStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The international passenger editor, opened by its route as the submit page opens it. */
@RunWith(RobolectricTestRunner.class)
public class FlightNewPassengerEditActivityTest {

    private static PassengerItemLayout row(Activity activity, int id) {
        // Casts the view with the given id; every field the tests touch on the editor is a
        // PassengerItemLayout.
        return (PassengerItemLayout) activity.findViewById(id);
    }

    @Test
    public void refusesAMissingPassportNumberAndHandsBackAFullPassenger() {
        FlightHost host = new FlightHost();
        // Departure 20 days from now in epoch millis, 86400000 ms being one day; it goes into the
        // editor's route.
        long departure = System.currentTimeMillis() + 20 * 86400000L;
        // Only the intent's data URI is used, opened as a route the way the submit page opens the
        // editor.
        Activity editor = host.open(FlightHost.routeIntent(FlightNewPassengerEditActivity.buildIntent(null, departure, 0L, false, null).getData().toString()));
        row(editor, R.id.last_name).setRightEditText("zhang");
        row(editor, R.id.first_name).setRightEditText("san");
        row(editor, R.id.sex).findViewById(R.id.man).performClick();
        row(editor, R.id.birthday).setRightSelectText("1990-01-05");
        row(editor, R.id.country).setRightSelectText("中国");
        row(editor, R.id.issue_at).setRightSelectText("中国");
        row(editor, R.id.card_type).setRightSelectText("护照");
        row(editor, R.id.card_validity).setRightSelectText("2030-01-01");

        // Every row but the card number is filled, so saving keeps the editor open and shows the
        // card-empty error.
        host.click(R.id.title_right);
        assertFalse(editor.isFinishing());
        assertTrue(host.texts().toString(), host.texts().contains(editor.getString(R.string.trip_flight_error_card_empty)));

        row(editor, R.id.card_num).setRightEditText("e12345678");
        host.click(R.id.title_right);
        // With the number, saving finishes the editor and returns the passenger in
        // extra_passenger, with number and surname upper-cased and card type 1 for a passport.
        assertTrue(host.texts().toString(), editor.isFinishing());
        PlanePassengerData passenger = (PlanePassengerData) shadowOf(editor).getResultIntent().getSerializableExtra("extra_passenger");
        assertEquals("E12345678", passenger.getCardNum());
        assertEquals("ZHANG", passenger.getSurname());
        assertEquals("1", passenger.getCardtype());
    }

    /** Lets the server's answer arrive and the page show it. */
    private static void await() throws InterruptedException {
        // Ten rounds of a 100 ms real sleep plus a main-looper idle, about one second in all, give
        // a reply arriving in real time the chance to be handled.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void translatesChineseNamesIntoTheEnglishNamesAskingForPolyphonicReadings() throws Exception {
        // Stopped in the finally block, so a failing assertion does not leave the server running.
        FlightStubServer server = FlightHost.startServer();
        try {
            FlightHost host = new FlightHost();
            Activity editor = host.open(FlightHost.routeIntent(FlightNewPassengerEditActivity.buildIntent(null, System.currentTimeMillis() + 20 * 86400000L, 0L, false, null).getData().toString()));
            // 李小明 gets no choice of readings, so both name rows are filled at once: LI and
            // XIAOMING.
            row(editor, R.id.chinese_name_for_pinyin).setRightEditText("李小明");
            host.click(R.id.translate_pinyin_btn);
            await();
            assertEquals("LI", row(editor, R.id.last_name).getRightEditText());
            assertEquals("XIAOMING", row(editor, R.id.first_name).getRightEditText());

            // 曾 reads ZENG or CENG: the surname's readings are offered, then the given name is filled.
            row(editor, R.id.chinese_name_for_pinyin).setRightEditText("曾华");
            host.click(R.id.translate_pinyin_btn);
            await();
            // The surname readings come in a dialog tagged LAST_NAME_PINYIN, which lists two, with
            // ZENG at index 1.
            FlightTranslateNameToPinyinDialogFragment chooser = (FlightTranslateNameToPinyinDialogFragment)
                    ((FragmentActivity) editor).getSupportFragmentManager().findFragmentByTag("LAST_NAME_PINYIN");
            ListView readings = (ListView) chooser.getView().findViewById(R.id.name_pinyin_dialog_detail_list);
            assertEquals(2, readings.getAdapter().getCount());
            View second = readings.getAdapter().getView(1, null, readings);
            assertEquals("ZENG", ((TextView) second.findViewById(R.id.flight_dialog_pinyin_detail_item_text)).getText().toString());
            // Picking the reading sets the surname; idling the main looper lets the given name HUA
            // be filled as well.
            readings.performItemClick(second, 1, 1);
            ShadowLooper.idleMainLooper();
            assertEquals("ZENG", row(editor, R.id.last_name).getRightEditText());
            assertEquals("HUA", row(editor, R.id.first_name).getRightEditText());
        } finally {
            server.stop();
        }
    }
}
