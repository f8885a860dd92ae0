/*
 * Builds each international list page as a vertical stack. The subclass's header from getLayoutId
 * sits on top, and a shared body fills the rest with the flight list, a state text for loading,
 * error and empty, a sort button and the history list. The presenter made by createPresenter is
 * attached in onCreate with the route uri and then drives the page: onViewCreated starts the first
 * search, and the answers come back through showLoading, showError and showFlights. The fragment
 * keeps its own copy of the flights and re-sorts it whenever new flights arrive or the order
 * changes.
 */
package com.meituan.android.flight.business.internation.list.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.internation.list.FlightINTLListTracker;
import com.meituan.android.flight.business.internation.list.bean.FlightINTLHistoryItemBean;
import com.meituan.android.flight.business.internation.list.sort.FlightSortBottomDialog;
import com.meituan.android.flight.business.internation.ota.detail.activity.FlightINTLOtaDetailActivity;
import com.meituan.android.flight.model.bean.FlightCityQueryInfo;
import com.meituan.android.flight.model.bean.ShowInfo;
import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.flight.model.bean.international.FLightINTLListResult;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.trafficayers.base.activity.ActivityToolbarHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Base of the international list pages: the page's own header (getLayoutId) above the flight
 * list, a search-history panel opened from the toolbar title, and the loading and error states.
 * A flight's click opens its fares (FlightINTLOtaDetailActivity) with the list's query; the sort
 * bar reorders the flights (FlightSortBottomDialog).
 */
public abstract class FlightBaseInternationalListFragment extends Fragment implements View.OnClickListener, FlightSortBottomDialog.SortSelectListener {
    /**
     * Not assigned in this class, yet onViewCreated and every click and result path call through
     * it, so a subclass must set it before onViewCreated, for example in createPresenter.
     */
    public FlightBaseInternationalListPresenter presenter;
    /** The toolbar's right action, which the self-select lists hide (their two names for it). */
    protected View toolbarActionView;
    protected View exchangeView;
    /** Side margin of the page's header, which the date cards keep clear of. */
    protected int eventThroughHeight;
    /**
     * Passed to the presenter in onCreate, so page views and clicks are reported through one
     * tracker.
     */
    private final FlightINTLListTracker tracker = new FlightINTLListTracker();
    /**
     * The adapter's rows in display order: showFlights refills it, sortFlights reorders it in
     * place, and openFares reads it by clicked position, so the adapter must be notified after
     * every change.
     */
    private final List<GoBackFlightInfo> flights = new ArrayList<>();
    /**
     * The query of the search that produced the current flights, including the server's queryId,
     * handed on to the fare page.
     */
    private Map<String, String> listQuery;
    private ListView listView;
    private TextView stateView;
    /**
     * The search-history list filled by showHistoryPanel; the static accessors below expose it and
     * the animating flag outside the instance.
     */
    private ListView zoomScrollView;
    /**
     * Set through setAnimating; while it is true showHistoryPanel ignores new history.
     */
    private boolean animating;
    private FlightListAdapter adapter;
    /** The chosen order of trip_flight_intl_sort_items, -1 the server's. */
    private int sortIndex = -1;

    public abstract int getLayoutId();

    public abstract FlightBaseInternationalListPresenter createPresenter(Context context, FlightINTLListTracker flightINTLListTracker);

    public static View getZoomScrollView(FlightBaseInternationalListFragment fragment) {
        return fragment.zoomScrollView;
    }

    public static void setAnimating(FlightBaseInternationalListFragment fragment, boolean animating) {
        fragment.animating = animating;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With no arguments, attach gets a null uri, which leaves cities, type and return date
        // unset and only defaults the outbound date to today.
        createPresenter(getContext(), tracker).attach(this, getArguments() == null ? null : (Uri) getArguments().getParcelable("key_uri"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // The header wraps its content, while the body gets zero height with weight 1 so it takes
        // whatever height the header leaves.
        root.addView(inflater.inflate(getLayoutId(), root, false), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View body = inflater.inflate(R.layout.trip_flight_fragment_intl_list_body, root, false);
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        listView = (ListView) body.findViewById(R.id.intl_flight_list);
        stateView = (TextView) body.findViewById(R.id.intl_list_state);
        zoomScrollView = (ListView) body.findViewById(R.id.intl_history_list);
        zoomScrollView.setOnItemClickListener(new FlightBaseInternationalListFragment$2(this));
        // The state text doubles as a retry button: tapping it reruns the search.
        stateView.setOnClickListener(this);
        body.findViewById(R.id.intl_list_sort).setOnClickListener(this);
        adapter = new FlightListAdapter();
        listView.setAdapter(adapter);
        // The list adds no headers and the adapter maps a position straight to an index, so the
        // position indexes flights directly.
        listView.setOnItemClickListener((parent, view, position, id) -> openFares(position));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Child 0 of the root is the header from getLayoutId, and its left padding becomes the
        // margin the date cards keep clear of. The first search starts only once the views exist,
        // since its callbacks write into them.
        eventThroughHeight = ((ViewGroup) view).getChildAt(0).getPaddingLeft();
        presenter.search();
    }

    @Override
    public void onClick(View view) {
        // from_city and to_city belong to the activity's toolbar, not this view; their clicks
        // arrive here because onCityQueryInfoLoaded makes this fragment their listener.
        if (view.getId() == R.id.intl_list_state) {
            presenter.search();
        } else if (view.getId() == R.id.from_city || view.getId() == R.id.to_city) {
            presenter.loadHistory();
        } else if (view.getId() == R.id.intl_list_sort) {
            // The dialog is given the current sortIndex, and reports the choice back through
            // onSortSelected.
            FlightSortBottomDialog.newInstance(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.trip_flight_intl_sort_items))), getContext(), sortIndex)
                    .show(getChildFragmentManager(), "sort");
        }
    }

    private void openFares(int position) {
        tracker.trackItemClick(position);
        // The presenter decides what a click does; the base presenter calls back openFarePage with
        // the same flight and query.
        presenter.onFlightClicked(flights.get(position), listQuery);
    }

    /** The flight's fares (FlightINTLOtaDetailActivity) with the list's query. */
    public void openFarePage(GoBackFlightInfo flight, Map<String, String> query) {
        // The fare type comes from the presenter: "0" unless a subclass overrides fareType.
        startActivity(FlightINTLOtaDetailActivity.createIntent(flight, query, presenter.fareType(), true));
    }

    /** The date strip's days and the selected one, under the lists' two names. */
    public void showDateList(List<ShowInfo> list, int i) {
        onShowInfoListChanged(list, i);
    }

    public void onShowInfoListChanged(List<ShowInfo> list, int i) {
    }

    /** The selected day's lowest price, under the lists' two names. */
    public void updatePrice(int i) {
        updateDatePrice(i);
    }

    public void updateDatePrice(int i) {
    }

    /** The return list shows the chosen outbound flight instead of a date strip. */
    public void showGoBackDate(String text) {
    }

    /** A day of the date strip was selected. */
    public void onPageSelected(int i) {
    }

    /** Width of a date card of the strip (0: the strip's own), under the lists' two names. */
    public int getItemWidth() {
        return getListItemWidth();
    }

    public int getListItemWidth() {
        return 0;
    }

    public void onListResult(FLightINTLListResult result) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded because the presenter starts the calendar from this fragment and reads its
        // answer (REQUEST_CALENDAR) there.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    public void onCityInfoLoaded(FlightCityQueryInfo info) {
        initToolbar(info);
    }

    /** A round-trip list's header shows the two dates (outbound, return); others have none. */
    public void setDates(String[] dates) {
    }

    /** Fills the toolbar with the two cities, under the lists' three names; a title click opens the search history. */
    public void initToolbar(FlightCityQueryInfo info) {
        showCityQueryInfo(info);
    }

    public void showCityQueryInfo(FlightCityQueryInfo info) {
        onCityQueryInfoLoaded(info);
    }

    public void onCityQueryInfoLoaded(FlightCityQueryInfo info) {
        // City names are shown only when the activity exposes a toolbar; otherwise the call
        // returns without changing anything.
        if (!(getActivity() instanceof ActivityToolbarHost) || ((ActivityToolbarHost) getActivity()).getToolbar() == null) {
            return;
        }
        View toolbar = ((ActivityToolbarHost) getActivity()).getToolbar();
        TextView from = (TextView) toolbar.findViewById(R.id.from_city);
        TextView to = (TextView) toolbar.findViewById(R.id.to_city);
        from.setText(info.fromCityName);
        to.setText(info.toCityName);
        from.setOnClickListener(this);
        to.setOnClickListener(this);
        // Both fields point to the same right icon, so subclasses may use either name.
        toolbarActionView = toolbar.findViewById(R.id.iv_flight_intl_right_icon);
        exchangeView = toolbarActionView;
    }

    public void showLoading() {
        stateView.setVisibility(View.VISIBLE);
        stateView.setText(R.string.trip_flight_intl_list_loading);
    }

    public void showError(String msg) {
        // An error also empties the list, so flights from an earlier search do not stay under the
        // message.
        flights.clear();
        adapter.notifyDataSetChanged();
        stateView.setVisibility(View.VISIBLE);
        // An empty or null message falls back to the generic error text.
        stateView.setText(TextUtils.isEmpty(msg) ? getString(R.string.trip_flight_intl_list_error) : msg);
    }

    /** A null list clears the page; an empty one says there are no flights. */
    public void showFlights(List<GoBackFlightInfo> list, Map<String, String> query) {
        // The presenter's reset calls this with (null, null): the list empties, listQuery becomes
        // null and the state text hides. An empty list shows the empty message, and a filled one
        // hides the text while still setting it.
        flights.clear();
        listQuery = query;
        if (list != null) {
            flights.addAll(list);
        }
        // New flights take the order the user chose earlier; with sortIndex -1 they stay in the
        // server's order.
        sortFlights();
        stateView.setVisibility(list != null && list.isEmpty() ? View.VISIBLE : View.GONE);
        stateView.setText(R.string.trip_flight_intl_list_empty);
    }

    public void showHistoryPanel(List<FlightINTLHistoryItemBean> items) {
        // Nothing happens when there is no history or while a fade-in is already running, so
        // repeated title taps do not restart the animation.
        if (items == null || items.isEmpty() || animating) {
            return;
        }
        zoomScrollView.setAdapter(new ArrayAdapter<FlightINTLHistoryItemBean>(getContext(), android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                FlightINTLHistoryItemBean item = getItem(position);
                // A row reads departure city - arrival city, then the outbound date, plus " / "
                // and the return date when there is one, e.g. "X - Y  d1 / d2".
                row.setText(item.dptCityName + " - " + item.arrCityName + "  " + item.dptDate + (TextUtils.isEmpty(item.retDate) ? "" : " / " + item.retDate));
                return row;
            }
        });
        // Fades the history list from transparent to opaque; the attached listener receives the
        // animation's start and end events.
        ObjectAnimator animator = ObjectAnimator.ofFloat(zoomScrollView, "alpha", 0f, 1f);
        animator.addListener(new FlightBaseInternationalListFragment$5(this));
        animator.start();
    }

    public void hideHistoryPanel() {
        zoomScrollView.setVisibility(View.GONE);
    }

    @Override
    public void onSortSelected(int chooseId) {
        // chooseId indexes trip_flight_intl_sort_items, the array the dialog was built from.
        sortIndex = chooseId;
        sortFlights();
    }

    /** Price low to high, or departure early to late (late to early), the outbound leg's. */
    private void sortFlights() {
        if (sortIndex == 0) {
            // Index 0 compares prices as numbers, so "980" comes before "1200", the reverse of a
            // text comparison.
            Collections.sort(flights, (a, b) -> Double.compare(Double.parseDouble(a.getPrice()), Double.parseDouble(b.getPrice())));
        } else if (sortIndex > 0) {
            // Index 1 orders by the outbound departure time ascending, and any higher index
            // descending. The times compare as text, e.g. "08:30" before "21:05".
            Collections.sort(flights, (a, b) -> (sortIndex == 1 ? 1 : -1) * a.getForward().getDepartTime().compareTo(b.getForward().getDepartTime()));
        }
        // Notifies even with no sort, so the flights refilled by showFlights appear in the
        // server's order.
        adapter.notifyDataSetChanged();
    }

    /** One row per offer: the outbound leg's flight, times and airports, and the price. */
    private final class FlightListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return flights.size();
        }

        @Override
        public Object getItem(int position) {
            return flights.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every text below is rewritten and the return line's visibility
            // reset, and a reused row keeps no other offer's data.
            View row = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_flight_intl_list_item, parent, false);
            GoBackFlightInfo info = flights.get(position);
            OtaFlightInfo forward = info.getForward();
            ((TextView) row.findViewById(R.id.intl_item_company)).setText(forward.getCoName() + " " + forward.getFn());
            ((TextView) row.findViewById(R.id.intl_item_time)).setText(forward.getDepartTime() + " - " + forward.getArriveTime());
            ((TextView) row.findViewById(R.id.intl_item_airport)).setText(forward.getDepartAirport() + " - " + forward.getArriveAirport());
            OtaFlightInfo backward = info.getBackward();
            TextView back = (TextView) row.findViewById(R.id.intl_item_back);
            // One-way offers have no backward leg and hide the return line.
            back.setVisibility(backward == null ? View.GONE : View.VISIBLE);
            if (backward != null) {
                back.setText(backward.getCoName() + " " + backward.getFn() + "  " + backward.getDepartTime() + " - " + backward.getArriveTime());
            }
            ((TextView) row.findViewById(R.id.intl_item_price)).setText("¥" + info.getPrice());
            return row;
        }
    }
}
