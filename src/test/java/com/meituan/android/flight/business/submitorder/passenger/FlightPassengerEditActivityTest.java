/*
 * Robolectric tests for the passenger editor. Each test opens the editor as a new passenger
 * against a fresh stub server, fills the name and ID number fields, and presses the title bar's
 * right button. The first test checks that a bad form stays open with its error text. The second
 * test logs in, saves a passenger, and checks both the result intent and the server's stored list,
 * so the save must reach the server.
 */
package com.meituan.android.flight.business.submitorder.passenger;

import android.app.Activity;
import android.widget.EditText;

import com.meituan.android.flight.R;
import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.flight.stubserver.FlightStubServer;
import com.meituan.hotel.android.compat.passport.PassportHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The passenger editor (route flight/passenger_edit), opened with the extras its own builder puts. */
@RunWith(RobolectricTestRunner.class)
public class FlightPassengerEditActivityTest {
    /**
     * Started anew before each test and stopped after it, so passengers saved in one test never
     * show up in another.
     */
    private FlightStubServer server;
    private FlightHost host;

    @Before
    public void start() throws Exception {
        server = FlightHost.startServer();
        host = new FlightHost();
    }

    @After
    public void stop() {
        // Logging out after each test keeps the login from the save test out of the next test's
        // run.
        PassportHelper.getInstance(null).logout(null);
        // System properties live for the whole JVM, so this one is cleared here or it would still
        // be set in the next test.
        System.clearProperty(FlightStubServer.BASE_PROPERTY);
        server.stop();
    }

    private Activity openNewPassenger() {
        // The date passed is one day (86400000 ms) after now.
        return host.open(FlightPassengerEditActivity.buildIntent(null, System.currentTimeMillis() + 86400000L,
                false, false, null, null));
    }

    private void fill(Activity editor, String name, String idNumber) {
        ((EditText) editor.findViewById(R.id.tv_editpass_name)).setText(name);
        ((EditText) editor.findViewById(R.id.custom_editpass_cardnum)).setText(idNumber);
    }

    @Test
    public void anEmptyNameOrABadIdNumberIsRefusedWithTheFormsMessage() {
        Activity editor = openNewPassenger();
        // With both fields empty, the save is refused for the name first and the editor must not
        // finish.
        host.click(R.id.title_right);
        assertTrue(host.texts().contains(editor.getString(R.string.trip_flight_error_empty_name)));
        assertFalse(editor.isFinishing());

        // This ID number is refused further on. The valid one in the next test differs from it
        // only in the last character, so the name check has to pass before the ID check is
        // reached.
        fill(editor, "张三", "440304199001011234");
        host.click(R.id.title_right);
        List<String> texts = host.texts();
        assertFalse(texts.contains(editor.getString(R.string.trip_flight_error_empty_name)));
        assertTrue(texts.contains(editor.getString(R.string.trip_flight_error_id_formalerr)));
        assertFalse(editor.isFinishing());
    }

    @Test
    public void aValidPassengerIsSavedOnTheServerAndReturned() {
        Activity editor = openNewPassenger();
        // The save sends the session token, so the test logs in and lets that exchange finish
        // before it fills the form.
        PassportHelper.getInstance(editor).login(editor, (PassportHelper.LoginCallback) null);
        host.waitForServer();
        fill(editor, "张三", "440304199001011233");
        host.click(R.id.title_right);
        host.waitForServer();

        assertTrue(editor.isFinishing());
        // The editor hands the saved passenger back to its caller as a serializable extra under
        // "extra_passenger".
        PlanePassengerData returned = (PlanePassengerData) shadowOf(editor).getResultIntent().getSerializableExtra("extra_passenger");
        assertEquals("张三", returned.getName());
        // This reads the list back from the stub server with the same token, blocking on the first
        // emission. It proves the passenger was stored, not only returned.
        List<PlanePassengerData> saved = FlightRetrofit.getInstance(editor)
                .getPassengerList("", PassportHelper.getInstance(editor).getToken(editor), "", "").toBlocking().first();
        // Exactly one entry means the save added the passenger once. A matching sid ties the
        // returned object to the stored one.
        assertEquals(1, saved.size());
        assertEquals("440304199001011233", saved.get(0).getCardNum());
        assertEquals(returned.getSid(), saved.get(0).getSid());
    }
}
