/*
 * Shows the flight list for one route, built from a deep-link Uri passed in the fragment
 * arguments, and serves as the view that a list presenter drives. onCreate reads the Uri, picks
 * one of two presenters and attaches this fragment to it. onCreateView and onViewCreated build and
 * wire the views, and only then start the presenter. After that the presenter pushes results back
 * through the view callbacks: list state, flights, calendar, tips, sort bar and notices. Those
 * callbacks use the adapter, tip view and scroll layout that onViewCreated sets up, so they rely
 * on it having run. Taps on sort, filter, date and tip views, plus item clicks, go back to the
 * presenter.
 */
package com.meituan.android.flight.business.fnlist.single;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.flight.R;
import com.meituan.android.flight.base.FlightBaseActivity;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseFragment;
import com.meituan.android.flight.business.fnlist.filter.FilterModel;
import com.meituan.android.flight.business.fnlist.filter.FlightFilterDialog;
import com.meituan.android.flight.business.share.ShareManager;
import com.meituan.android.flight.common.utils.OtaTrackingUtils;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.bean.FlightCityQueryInfo;
import com.meituan.android.flight.reuse.adapter.BaseViewHolderAdapter;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.NumberUtils;
import com.meituan.android.flight.model.bean.FlightListResult;
import com.meituan.android.flight.model.bean.ShowInfo;
import com.meituan.android.flight.model.bean.SpecicalNotice;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.views.AutoCenterTipView;
import com.meituan.android.flight.views.DateScrollView.DateScrollAdapter;
import com.meituan.android.flight.views.FlightDateScrollView;
import com.meituan.android.flight.views.TrafficAnimationScrollLayout;
import com.meituan.android.flight.views.TrafficPullToRefreshRecyclerView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.List;

/**
 * Plays four roles for one screen: click listener for its own views, item listener for the list
 * adapter, listener for filter changes, and the view contract the presenter calls into.
 */
public class FlightInfoListFragment extends TrafficRxBaseFragment
        implements View.OnClickListener, BaseViewHolderAdapter.OnItemClickListener<OtaFlightInfo>,
        FilterModel.FilterChangeListener, FlightListContract.FlightSingleListView {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Created in onCreate only when the arguments carry an "arg_uri" Uri; otherwise it stays null
     * and onViewCreated returns before wiring anything.
     */
    BaseFlightListPresenter presenter;

    /**
     * Date strip above the list; showCalendar replaces its adapter and showLowestPrice rewrites
     * one of its cells.
     */
    FlightDateScrollView dateScrollView;

    /**
     * Created with no data in onViewCreated, but only attached to the RecyclerView when
     * showFlightList first runs; its header field holds the optional suggestion header.
     */
    SingleFlightListAdapter flightListAdapter;

    private TrafficPullToRefreshRecyclerView refreshRecyclerView;


    /**
     * Starts at 0 and is read and written only through getScrollStartPosition and
     * setScrollStartPosition.
     */
    int scrollPosition = 0;

    /**
     * Written only through setScrollState.
     */
    int scrollState;

    ProgressDialog loadingDialog;

    /**
     * Last tip passed to showTips; showRedPacket shows it again in a dialog.
     */
    private String tipText;

    /**
     * Icon on the "more dates" button that moreDateAnimator fades in and out.
     */
    ImageView moreDateIcon;

    int moreDateOffset = 0;

    /**
     * Fades moreDateIcon between alpha 1 and 0 without end; a tap on more_date and onPause both
     * cancel it.
     */
    ObjectAnimator moreDateAnimator;

    /**
     * Banner above the list; it starts hidden, and showTips and updateTipText set its text.
     */
    private AutoCenterTipView tipView;

    /**
     * Root of the date bar; static helpers hand it to the listener objects that get this fragment.
     */
    View dateRootLayout;

    /**
     * Set back to 0 whenever the tip becomes empty or the red tips are closed.
     */
    private int tipCount;

    /**
     * Makes recordTotalLoadTime flag the total load time at most once per fragment instance.
     */
    private boolean totalLoadTimeRecorded = false;

    /**
     * Static, so once onRedTipsClose sets it false, red-packet tips stay hidden for every later
     * instance in the same process.
     */
    public static boolean showRedTips = true;

    /**
     * True until the first setListState call, so the very first loading state leaves the animated
     * layout as it is.
     */
    private boolean firstLoad = true;

    /**
     * Outer layout returned by onCreateView; it holds listContentView as its content and lays out
     * the tip banner.
     */
    private TrafficAnimationScrollLayout animationScrollLayout;
    private View listContentView;

    /**
     * One key for the PerformanceManager load-time phases: start in onCreate, GUI time in
     * onResume, total time in recordTotalLoadTime, end in onStop.
     */
    private static final String performanceTag = FlightInfoListFragment.class.getCanonicalName();

    /**
     * Public no-argument constructor, as the framework needs to re-create fragments; all input
     * arrives through the arguments Bundle.
     */
    public FlightInfoListFragment() {
    }

    /**
     * Passes the list to OtaTrackingUtils.trackVisibleItems along with a callback object built
     * around this fragment.
     */
    static void reportVisibleItems(FlightInfoListFragment fragment, RecyclerView view) {
        OtaTrackingUtils.getInstance().trackVisibleItems(view, new FlightInfoListFragment$2(fragment));
    }

    /**
     * Calls presenter.onRetry, the same call a tap on the more_date button makes.
     */
    static void handleDateScrollEnd(FlightInfoListFragment fragment) {
        fragment.presenter.onRetry();
    }

    /**
     * These static helpers read or write fields of the fragment they are given; the listener
     * objects built with this fragment in onViewCreated receive it as an argument.
     */
    static BaseFlightListPresenter getPresenter(FlightInfoListFragment fragment) {
        return fragment.presenter;
    }

    static SingleFlightListAdapter getListAdapter(FlightInfoListFragment fragment) {
        return fragment.flightListAdapter;
    }

    static View getContentView(FlightInfoListFragment fragment) {
        return fragment.dateRootLayout;
    }

    static ObjectAnimator getAlphaAnimator(FlightInfoListFragment fragment) {
        return fragment.moreDateAnimator;
    }

    static View getAnimatedView(FlightInfoListFragment fragment) {
        return fragment.moreDateIcon;
    }

    static void setScrollState(FlightInfoListFragment fragment, int state) {
        fragment.scrollState = state;
    }

    static int getScrollStartPosition(FlightInfoListFragment fragment) {
        return fragment.scrollPosition;
    }

    static void setScrollStartPosition(FlightInfoListFragment fragment, int position) {
        fragment.scrollPosition = position;
    }

    /**
     * Called for pull-to-refresh and for a tap on the error view; both end in
     * presenter.loadHotConfig.
     */
    static void reloadList(FlightInfoListFragment fragment, boolean refresh) {
        fragment.presenter.loadHotConfig();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Timing starts before the arguments are parsed, so the parsing counts toward the measured
        // load time.
        PerformanceManager.loadTimePerformanceStart(performanceTag);
        // With no arguments at all the host activity is closed and no presenter exists.
        if (getArguments() != null) {
            Uri uri = getArguments().getParcelable("arg_uri");
            if (uri != null) {
                BaseFlightListPresenter.ListParams flightListParams = new BaseFlightListPresenter.ListParams();
                flightListParams.cityQuery = new FlightCityQueryInfo(
                        uri.getQueryParameter("departCode"),
                        uri.getQueryParameter("departCityName"),
                        uri.getQueryParameter("arriveCode"),
                        uri.getQueryParameter("arriveCityName"));
                // The keyRoundTrip parameter holds JSON that Gson maps onto RoundTripParams; when
                // it is present, it alone selects the one-leg presenter below.
                if (uri.getQueryParameter("keyRoundTrip") != null) {
                    flightListParams.redPacketInfo = new Gson().fromJson(uri.getQueryParameter("keyRoundTrip"), FlightInfoListActivity.RoundTripParams.class);
                }
                // A missing or unparsable sort value falls back to 1.
                flightListParams.sortType = NumberUtils.parseInt(uri.getQueryParameter("sort"), 1);
                // The query gives seconds and the params hold milliseconds; for example date=86400
                // becomes 86400000. A missing date stays 0. onSuggestItemClick divides by 1000
                // again.
                flightListParams.goDate = NumberUtils.parseLong(uri.getQueryParameter("date"), 0L) * 1000L;
                flightListParams.backDate = NumberUtils.parseLong(uri.getQueryParameter("back_date"), 0L) * 1000L;
                // Boolean.valueOf is true only for "true" in any letter case; a missing parameter
                // gives false.
                boolean selfSelect = Boolean.valueOf(uri.getQueryParameter("is_self_sel"));
                flightListParams.roundTrip = selfSelect;
                flightListParams.filterKey = uri.getQueryParameter("home_page_filter_type");
                flightListParams.channel = uri.getQueryParameter("trafficsource");

                // The order decides the presenter: a self-selected or return-leg search picks one
                // leg of the round trip; otherwise the one-way list is used.
                if (selfSelect || flightListParams.redPacketInfo != null) {
                    presenter = new FlightSingleListPresenter(getActivity(), flightListParams);
                } else {
                    // The one-way presenter gets two flags: cabin type exactly "2", and a ticket
                    // type above 1. A missing or unparsable ticket type counts as 0, so its flag
                    // is false.
                    presenter = new SingleFnListPresenter(getActivity(), flightListParams,
                            TextUtils.equals(uri.getQueryParameter("cabin_type"), "2"),
                            NumberUtils.parseInt(uri.getQueryParameter("ticket_type"), 0) > 1);
                }
                // The presenter gets this view before onViewCreated calls onStart on it.
                presenter.attachView(this);
            }
        } else {
            getActivity().finish();
        }

        // Makes the framework call onCreateOptionsMenu, which adds the share item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the point where the GUI became visible for the load-time measurement.
        PerformanceManager.loadTimePerformanceFlagGuiLoadTime(performanceTag);
        if (flightListAdapter != null) {
            SingleFlightListAdapter adapter = flightListAdapter;
            // Restore item views that were left mid-animation
            if (!CollectionUtils2.isEmpty(adapter.animatingViews)) {
                for (View view : adapter.animatingViews) {
                    if (view != null && (view.getTranslationY() != 0.0F || view.getAlpha() != 1.0F)) {
                        ViewCompat.setAlpha(view, 1.0F);
                        ViewCompat.setTranslationY(view, 0.0F);
                    }
                }
            }
        }
        // A pull-to-refresh still showing its spinner when the screen comes back is closed here.
        if (refreshRecyclerView != null && refreshRecyclerView.isRefreshing()) {
            refreshRecyclerView.onRefreshComplete();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling leaves the icon at whatever alpha the fade had reached, so the next step sets
        // it back to fully opaque.
        if (moreDateAnimator != null && moreDateAnimator.isRunning()) {
            moreDateAnimator.cancel();
        }
        if (moreDateIcon != null) {
            moreDateIcon.setAlpha(1F);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends the load-time measurement that onCreate started.
        PerformanceManager.loadTimePerformanceEnd(performanceTag);
    }

    @Override
    public void onDestroy() {
        // Shared singletons are released and reset before the base class tears down.
        ShareManager.getInstance().release(getActivity());
        OtaTrackingUtils.getInstance().reset();
        super.onDestroy();
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The outer animated layout and the list content are inflated apart; the content is then
        // tagged, made to fill its parent and added into the outer layout.
        animationScrollLayout = (TrafficAnimationScrollLayout) View.inflate(getActivity(), R.layout.trip_flight_fragment_list_layout_b, null);
        listContentView = View.inflate(getActivity(), R.layout.trip_flight_new_flight_info_list, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listContentView.setTag("AnimationScrollLayout");
        listContentView.setLayoutParams(layoutParams);
        animationScrollLayout.addContentView(listContentView);
        return animationScrollLayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Nothing is wired when onCreate found no Uri, so the views stay blank.
        if (presenter == null) {
            return;
        }
        // The host must be a FlightBaseActivity; the cast fails otherwise.
        FlightBaseActivity activity = (FlightBaseActivity) getActivity();

        Toolbar toolbar = activity.getToolbar();
        activity.setNavigationIcon(R.drawable.trip_flight_ic_back_arrow);
        ((TextView) toolbar.findViewById(R.id.from_city)).setText(presenter.getCityQuery().fromCityName);
        ((TextView) toolbar.findViewById(R.id.to_city)).setText(presenter.getCityQuery().toCityName);

        refreshRecyclerView = (TrafficPullToRefreshRecyclerView) view.findViewById(R.id.ptr_rv);
        // Only a pull downward triggers a refresh.
        refreshRecyclerView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        refreshRecyclerView.setOnRefreshListener(new com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<RecyclerView> view) {
                reloadList(FlightInfoListFragment.this, true);
            }
        });
        // The animated layout gets the inner RecyclerView as its touch target, which lets it react
        // to scrolling of the list.
        animationScrollLayout.setContentViewOnTouchListener(refreshRecyclerView.getRefreshableView());
        this.dateRootLayout = view.findViewById(R.id.date_root_layout_b);

        dateRootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new FlightInfoListFragment$5(this));
        ((TextView) view.findViewById(R.id.text_empty)).setText(getString(R.string.trip_flight_list_filter_empty));
        view.findViewById(R.id.suggest_research).setOnClickListener(this);
        view.findViewById(R.id.ll_sort_price).setOnClickListener(this);
        view.findViewById(R.id.ll_sort_time).setOnClickListener(this);
        view.findViewById(R.id.ll_flight_filter).setOnClickListener(this);
        tipView = (AutoCenterTipView) view.findViewById(R.id.extra_layout);
        tipView.setOnClickListener(this);
        tipView.setVisibility(View.GONE);
        // The adapter starts with null data and gets rows from showFlightList.
        flightListAdapter = new SingleFlightListAdapter(null, getActivity());
        refreshRecyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
        flightListAdapter.setOnItemClickListener(this);
        refreshRecyclerView.getRefreshableView().addOnScrollListener(new FlightInfoListFragment$11(this));
        dateScrollView = (FlightDateScrollView) getView().findViewById(R.id.scroll);
        getView().findViewById(R.id.more_date).setOnClickListener(this);
        moreDateIcon = (ImageView) getView().findViewById(R.id.more_date_icon);
        // Each half cycle lasts 500 ms, and REVERSE fades back in, so one full blink from opaque
        // to clear and back takes one second.
        moreDateAnimator = ObjectAnimator.ofFloat(moreDateIcon, "alpha", 1F, 0F);
        moreDateAnimator.setRepeatMode(ValueAnimator.REVERSE);
        moreDateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        moreDateAnimator.setDuration(500L);

        // Reserves 30 dp at the edge of the date strip.
        dateScrollView.setMoreWidth(DisplayUtils.dp2px(getContext(), 30F));
        dateScrollView.setListener(new FlightInfoListFragment$6(this));
        dateScrollView.setCallback(new FlightInfoListFragment$7(this));
        // The presenter starts only now, after every view it will touch through the callbacks
        // exists; the calendar load follows.
        presenter.onStart();
        presenter.loadCalendar();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.trip_flight_menu_share, menu);
        // The share item's tap is handed to presenter.onRefresh.
        menu.findItem(R.id.share).setOnMenuItemClickListener(new android.view.MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(android.view.MenuItem item) {
                presenter.onRefresh();
                return true;
            }
        });
        // Sharing is offered only for the one-way list presenter.
        if (presenter instanceof SingleFnListPresenter) {
            menu.findItem(R.id.share).setVisible(true);
        } else {
            menu.findItem(R.id.share).setVisible(false);

        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Gives the presenter's Rx streams the base fragment's avoidStateLoss transformer.
     */
    @Override
    public final <T> rx.Observable.Transformer<T, T> bindToLifecycle() {
        return avoidStateLoss();
    }

    @Override
    public final void showTitle(String departCity, boolean change) {
        Toolbar toolbar = ((FlightBaseActivity) getActivity()).getToolbar();
        // The go/back pattern button shows only when change is true, and its taps reach onClick.
        toolbar.findViewById(R.id.tv_goback_choose_pattern).setVisibility(change ? View.VISIBLE : View.GONE);
        toolbar.findViewById(R.id.tv_goback_choose_pattern).setOnClickListener(this);
        ((TextView) toolbar.findViewById(R.id.from_city)).setText(departCity);
    }

    /**
     * Clears the tip, then makes sure the adapter has the suggestion header, inflating one and
     * refreshing the adapter only when none is set. The header's image and message are filled in,
     * and the list is shown in suggestion mode.
     */
    @Override
    public final void showResultNotice(FlightListResult flightListResult) {
        updateTipText("");
        View headerView;
        if (flightListAdapter.header != null) {
            headerView = flightListAdapter.header;
        } else {
            headerView = View.inflate(getActivity(), R.layout.trip_flight_layout_result_suggest_header, null);
            SingleFlightListAdapter adapter = flightListAdapter;
            if (adapter.header == null) {
                adapter.header = headerView;
                adapter.notifyDataSetChanged();
            }
        }
        Drawable suggestDrawable = getResources().getDrawable(R.drawable.trip_flight_suggest_with_content);
        ((ImageView) headerView.findViewById(R.id.suggest_image)).setImageDrawable(suggestDrawable);
        // When there is no near-flight message, the header keeps the text it already had.
        if (flightListResult.getNearFlightMessage() != null) {
            ((TextView) headerView.findViewById(R.id.suggest_text)).setText(flightListResult.getNearFlightMessage());
        }
        showFlightList(flightListResult.getFlightItemInfoList(), false, true);
    }

    /**
     * Lists of more than 10 flights turn the animated layout on: 11 flights animate, while 10 or
     * fewer do not.
     */
    @Override
    public final void showFlightList(List<OtaFlightInfo> flightInfoList, boolean refreshReport) {
        showFlightList(flightInfoList, refreshReport, false);
        if (flightInfoList.size() > 10) {
            setLayoutAnimated(true);
        } else {
            setLayoutAnimated(false);
        }
    }

    /**
     * Suggestion mode sets the adapter's suggestMode to 2, and plain mode sets it to 0.
     */
    private void showFlightList(List<OtaFlightInfo> flightInfoList, boolean refreshReport, boolean showResultSuggest) {
        if (showResultSuggest) {
            flightListAdapter.suggestMode = 2;
        } else {
            flightListAdapter.suggestMode = 0;
        }
        flightListAdapter.setAnimateEnabled(true);
        // A refresh resets visible-item tracking; otherwise tracking is only switched on and keeps
        // what it already counted.
        if (refreshReport) {
            OtaTrackingUtils.getInstance().reset();
        } else {
            OtaTrackingUtils.getInstance().active = true;
        }
        flightListAdapter.setData(flightInfoList);
        // The adapter is set again on every call, which makes the RecyclerView rebind from its new
        // data.
        refreshRecyclerView.getRefreshableView().setAdapter(flightListAdapter);
    }

    @Override
    public final void showCalendar(List<ShowInfo> showInfoList, int defaultCheckIndex) {
        // Every date cell is rebuilt, and the scroll view handles its clicks.
        dateScrollView.setAdapter(new DateScrollAdapter(showInfoList, true));
        dateScrollView.populate();
        final int index = defaultCheckIndex;
        // Selection is posted so that it runs after the freshly populated cells have been laid
        // out.
        dateScrollView.post(new Runnable() {
            @Override
            public void run() {
                dateScrollView.selectItem(index, false);
            }
        });
    }

    /**
     * Writes the price into the currently selected date's ShowInfo and rebinds only that cell.
     * Nothing happens while the strip has no DateScrollAdapter, for example before showCalendar.
     */
    @Override
    public final void showLowestPrice(int minPrice) {
        FlightDateScrollView.DateAdapter adapter = dateScrollView.getAdapter();
        if (adapter instanceof DateScrollAdapter) {
            int index = dateScrollView.getCurrentItem();
            ((ShowInfo) adapter.getList().get(index)).price = minPrice;
            adapter.bindView(index, dateScrollView.getItemView(index), getActivity());
        }
    }

    /**
     * Makes the go/back bar visible and puts the outbound date text in it.
     */
    public final void showGoBackInfo(String info) {
        getView().findViewById(R.id.go_back_layout).setVisibility(View.VISIBLE);
        ((TextView) getView().findViewById(R.id.go_date_info_text)).setText(info);
    }

    /**
     * The layout is refreshed after the text changes, because the banner's content decides how the
     * tip area is laid out.
     */
    private void updateTipText(String text) {
        tipView.setTipText(text);
        animationScrollLayout.updateTipLayout();
    }

    /**
     * Maps a state code to which of the progress, list, empty, error and suggestion views show.
     * For example 0 shows only progress and hides the list body; 1 shows the body and the list. A
     * code outside 0 to 4 clears every flag, leaving the body visible and its children hidden.
     * States 2, 3 and 4 always switch animation off; state 1 keeps what showFlightList chose.
     */
    @Override
    public final void setListState(int state) {
        boolean loading = false;
        boolean error = false;
        boolean list = false;
        boolean resultSuggest = false;
        boolean empty = false;
        // 0 loading, 1 list, 2 empty, 3 error, 4 result suggest
        switch (state) {
            case 0:
                if (!firstLoad) {
                    setLayoutAnimated(false);
                }
                loading = true;
                list = false;
                break;
            case 1:
                list = true;
                break;
            case 2:
                setLayoutAnimated(false);
                empty = true;
                break;
            case 3:
                setLayoutAnimated(false);
                error = true;
                break;
            // Case 4 falls into case 5, which only breaks, so the suggestion flag is kept.
            case 4:
                setLayoutAnimated(false);
                resultSuggest = true;
            case 5:
                break;
        }
        // Any pull-to-refresh spinner is stopped for every state.
        refreshRecyclerView.onRefreshComplete();
        getView().findViewById(R.id.result_suggest).setVisibility(resultSuggest ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.progress).setVisibility(loading ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.fl_flight_list_body).setVisibility(loading ? View.GONE : View.VISIBLE);
        getView().findViewById(R.id.ptr_rv).setVisibility(list ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.empty).setVisibility(empty ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.error).setVisibility(error ? View.VISIBLE : View.GONE);
        if (firstLoad) {
            firstLoad = false;
        }
    }

    private void setLayoutAnimated(boolean toggle) {
        animationScrollLayout.setAnimated(toggle);
    }

    /**
     * Forwards the filter from the filter dialog with true as the second argument.
     */
    @Override
    public final void onFilterChanged(FilterModel filter, boolean changed) {
        presenter.setFilter(filter, true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.suggest_research) {
            AnalyticsUtils.trackClick(getString(R.string.trip_flight_cid_list), getString(R.string.trip_flight_act_click_suggest_research));
            getActivity().finish();
        } else if (v.getId() == R.id.ll_sort_price) {
            // Sort taps are dropped until the presenter reports it is ready to sort.
            if (presenter.isSortReady()) {
                AnalyticsUtils.trackClick(getString(R.string.trip_flight_cid_list), getString(R.string.trip_flight_act_click_sort_price));
                presenter.sortByPrice();
            }
        } else if (v.getId() == R.id.ll_sort_time) {
            if (presenter.isSortReady()) {
                AnalyticsUtils.trackClick(getString(R.string.trip_flight_cid_list), getString(R.string.trip_flight_act_click_sort_time));
                presenter.sortByTime();
            }
        } else if (v.getId() == R.id.ll_flight_filter) {
            // The presenter decides from the "filter" dialog already in the child fragment
            // manager, if any, whether a new one may open; isAdded guards showing it on a detached
            // fragment.
            if (presenter.canShowDialog((android.support.v4.app.DialogFragment) getChildFragmentManager().findFragmentByTag("filter"))) {
                AnalyticsUtils.trackClick(getString(R.string.trip_flight_cid_list), getString(R.string.trip_flight_act_click_filter));
                FlightFilterDialog dialog = FlightFilterDialog.newInstance(presenter.getFilter(), getActivity());
                if (isAdded()) {
                    dialog.show(getChildFragmentManager(), "filter");
                }
            }
        } else if (v.getId() == R.id.more_date) {
            // The blinking hint stops once the user has tapped more_date.
            if (moreDateAnimator != null && moreDateAnimator.isRunning()) {
                moreDateAnimator.cancel();
            }
            presenter.onRetry();
        } else if (v.getId() == R.id.tv_goback_choose_pattern) {
            // The one-leg presenter opens the combined round-trip list from here.
            presenter.onPause();
        } else if (v.getId() == R.id.extra_layout) {
            presenter.showRedPacket();
        }
    }

    @Override
    public final void showError(String message, int imageRes, boolean showRetryMessage) {
        // Fills the error panel and makes a tap anywhere on it reload through reloadList.
        View errorViewRoot = getView().findViewById(R.id.error);
        errorViewRoot.findViewById(R.id.message).setVisibility(showRetryMessage ? View.VISIBLE : View.GONE);
        ((TextView) errorViewRoot.findViewById(R.id.label)).setText(message);
        errorViewRoot.findViewById(R.id.flight_err_image).setBackgroundResource(imageRes);
        errorViewRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadList(FlightInfoListFragment.this, true);
            }
        });
    }

    @Override
    public final void showDialog(String title, String message, int style, DialogInterface.OnClickListener onClickListener) {
        // Title, message and listener go to DialogUtils.showDialog with 0 as its style argument.
        DialogUtils.showDialog(getActivity(), title, message, 0, onClickListener);
    }

    @Override
    public final void showEmptyResult(boolean theSameCity, FlightListResult flightListResult) {
        // Clears the tip and resets the scroll layout before filling the suggestion panel; a
        // missing near-flight message shows as empty text.
        updateTipText("");
        animationScrollLayout.resetPosition();
        String suggestMessage = flightListResult.getNearFlightMessage() != null ? flightListResult.getNearFlightMessage() : "";
        View nearSuggest = getView().findViewById(R.id.result_suggest);
        ((TextView) nearSuggest.findViewById(R.id.suggest_text)).setText(suggestMessage);
        // The research button, whose tap closes the activity in onClick, shows only when
        // theSameCity is true.
        nearSuggest.findViewById(R.id.suggest_research).setVisibility(theSameCity ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A nonzero priority marks a red-packet tip. When red tips are allowed, it gets the red-packet
     * logo and the more icon and is reported. When they were closed, the banner is emptied, but
     * tipText still keeps the tip for showRedPacket. Priority 0 sets the text as is.
     */
    @Override
    public final void showTips(String tip, int priority) {
        tipText = tip;
        if (priority != 0) {
            if (!showRedTips) {
                updateTipText(null);
            } else {
                AnalyticsUtils.reportEvent(getContext().getString(R.string.trip_flight_bid_flight_list_red_tips_show), getContext().getString(R.string.trip_flight_cid_list),
                        getContext().getString(R.string.trip_flight_act_submit_order_red_tips_show));
                tipView.setTipLogo(R.drawable.trip_flight_list_red_packet);
                tipView.findViewById(R.id.more_icon).setVisibility(View.VISIBLE);
                tipView.setTipText(tip);
            }
        } else {
            tipView.setTipText(tip);
        }
        if (TextUtils.isEmpty(tip)) {
            tipCount = 0;
        }
        // Refreshed on every path so the layout follows whatever the banner now holds.
        animationScrollLayout.updateTipLayout();
    }


    @Override
    public final void resetList() {
        // Drops the suggestion header so the next showResultNotice inflates a fresh one.
        SingleFlightListAdapter adapter = flightListAdapter;
        adapter.header = null;
        adapter.notifyDataSetChanged();
    }

    /**
     * Turns the sort code into a tag label: 1 priceasc, 2 pricedesc, 3 timeasc, 4 timedesc, and
     * anything else "default". Items flagged by isSlfOfNormal are tagged by their slf id; other
     * items by flight number and member type. tip picks the promotion suffix. The position tag
     * uses the raw index, so position 0 gives "c0", while reportItemClick sends "1".
     */
    @Override
    public final void updateFlightItemAt(int position, OtaFlightInfo otaFlightInfo, int sort, boolean tip) {
        String sortType;
        switch (sort) {
            case 1:
                sortType = "priceasc";
                break;
            case 2:
                sortType = "pricedesc";
                break;
            case 3:
                sortType = "timeasc";
                break;
            case 4:
                sortType = "timedesc";
                break;
            default:
                sortType = "default";
        }
        if (otaFlightInfo != null) {
            if (otaFlightInfo.isSlfOfNormal()) {
                String slfId = otaFlightInfo.getSlfId();
                if (tip) {
                    AnalyticsUtils.trackTags("B", "go", sortType, "c" + (position), slfId, "_promotion_p");
                } else {
                    AnalyticsUtils.trackTags("B", "go", sortType, "c" + (position), slfId, "_promotion_none");
                }
            } else {
                String fn = otaFlightInfo.getFn();
                String accountType;
                if (otaFlightInfo.isMember()) {
                    accountType = "member#eastern";
                } else {
                    accountType = "member#0";
                }
                if (tip) {
                    AnalyticsUtils.trackTags("B", "go", sortType, "c" + (position), fn, accountType, "_promotion_p");
                } else {
                    AnalyticsUtils.trackTags("B", "go", sortType, "c" + (position), fn, accountType, "_promotion_none");
                }
            }
        }

        // The click event is reported only for a non-null item.
        if (otaFlightInfo != null) {
            reportItemClick(position, otaFlightInfo);
        }
    }

    /**
     * Tags a pick made in go/back selection mode, then sends the same click event as the one-way
     * path.
     */
    @Override
    public final void updateFlightItem(int position, OtaFlightInfo otaFlightInfo) {
        AnalyticsUtils.trackTags("B", "goback", "c" + (position), "_mode", "selection");
        reportItemClick(position, otaFlightInfo);
    }

    public final void recordTotalLoadTime() {
        if (!totalLoadTimeRecorded) {
            totalLoadTimeRecorded = true;
            PerformanceManager.loadTimePerformanceFlagTotalLoadTime(performanceTag);
        }
    }

    /**
     * The item's own tag map is copied in first, so the fixed keys written after it replace any
     * entries with the same names. Position is sent one-based: index 4 reports "5". The _R city
     * codes, taken from the airports, are added only for suggested flights.
     */
    private void reportItemClick(int position, OtaFlightInfo otaFlightInfo) {
        HashMap<String, Object> detailsMap = new HashMap<>();
        if (otaFlightInfo.getMgeTagMap() != null && otaFlightInfo.getMgeTagMap().size() > 0) {
            detailsMap.putAll(otaFlightInfo.getMgeTagMap());
        }
        detailsMap.put("goback", "go");
        detailsMap.put("c", String.valueOf(position + 1));
        detailsMap.put("go_fn", otaFlightInfo.getFn());
        detailsMap.put("back_fn", "");
        detailsMap.put("carrier_type", OtaTrackingUtils.getCarrierType(otaFlightInfo));
        detailsMap.put("list_type", OtaTrackingUtils.getListType(otaFlightInfo));
        detailsMap.put("price", otaFlightInfo.getPrice());
        detailsMap.put("querid", FlightConfigStore.getQueryId(getContext()));
        detailsMap.put("arrive_city_code", presenter.getCityQuery().toCityCode);
        detailsMap.put("depart_city_code", presenter.getCityQuery().fromCityCode);
        if (otaFlightInfo.isSuggestFn()) {
            detailsMap.put("arrive_city_code_R", otaFlightInfo.getArriveAirportCode());
            detailsMap.put("depart_city_code_R", otaFlightInfo.getDepartAirportCode());
        }
        AnalyticsUtils.reportEventWithValues(getString(R.string.trip_flight_bid_click_otalist_item), getString(R.string.trip_flight_cid_list),
                getString(R.string.trip_flight_act_click_ota_item), detailsMap);
    }

    /**
     * Opens a new list for the suggested route on the same go date, turned back into seconds: a
     * goDate of 86400000 is sent as "86400". CLEAR_TOP brings an existing list activity to the top
     * of the stack, and ActivityNotFoundException is swallowed, so a failed start does nothing.
     */
    public final void onSuggestItemClick(OtaFlightInfo data) {
        try {
            AnalyticsUtils.trackClick(getActivity().getString(R.string.trip_flight_cid_list),
                    getActivity().getString(R.string.trip_flight_act_click_suggest_item));
            String depart = data.getDepart();
            String arrive = data.getArrive();
            String departcitycode = data.getDepartCityCode();
            String arrivecitycode = data.getArriveCityCode();
            FlightCityQueryInfo cityPair = new FlightCityQueryInfo(departcitycode, depart, arrivecitycode, arrive);
            Intent intent = FlightInfoListActivity.createIntent(getActivity(), cityPair, String.valueOf(presenter.searchParams.goDate / 1000L), "1");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } catch (ActivityNotFoundException ignore) {
        }
    }

    public final void onRedTipsClose() {
        AnalyticsUtils.reportEvent(getContext().getString(R.string.trip_flight_bid_flight_list_click_close_red_tips), getContext().getString(R.string.trip_flight_cid_list),
                getContext().getString(R.string.trip_flight_act_flight_list_click_close_red_tips));
        // Because the flag is static, later showTips calls with a nonzero priority empty the
        // banner in every instance.
        FlightInfoListFragment.showRedTips = false;
        updateTipText(null);
        tipCount = 0;
    }

    @Override
    public final void showSpecialNotice(SpecicalNotice specicalNotice) {
        // The notice dialog opens only when the notice exists and has both a title and content.
        if (specicalNotice != null
                && !TextUtils.isEmpty(specicalNotice.getTitle())
                && !TextUtils.isEmpty(specicalNotice.getContent())) {

            FlightSpecialNoticeFragmentDialog flightSpecialNoticeFragmentDialog = FlightSpecialNoticeFragmentDialog.newInstance(specicalNotice);
            flightSpecialNoticeFragmentDialog.show(getChildFragmentManager(), "SpecialContentFragmentDialog");
        }
    }

    @Override
    public final void updateSortBar(boolean isRecommend, boolean isSortPrice, String sortText, boolean filterSelected, boolean animate) {
        // Only the active sort label gets the new text; the other keeps its previous text, while
        // the selected state of both labels flips together.
        if (isSortPrice) {
            ((TextView) getView().findViewById(R.id.sort_price)).setText(sortText);
        } else {
            ((TextView) getView().findViewById(R.id.sort_time)).setText(sortText);
        }
        getView().findViewById(R.id.sort_price).setSelected(isSortPrice);
        getView().findViewById(R.id.sort_time).setSelected(!isSortPrice);
        getView().findViewById(R.id.flight_filter).setSelected(filterSelected);
    }

    @Override
    public final void startIntentForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        // The slide-in transition runs only for request code 123; other requests use the default
        // transition.
        if (requestCode == 123) {
            Transformer.activity_overridePendingTransition(getActivity(), R.anim.trip_flight_start_right_in, R.anim.trip_flight_start_right_out);
        }
    }

    @Override
    public final void bindListResult(FlightListResult flightListResult) {
        // Recording the total load time is all this does with the result, and recordTotalLoadTime
        // acts only once.
        recordTotalLoadTime();
    }

    @Override
    public final void onLoadFinished() {
        // Stops the pull-to-refresh spinner without touching which views are visible.
        refreshRecyclerView.onRefreshComplete();
    }

    @Override
    public final void setFilterSelected(boolean selected) {
        getView().findViewById(R.id.flight_filter).setSelected(selected);
    }

    @Override
    public final void showFilterEmptyMessage(String message) {
        ((TextView) getView().findViewById(R.id.text_empty)).setText(message);
    }

    @Override
    public final void showRedPacket() {
        // Repeats the last tip passed to showTips in a dialog with an empty title and no click
        // listener.
        showDialog("", tipText, 0, null);
    }

    @Override
    public final void showFlightNotice(OtaFlightInfo otaFlightInfo) {
        // A 1001 result lists flights of nearby routes; a tap opens the list of that route.
        onSuggestItemClick(otaFlightInfo);
    }

    /**
     * Called after a low-price subscription: the list result now carries the new subscriber.
     */
    public final void updateSubscribeView(FlightListResult flightListResult) {
        // A toast with the subscriber's date range appears only when the result carries a
        // subscriber.
        if (flightListResult.getSubscriber() != null) {
            showToast(flightListResult.getSubscriber().dateRange);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach the presenter; cancelled or failed results are dropped
        // here.
        if (resultCode == Activity.RESULT_OK) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view, OtaFlightInfo data, int position) {
        // Adapter row taps go straight to the presenter with the tapped view and position.
        presenter.onFlightClick(view, data, position);
    }

}
