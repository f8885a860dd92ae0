/*
 * Walks the flight screens by touch from the launcher, using FlightHost to open, tap and inspect
 * screens against FlightStubServer. Every step ends in usable, which waits for the server, then
 * checks the top screen's class, its window count and that FlightHost recorded no faults. A count
 * of 1 is the screen alone and 2 is a dialog or popup above it, so each overlay must be closed
 * before the walk goes on. The test starts the server itself, and stopServer clears the base
 * property and stops it afterwards.
 */
package com.meituan.android.flight.host;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.meituan.android.flight.business.calendar.PlaneCalendarActivity;
import com.meituan.android.flight.business.city.FlightCityListActivity;
import com.meituan.android.flight.business.flightstatus.FlightStatusActivity;
import com.meituan.android.flight.business.fnlist.single.FlightInfoListActivity;
import com.meituan.android.flight.business.homepage.TrafficHomePageActivity;
import com.meituan.android.flight.business.order.list.FlightOrderListActivity;
import com.meituan.android.flight.business.ota.single.activity.FlightOtaDetailActivity;
import com.meituan.android.flight.business.preferential.FlightPreferentialActivity;
import com.meituan.android.flight.business.submitorder.FlightSubmitOrderActivity;
import com.meituan.android.flight.business.webview.FlightKNBWebViewActivity;
import com.meituan.android.flight.stubserver.FlightStubServer;
import com.meituan.android.trafficayers.base.activity.ActivityToolbarHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/**
 * The walk from the start by touch on a phone of 360 by 740 dp: each screen and dialog within three touches
 * shows its controls and texts whole, on the screen, readable and within reach of a touch, and each touch
 * opens what it should.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneWalkTest {
    private FlightStubServer server;
    private FlightHost host;

    @After
    public void stopServer() {
        System.clearProperty(FlightStubServer.BASE_PROPERTY);
        server.stop();
    }

    @Test
    public void eachScreenWithinThreeTouchesOfTheStartIsUsable() throws Exception {
        // The server is started before any screen opens, so the launcher screen's first requests
        // can be answered.
        server = FlightHost.startServer();
        host = new FlightHost();
        host.open(FlightHost.launcherIntent());
        usable(TrafficHomePageActivity.class, 1);
        touch("v_from_city_2", FlightCityListActivity.class, 1);
        back(TrafficHomePageActivity.class, 1);
        touch("date_depart_layout_2", PlaneCalendarActivity.class, 1);
        back(TrafficHomePageActivity.class, 1);
        touch("search_btn_2", FlightInfoListActivity.class, 1);
        // The filter opens a second window over the same list; its cancel button, looked up by
        // name, closes it again.
        touch("ll_flight_filter", FlightInfoListActivity.class, 2);
        touch(inTopWindow(id("cancel")), FlightInfoListActivity.class, 1);
        // Taps the list row showing 08:00, which must open the flight's detail screen.
        touch(host.shownText("08:00"), FlightOtaDetailActivity.class, 1);
        touch("order", FlightSubmitOrderActivity.class, 1);
        back(FlightSubmitOrderActivity.class, 2);                        // 确定要离开吗？
        // android.R.id.button2 is the dialog's negative button; here it leaves the order form for
        // the detail screen.
        touch(inTopWindow(android.R.id.button2), FlightOtaDetailActivity.class, 1);
        back(FlightInfoListActivity.class, 1);
        back(TrafficHomePageActivity.class, 1);
        touch(host.shownText("特价机票"), FlightPreferentialActivity.class, 1);
        back(TrafficHomePageActivity.class, 1);
        touch(host.shownText("低价提醒"), FlightKNBWebViewActivity.class, 1);
        back(TrafficHomePageActivity.class, 1);
        touch(host.shownText("航班动态"), FlightStatusActivity.class, 1);
        back(TrafficHomePageActivity.class, 1);
        touch(host.shownText("我的订单"), FlightOrderListActivity.class, 1);
    }

    /**
     * Looks the id up by name in the top screen's package; getIdentifier gives 0 when no such id
     * exists.
     */
    private int id(String name) {
        return host.top().getResources().getIdentifier(name, "id", host.top().getPackageName());
    }

    private View inTopWindow(int id) {
        // The last window in the list is the one the walk expects on top, such as a dialog just
        // opened.
        return host.windows().get(host.windows().size() - 1).findViewById(id);
    }

    private void touch(String id, Class<? extends Activity> screen, int windows) {
        touch(host.view(id(id)), screen, windows);
    }

    private void touch(View view, Class<? extends Activity> screen, int windows) {
        host.tap(view);
        usable(screen, windows);
    }

    /** Touches the toolbar's back icon, or on a page with none presses the back key. */
    private void back(Class<? extends Activity> screen, int windows) {
        Toolbar toolbar = host.top() instanceof ActivityToolbarHost ? ((ActivityToolbarHost) host.top()).getToolbar() : null;
        View icon = null;
        // Keeps the last ImageButton among the toolbar's children as the back icon. A screen that
        // is not an ActivityToolbarHost leaves the toolbar null and skips the loop.
        for (int i = 0; toolbar != null && i < toolbar.getChildCount(); i++) {
            icon = toolbar.getChildAt(i) instanceof ImageButton ? toolbar.getChildAt(i) : icon;
        }
        if (icon == null) {
            // With no icon to tap, onBackPressed is called on the activity directly, and settle
            // runs before the checks since host.tap is not used.
            host.top().onBackPressed();
            host.settle();
            usable(screen, windows);
        } else {
            touch(icon, screen, windows);
        }
    }

    private void usable(Class<? extends Activity> screen, int windows) {
        host.waitForServer();
        assertEquals(screen, host.top().getClass());
        // The screen's name in each message tells which step of the walk failed.
        assertEquals(screen.getSimpleName() + " windows", windows, host.windows().size());
        assertEquals(screen.getSimpleName(), Collections.emptyList(), host.faults());
    }
}
