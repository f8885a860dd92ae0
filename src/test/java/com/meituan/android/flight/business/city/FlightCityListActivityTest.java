/*
 * Drives the city and country pickers against a fresh stub server for each test, and checks what
 * they list, how they search and what they return. Pickers are opened through the data URI of the
 * app's own intent builders, or from the home card's city field. The helpers walk the decor view
 * depth-first for the first shown EditText or ListView. Rows are read from the adapter items, and
 * a tap goes through performItemClick, after which the activity must be finishing with RESULT_OK.
 * The history test opens a second FlightHost in the same test and expects the first visit's pick
 * to show up there.
 */
package com.meituan.android.flight.business.city;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.country.FlightCountryListActivity;
import com.meituan.android.flight.business.homepage.TrafficHomePageActivity;
import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.flight.views.FlightCityAnimTextView;
import com.meituan.android.flight.stubserver.FlightStubServer;
import com.meituan.android.trafficayers.business.city.bean.list.ICityListItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The city and country pickers, opened by their routes as the home card and the passenger form open them. */
@RunWith(RobolectricTestRunner.class)
public class FlightCityListActivityTest {
    private FlightStubServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets its own server.
        server = FlightHost.startServer();
    }

    @After
    public void stopServer() {
        // The property is cleared before the server stops.
        System.clearProperty(FlightStubServer.BASE_PROPERTY);
        server.stop();
    }

    private static Activity openCities(FlightHost host) {
        // Only the data URI of the built intent is kept and reopened as a route, so the picker
        // starts the way a route starts it.
        Activity picker = host.open(FlightHost.routeIntent(FlightCityListActivity.buildIntent("BJS", false, false, true).getData().toString()));
        host.waitForServer();
        return picker;
    }

    private static void type(FlightHost host, Activity activity, String keyword) {
        ((EditText) find(activity.getWindow().getDecorView(), EditText.class)).setText(keyword);
        host.waitForServer();
    }

    /** The rows of the shown list (section titles left out). */
    private static List<String> rows(Activity activity) {
        ListView list = (ListView) find(activity.getWindow().getDecorView(), ListView.class);
        List<String> rows = new ArrayList<>();
        // A missing list yields an empty row list rather than an exception.
        for (int i = 0; list != null && i < list.getCount(); i++) {
            ICityListItem item = (ICityListItem) list.getAdapter().getItem(i);
            // Items with no result item are the section titles and are skipped.
            if (item.getResultItem() != null) {
                rows.add(item.getResultItem().getTitle());
            }
        }
        return rows;
    }

    /** Taps the last shown row titled title, and answers what the picker returned. */
    private static Intent pick(Activity activity, String title) {
        ListView list = (ListView) find(activity.getWindow().getDecorView(), ListView.class);
        int row = -1;
        // The loop keeps scanning after a match, so when a title repeats (the located and the hot
        // Beijing) the lowest row wins.
        for (int i = 0; i < list.getCount(); i++) {
            ICityListItem item = (ICityListItem) list.getAdapter().getItem(i);
            if (item.getResultItem() != null && title.equals(item.getResultItem().getTitle())) {
                row = i;
            }
        }
        // The message lists the rows that are shown, to make a missing title easy to diagnose.
        assertTrue(title + " not in " + rows(activity), row >= 0);
        return tap(activity, row);
    }

    /** Taps the list's row at index (1 is the located city, under its header), and answers what the picker returned. */
    private static Intent tap(Activity activity, int row) {
        ListView list = (ListView) find(activity.getWindow().getDecorView(), ListView.class);
        // A fresh row view is built from the adapter, and the row index is passed as both position
        // and id to the item-click listener.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void listShowsTheServersCitiesAndThePickComesBackAndIntoTheHistory() {
        FlightHost host = new FlightHost();
        Activity picker = openCities(host);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("国内") && texts.contains("国际/港澳台") && texts.contains("热门城市"));
        // the located city, the hot ones, then every domestic city by letter; no foreign city here
        List<String> rows = rows(picker);
        // Beijing appears twice, first as the located city and then among the hot cities.
        assertEquals(rows.toString(), "[北京, 北京, 上海, 广州, 深圳, 成都]", rows.subList(0, 6).toString());
        assertTrue(rows.toString(), rows.contains("昆明") && rows.contains("西安") && !rows.contains("东京"));

        Intent result = pick(picker, "杭州");
        assertEquals("HGH", result.getStringExtra("ARG_RESULT_CODE"));
        assertEquals("杭州", result.getStringExtra("ARG_RESULT_NAME"));
        // The default of true makes a missing flag fail the check.
        assertFalse(result.getBooleanExtra("ARG_RESULT_IS_INTL", true));

        // the next visit offers it under the history, after the located city
        FlightHost next = new FlightHost();
        // Row 0 is the located city, so the history pick is expected directly after it at index 1.
        List<String> shown = rows(openCities(next));
        assertTrue(next.texts().toString(), next.texts().contains("历史选择"));
        assertEquals(shown.toString(), "杭州", shown.get(1));
    }

    @Test
    public void theHomeCardsDepartureCityOpensTheListAndShowsThePick() {
        FlightHost host = new FlightHost();
        host.open(FlightHost.launcherIntent());
        // The arrival city is recorded so the test can check that picking a departure leaves it
        // unchanged.
        String to = ((FlightCityAnimTextView) host.top().findViewById(R.id.to_city_2)).getText().toString();
        // If the departure already were 杭州, the later check would pass without the pick having any
        // effect.
        assertFalse("杭州".equals(((FlightCityAnimTextView) host.top().findViewById(R.id.from_city_2)).getText().toString()));
        Activity picker = host.click(R.id.v_from_city_2);
        assertTrue(picker instanceof FlightCityListActivity);
        host.waitForServer();
        pick(picker, "杭州");
        host.waitForServer();
        // Picking finishes the picker, and after the wait the home page is back on top.
        assertTrue(host.top() instanceof TrafficHomePageActivity);
        assertEquals("杭州", ((FlightCityAnimTextView) host.top().findViewById(R.id.from_city_2)).getText().toString());
        assertEquals(to, ((FlightCityAnimTextView) host.top().findViewById(R.id.to_city_2)).getText().toString());

        // the located city comes back as well
        host.click(R.id.v_from_city_2);
        host.waitForServer();
        // Row 1 is the located city, as the doc of tap says.
        assertEquals("BJS", tap(host.top(), 1).getStringExtra("ARG_RESULT_CODE"));
        host.waitForServer();
        assertEquals("北京", ((FlightCityAnimTextView) host.top().findViewById(R.id.from_city_2)).getText().toString());
    }

    @Test
    public void searchNarrowsByNameOrPinyinAndShowsTheEmptyState() {
        FlightHost host = new FlightHost();
        Activity picker = openCities(host);
        type(host, picker, "杭");
        assertEquals("[杭州]", rows(picker).toString());
        type(host, picker, "xi");
        // Both results match on pinyin starting with "xi"; the second is not a domestic-tab city,
        // so search covers more than the domestic list.
        assertEquals("[西安, 香港]", rows(picker).toString());
        type(host, picker, "qqq");
        assertTrue(host.texts().toString(), host.texts().contains("抱歉，没有找到相关城市"));

        type(host, picker, "dongjing");
        Intent result = pick(picker, "东京");
        assertEquals("TYO", result.getStringExtra("ARG_RESULT_CODE"));
        // A default of false makes a missing flag fail the check.
        assertTrue(result.getBooleanExtra("ARG_RESULT_IS_INTL", false));
    }

    @Test
    public void internationalTabListsTheServersAreasWithTheirCountriesCities() {
        FlightHost host = new FlightHost();
        Activity picker = openCities(host);
        click(picker, "国际/港澳台");
        host.waitForServer();
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("港澳台", "亚洲", "欧洲")));
        // Choosing an area shows its countries and lists only their cities.
        click(picker, "亚洲");
        host.waitForServer();
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("日本", "韩国", "泰国")));
        assertEquals("[东京, 首尔, 曼谷]", rows(picker).toString());
        Intent result = pick(picker, "首尔");
        assertEquals("SEL", result.getStringExtra("ARG_RESULT_CODE"));
        assertTrue(result.getBooleanExtra("ARG_RESULT_IS_INTL", false));
    }

    @Test
    public void countryListShowsTheServersCountriesAndReturnsThePick() {
        FlightHost host = new FlightHost();
        Activity picker = host.open(FlightHost.routeIntent(FlightCountryListActivity.createListIntent().getData().toString()));
        host.waitForServer();
        assertTrue(host.texts().toString(), host.texts().contains("热门国家"));
        assertTrue(rows(picker).toString(), rows(picker).containsAll(Arrays.asList("中国", "韩国", "英国")));
        type(host, picker, "Ja");
        // A Latin keyword narrows the country list to a single row.
        assertEquals("[日本]", rows(picker).toString());
        Intent result = pick(picker, "日本");
        assertEquals("JP", result.getStringExtra("ARG_RESULT_CODE"));
        assertEquals("日本", result.getStringExtra("ARG_RESULT_NAME"));
    }

    private static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText also matches substrings, so the loop below keeps only a shown view
        // whose text is exactly equal.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && text.equals(((TextView) view).getText().toString())) {
                view.performClick();
                return;
            }
        }
        // An AssertionError is thrown when no shown view carries exactly that text.
        throw new AssertionError("no " + text);
    }

    private static View find(View view, Class<?> type) {
        // isShown is false when the view or any ancestor is not visible, so hidden matches are
        // passed over while their children are still searched.
        if (type.isInstance(view) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // The search is pre-order, so the first shown match in child order is returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
