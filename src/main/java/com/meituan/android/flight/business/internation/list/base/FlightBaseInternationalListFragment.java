package com.meituan.android.flight.business.internation.list.base;

import android.animation.ObjectAnimator;
import android.content.Context;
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
import com.meituan.android.flight.business.internation.ota.detail.activity.FlightINTLOtaDetailActivity;
import com.meituan.android.flight.model.bean.FlightCityQueryInfo;
import com.meituan.android.flight.model.bean.ShowInfo;
import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.flight.model.bean.international.FLightINTLListResult;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.trafficayers.base.activity.ActivityToolbarHost;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base of the international list pages: the page's own header (getLayoutId) above the flight
 * list, a search-history panel opened from the toolbar title, and the loading and error states.
 * A flight's click opens its fares (FlightINTLOtaDetailActivity) with the list's query.
 */
public abstract class FlightBaseInternationalListFragment extends Fragment implements View.OnClickListener {
    public FlightBaseInternationalListPresenter presenter;
    private final FlightINTLListTracker tracker = new FlightINTLListTracker();
    private final List<GoBackFlightInfo> flights = new ArrayList<>();
    private Map<String, String> listQuery;
    private ListView listView;
    private TextView stateView;
    private ListView zoomScrollView;
    private boolean animating;
    private FlightListAdapter adapter;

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
        createPresenter(getContext(), tracker).attach(this, getArguments() == null ? null : (Uri) getArguments().getParcelable("key_uri"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(inflater.inflate(getLayoutId(), root, false), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View body = inflater.inflate(R.layout.trip_flight_fragment_intl_list_body, root, false);
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        listView = (ListView) body.findViewById(R.id.intl_flight_list);
        stateView = (TextView) body.findViewById(R.id.intl_list_state);
        zoomScrollView = (ListView) body.findViewById(R.id.intl_history_list);
        zoomScrollView.setOnItemClickListener(new FlightBaseInternationalListFragment$2(this));
        stateView.setOnClickListener(this);
        adapter = new FlightListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> openFares(position));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        presenter.search();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.intl_list_state) {
            presenter.search();
        } else if (view.getId() == R.id.from_city || view.getId() == R.id.to_city) {
            presenter.loadHistory();
        }
    }

    private void openFares(int position) {
        tracker.trackItemClick(position);
        startActivity(FlightINTLOtaDetailActivity.createIntent(flights.get(position), listQuery, "0", true));
    }

    public void showDateList(List<ShowInfo> list, int i) {
    }

    public void updatePrice(int i) {
    }

    public void onListResult(FLightINTLListResult result) {
    }

    /** Fills the toolbar with the two cities; a title click opens the search history. */
    public void onCityInfoLoaded(FlightCityQueryInfo info) {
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
    }

    public void showLoading() {
        stateView.setVisibility(View.VISIBLE);
        stateView.setText(R.string.trip_flight_intl_list_loading);
    }

    public void showError(String msg) {
        flights.clear();
        adapter.notifyDataSetChanged();
        stateView.setVisibility(View.VISIBLE);
        stateView.setText(TextUtils.isEmpty(msg) ? getString(R.string.trip_flight_intl_list_error) : msg);
    }

    /** A null list clears the page; an empty one says there are no flights. */
    public void showFlights(List<GoBackFlightInfo> list, Map<String, String> query) {
        flights.clear();
        listQuery = query;
        if (list != null) {
            flights.addAll(list);
        }
        adapter.notifyDataSetChanged();
        stateView.setVisibility(list != null && list.isEmpty() ? View.VISIBLE : View.GONE);
        stateView.setText(R.string.trip_flight_intl_list_empty);
    }

    public void showHistoryPanel(List<FlightINTLHistoryItemBean> items) {
        if (items == null || items.isEmpty() || animating) {
            return;
        }
        zoomScrollView.setAdapter(new ArrayAdapter<FlightINTLHistoryItemBean>(getContext(), android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                FlightINTLHistoryItemBean item = getItem(position);
                row.setText(item.dptCityName + " - " + item.arrCityName + "  " + item.dptDate + (TextUtils.isEmpty(item.retDate) ? "" : " / " + item.retDate));
                return row;
            }
        });
        ObjectAnimator animator = ObjectAnimator.ofFloat(zoomScrollView, "alpha", 0f, 1f);
        animator.addListener(new FlightBaseInternationalListFragment$5(this));
        animator.start();
    }

    public void hideHistoryPanel() {
        zoomScrollView.setVisibility(View.GONE);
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
            View row = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_flight_intl_list_item, parent, false);
            GoBackFlightInfo info = flights.get(position);
            OtaFlightInfo forward = info.getForward();
            ((TextView) row.findViewById(R.id.intl_item_company)).setText(forward.getCoName() + " " + forward.getFn());
            ((TextView) row.findViewById(R.id.intl_item_time)).setText(forward.getDepartTime() + " - " + forward.getArriveTime());
            ((TextView) row.findViewById(R.id.intl_item_airport)).setText(forward.getDepartAirport() + " - " + forward.getArriveAirport());
            ((TextView) row.findViewById(R.id.intl_item_price)).setText("¥" + info.getPrice());
            return row;
        }
    }
}
