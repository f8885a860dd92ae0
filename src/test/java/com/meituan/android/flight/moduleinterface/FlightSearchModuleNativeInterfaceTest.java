/*
 * Embeds the flight fragments the way a host page does: each test builds a bare FragmentActivity,
 * asks a module interface for the fragment, commits it at once and waits for FlightStubServer. The
 * server starts and stops around every test. The first test reads the home page's route, back
 * button and server-filled texts. The second drives a round-trip date pick through the calendar to
 * check the card's height callback, and the third removes that callback while a re-measure is
 * pending. collect gathers only texts a user could see.
 */
package com.meituan.android.flight.moduleinterface;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.app.Activity;

import com.meituan.android.base.search.ModuleInterface;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.homepage.flightcard.FlightCardFragment;
import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.flight.stubserver.FlightStubServer;
import com.meituan.android.flight.views.FlightCityAnimTextView;
import com.meituan.android.trafficayers.utils.TimeUtils;
import org.robolectric.shadows.ShadowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The host app's pages embed the flight home page and the flight card through the modules they call. */
@RunWith(RobolectricTestRunner.class)
public class FlightSearchModuleNativeInterfaceTest {
    private FlightStubServer server;

    @Before
    public void startServer() throws Exception {
        server = FlightHost.startServer();
    }

    @After
    public void stopServer() {
        System.clearProperty(FlightStubServer.BASE_PROPERTY);
        server.stop();
    }

    @Test
    public void theSearchModulesHomePageShowsTheCardWithTheRouteItWasGiven() {
        FlightHost host = new FlightHost();
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle data = new Bundle();
        data.putString("trafficsource", "_bhomesearch");
        data.putString("start_name", "北京");
        data.putString("start_code", "BJS");
        data.putString("terminal_name", "上海");
        data.putString("terminal_code", "SHA");
        ModuleInterface module = new FlightSearchModuleNativeInterface();
        // No container is passed; the fragment is attached by hand below, with commitNow so its
        // view exists before the checks.
        Fragment home = module.createFragment(page, null, "flight", data);
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Waits until the home page's requests are answered, so the tip and entrance texts are
        // filled in.
        host.waitForServer();

        View root = home.getView();
        assertEquals("北京", ((FlightCityAnimTextView) root.findViewById(R.id.from_city_2)).getText().toString());
        assertEquals("上海", ((FlightCityAnimTextView) root.findViewById(R.id.to_city_2)).getText().toString());
        // opened from the host's search, the page has no back button of its own
        assertEquals(View.GONE, root.findViewById(R.id.iv_new_home_page_back).getVisibility());
        // the server's travel tip under the card, and its entrances at the bottom
        List<String> tips = new ArrayList<>();
        collect(root.findViewById(R.id.rainbow_travel_tip), tips);
        assertTrue(tips.toString(), tips.contains("春运期间请提前两小时到达机场办理乘机手续"));
        List<String> entrances = new ArrayList<>();
        collect(root.findViewById(R.id.bottom_entrance), entrances);
        assertTrue(entrances.toString(), entrances.contains("航班动态") && entrances.contains("我的订单"));
    }

    @Test
    public void theHostsHeightListenerHearsTheCardShrinkWhenAReturnDateHidesTheCabinRow() {
        FlightHost host = new FlightHost();
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle data = new Bundle();
        data.putInt("default", 1);
        data.putString("start_name", "北京");
        data.putString("start_code", "BJS");
        data.putString("terminal_name", "上海");
        data.putString("terminal_code", "SHA");
        FlightCardFragment card = (FlightCardFragment) new FlightCardModuleInterface().createFragment(page, null, "flight", data);
        final List<int[]> heard = new ArrayList<>();
        card.setCardHeightChangedListener((delta, height) -> heard.add(new int[]{delta, height}));
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        host.waitForServer();
        assertTrue(card.getView().findViewById(R.id.seat_space).isShown());
        // Drops whatever the first load reported, so only the change caused by the return date is
        // counted below.
        heard.clear();

        // the host opens the round-trip calendar the card asks for; a go and a back day are tapped
        card.getView().findViewById(R.id.date_return_layout_2).performClick();
        // Runs the click's posted work so the card's request to start the calendar is recorded on
        // the shadow.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        // The host opens the very intent the card sent, as a real host would start it.
        Activity calendar = host.open(request.intent);
        host.waitForServer();
        long today = TimeUtils.getToday().getTimeInMillis();
        // Calendar days are found by a tag holding the day's start in milliseconds: today plus 2 ×
        // 86,400,000 is two days ahead, and today plus 5 days below is the return day.
        calendar.getWindow().getDecorView().findViewWithTag(today + 2 * 86400000L).performClick();
        // Idles a second after each tap so delayed work in the calendar runs before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        calendar.getWindow().getDecorView().findViewWithTag(today + 5 * 86400000L).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Hands the calendar's result code and data back to the page as the answer to the same
        // request, as the system would when the calendar finishes.
        shadowOf(page).receiveResult(request.intent, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(card.getView().findViewById(R.id.seat_space).isShown());
        // There must be exactly one height change, with a negative delta: the card shrank once
        // when the cabin row hid. The reported height must match the laid-out view.
        assertEquals(1, heard.size());
        assertTrue(heard.get(0)[0] < 0);
        assertEquals(card.getView().getHeight(), heard.get(0)[1]);
    }

    @Test
    public void aHostThatDropsItsHeightListenerWhileTheCardGrowsKeepsThePageAlive() {
        FlightHost host = new FlightHost();
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // An empty bundle, so the card starts from its own defaults.
        FlightCardFragment card = (FlightCardFragment) new FlightCardModuleInterface().createFragment(page, null, "flight", new Bundle());
        card.setCardHeightChangedListener((delta, height) -> { });
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        host.waitForServer();

        // ticking the child row shows the notice; the host leaves before the card measures again
        ViewGroup tickets = (ViewGroup) card.getView().findViewById(R.id.ticket_layout);
        // Rows are found by their text, not by position, so the child row is hit wherever it sits.
        for (int i = 0; i < tickets.getChildCount(); i++) {
            if ("儿童".equals(((TextView) tickets.getChildAt(i).findViewById(R.id.ticket)).getText().toString())) {
                tickets.getChildAt(i).performClick();
            }
        }
        // The listener is removed after the click but before the looper runs, so the card's
        // pending measure finds no listener.
        card.setCardHeightChangedListener(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(card.getView().findViewById(R.id.ticket_desc).isShown());
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view is skipped with its whole subtree, so text inside a hidden parent
        // is not collected even if the child itself is visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
