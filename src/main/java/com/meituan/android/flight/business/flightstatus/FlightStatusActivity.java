/*
 * Keeps two pieces of state. query holds the date and flight number and supplies the route's first
 * cities, while searchParams holds the route as the user edits it. A tap either opens a picker
 * under a request code, whose result onActivityResult writes back before redrawing the text, or
 * starts a search that reads whichever pane is visible. The tab view drives the panes through
 * onItemSelected, and Switcher is how the activity selects a tab. The static getters and
 * onCitiesSwapped let other classes in the package reach the private views and route, and trigger
 * a redraw.
 */
package com.meituan.android.flight.business.flightstatus;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.base.FlightBaseActivity;
import com.meituan.android.flight.business.calendar.PlaneCalendarActivity;
import com.meituan.android.flight.business.city.FlightCityListActivity;
import com.meituan.android.flight.business.flightstatus.model.FlightStatusQuery;
import com.meituan.android.flight.views.TrafficConfigTabView;
import com.meituan.android.trafficayers.utils.DialogUtils;

import java.util.Locale;

/**
 * The flight status search: by flight number (opens the detail) or by route (opens the list), on
 * the query's date. The third tab is not a pane: it opens the followed flights and the switcher
 * goes back to the first tab. The route's cities cross over when swapped; a tap on a city or the
 * date opens its picker, whose pick comes back to the search.
 */
public class FlightStatusActivity extends FlightBaseActivity implements View.OnClickListener, TrafficConfigTabView.TabListener<String> {
    /**
     * onActivityResult tells the picker results apart by these request codes, so each one must
     * stay distinct.
     */
    private static final int REQUEST_DEPARTURE = 102;
    private static final int REQUEST_ARRIVAL = 103;
    private static final int REQUEST_DATE = 101;
    private final FlightStatusQuery query = new FlightStatusQuery();
    private final SearchParams searchParams = new SearchParams();
    private TrafficConfigTabView tabView;
    private Switcher switcher;
    private View numberPane;
    private View routePane;
    private View swapButton;
    private TextView departureView;
    private TextView arrivalView;
    private EditText numberEdit;

    /** The route being searched, by city code and name. */
    public static final class SearchParams {
        public String depCityCode;
        public String depCityName;
        public String arrCityCode;
        public String arrCityName;
    }

    /** Selects a tab and shows its pane: 0 by flight number, 1 by route. */
    final class Switcher {
        void switchTo(int position, boolean animate) {
            tabView.selectTab(position, animate);
        }
    }

    /**
     * These static accessors take the activity as an argument, so classes in the same package can
     * read its private members.
     */
    static Switcher getSwitcher(FlightStatusActivity activity) {
        return activity.switcher;
    }

    static View getSwapButton(FlightStatusActivity activity) {
        return activity.swapButton;
    }

    static View getDepartureView(FlightStatusActivity activity) {
        return activity.departureView;
    }

    static View getArrivalView(FlightStatusActivity activity) {
        return activity.arrivalView;
    }

    static SearchParams getSearchParams(FlightStatusActivity activity) {
        return activity.searchParams;
    }

    /**
     * Redraws both city labels from searchParams; call it after searchParams changes so the text
     * matches the route.
     */
    static void onCitiesSwapped(FlightStatusActivity activity) {
        activity.showCities();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_flight_activity_flight_status);
        setTitle(R.string.trip_flight_status_title);
        // The route starts from the query's own cities. From here on, searchParams rather than
        // query is what the pickers and the route search use.
        searchParams.depCityCode = query.departureCode;
        searchParams.depCityName = query.departureCity;
        searchParams.arrCityCode = query.arrivalCode;
        searchParams.arrCityName = query.arrivalCity;
        numberPane = findViewById(R.id.status_number_pane);
        routePane = findViewById(R.id.status_route_pane);
        numberEdit = (EditText) findViewById(R.id.status_flight_number);
        departureView = (TextView) findViewById(R.id.status_depart_city);
        arrivalView = (TextView) findViewById(R.id.status_arrive_city);
        swapButton = findViewById(R.id.status_swap);
        swapButton.setOnClickListener(this);
        departureView.setOnClickListener(this);
        arrivalView.setOnClickListener(this);
        findViewById(R.id.status_date).setOnClickListener(this);
        findViewById(R.id.status_search).setOnClickListener(this);
        // showCities reads departureView and arrivalView, so these calls must stay after the
        // findViewById lines above.
        showDate();
        showCities();
        tabView = (TrafficConfigTabView) findViewById(R.id.status_tabs);
        tabView.setAdapter(new FlightStatusTabAdapter(this));
        tabView.setListener(this);
        tabView.refreshTabs();
        // This is assigned before the post below, whose task runs later from the view's message
        // queue.
        switcher = new Switcher();
        // Once the tabs are laid out, so the indicator has its place.
        tabView.post(new FlightStatusActivity$1(this));
    }

    /**
     * The label is the query's display date and weekday joined by one space; call this after
     * query.queryDate changes.
     */
    private void showDate() {
        ((TextView) findViewById(R.id.status_date)).setText(query.getDisplayDate() + " " + query.getWeekday());
    }

    private void showCities() {
        departureView.setText(searchParams.depCityName);
        arrivalView.setText(searchParams.arrCityName);
    }

    @Override
    public void onItemSelected(String item, int position) {
        // Position 0 shows only the flight number pane and 1 only the route pane; any other
        // position hides both.
        numberPane.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        routePane.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(String item, int position) {
        // Position 2 only starts the followed-flights screen; positions 0 and 1 go through the
        // switcher with animation.
        if (position == 2) {
            startActivity(FlightStatusAttentionActivity.createIntent());
        } else {
            switcher.switchTo(position, true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.status_swap) {
            // The departure moves to the arrival's place and back the other way; $4 swaps the
            // params once both have crossed.
            float distance = arrivalView.getLeft() - departureView.getLeft();
            AnimatorSet depart = new AnimatorSet();
            depart.play(ObjectAnimator.ofFloat(departureView, "TranslationX", 0.0f, distance));
            AnimatorSet arrive = new AnimatorSet();
            arrive.play(ObjectAnimator.ofFloat(arrivalView, "TranslationX", 0.0f, -distance));
            // Only depart is started here; arrive is handed to the listener instead of being
            // played alongside it.
            depart.addListener(new FlightStatusActivity$4(this, arrive));
            depart.start();
        } else if (v.getId() == R.id.status_search) {
            search();
        } else if (v.getId() == R.id.status_depart_city) {
            // The second flag is false for the departure picker and true for the arrival picker
            // below; the current city code is passed along.
            startActivityForResult(FlightCityListActivity.createIntent(searchParams.depCityCode, false, false, false), REQUEST_DEPARTURE);
        } else if (v.getId() == R.id.status_arrive_city) {
            startActivityForResult(FlightCityListActivity.createIntent(searchParams.arrCityCode, true, false, false), REQUEST_ARRIVAL);
        } else if (v.getId() == R.id.status_date) {
            // The date picker gets the current route codes and queryDate; REQUEST_DATE sends its
            // answer back here.
            startActivityForResult(PlaneCalendarActivity.buildIntent(searchParams.depCityCode, searchParams.arrCityCode, query.queryDate, null, true, false), REQUEST_DATE);
        }
    }

    /** A picked city becomes the route's departure or arrival, a picked day the query's date. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing intent leaves the route and date unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_DEPARTURE) {
            // A missing extra gives null, which showCities then shows as empty text.
            searchParams.depCityCode = data.getStringExtra("ARG_RESULT_CODE");
            searchParams.depCityName = data.getStringExtra("ARG_RESULT_NAME");
            showCities();
        } else if (requestCode == REQUEST_ARRIVAL) {
            searchParams.arrCityCode = data.getStringExtra("ARG_RESULT_CODE");
            searchParams.arrCityName = data.getStringExtra("ARG_RESULT_NAME");
            showCities();
        } else if (requestCode == REQUEST_DATE && !TextUtils.isEmpty(data.getStringExtra("extra_select_date"))) {
            query.queryDate = data.getStringExtra("extra_select_date");
            showDate();
        }
    }

    private void search() {
        // The visible pane, set by onItemSelected, decides which kind of search runs.
        if (numberPane.getVisibility() == View.VISIBLE) {
            // Trimmed and upper-cased with Locale.US, so " ab123 " becomes "AB123" whatever the
            // device language.
            String number = numberEdit.getText().toString().trim().toUpperCase(Locale.US);
            if (TextUtils.isEmpty(number)) {
                DialogUtils.showToast(this, getString(R.string.trip_flight_status_number_empty));
                return;
            }
            // query keeps the searched number.
            query.flightNumber = number;
            startActivity(FlightStatusDetailActivity.createIntent(query.queryDate, number, "", "", 1));
        } else {
            // Every case where the number pane is hidden ends here, using searchParams and the
            // query's date.
            startActivity(FlightStatusListActivity.createIntent(searchParams.depCityCode, searchParams.arrCityCode,
                    searchParams.depCityName, searchParams.arrCityName, query.queryDate));
        }
    }
}
