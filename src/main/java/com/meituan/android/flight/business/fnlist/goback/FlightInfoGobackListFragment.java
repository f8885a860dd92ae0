/*
 * Shows the round-trip flight list screen and acts as the view half of a presenter pairing.
 * onCreate reads route, dates, sort and entry flags from the "arg_uri" argument, builds a
 * GoBackFlightListPresenter and attaches this fragment to it. onViewCreated wires the toolbar,
 * sort, filter, date and tip controls and the pull-to-refresh list, then starts the presenter,
 * which calls back through the GoBackListView methods to switch loading, list, empty and error
 * states. User actions read and change the presenter's shared state (queryParams, filterHelper,
 * flightList, loading, lastRefreshTime) and then ask it to reload.
 */
package com.meituan.android.flight.business.fnlist.goback;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.flight.R;
import com.meituan.android.flight.base.FlightBaseActivity;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseFragment;
import com.meituan.android.flight.business.calendar.FlightNewGoBackCalendarActivity;
import com.meituan.android.flight.business.fnlist.filter.FilterModel;
import com.meituan.android.flight.business.fnlist.filter.FlightGoBackFilterDialog;
import com.meituan.android.flight.business.fnlist.single.FlightInfoListFragment;
import com.meituan.android.flight.business.ota.goback.FlightGoBackOtaDetailActivity;
import com.meituan.android.flight.model.FlightOrderBuilder;
import com.meituan.android.flight.reuse.adapter.BaseViewHolderAdapter;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.NumberUtils;
import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.views.AutoCenterTipView;
import com.meituan.android.flight.views.TrafficAnimationScrollLayout;
import com.meituan.android.flight.views.TrafficPullToRefreshRecyclerView;
import com.meituan.hydra.runtime.Transformer;

import java.util.HashMap;
import java.util.List;

public class FlightInfoGobackListFragment extends TrafficRxBaseFragment
        implements View.OnClickListener, BaseViewHolderAdapter.OnItemClickListener<GoBackFlightInfo>,
        FlightGoBackFilterDialog.OnFilterDoneListener, GoBackFlightListContract.GoBackListView {

    /**
     * Key for the load-time tracking calls: start in onCreate, the GUI flag in onResume, the total
     * flag once in hideLoading, and the end in onStop.
     */
    private static final String pageTag = FlightInfoGobackListFragment.class.getCanonicalName();
    GoBackFlightListPresenter presenter;
    GoBackFlightListAdapter adapter;
    private TrafficAnimationScrollLayout scrollLayout;
    private TrafficPullToRefreshRecyclerView refreshView;

    private TextView goDateView;
    private TextView backDateView;

    private AutoCenterTipView tipView;
    /**
     * True until the first showMessageRes call, so the first loading state leaves scrolling alone
     * and later loading states turn it off.
     */
    private boolean firstLoad = true;
    /**
     * Makes hideLoading report the total load time only once per fragment instance.
     */
    private boolean totalLoadRecorded;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PerformanceManager.loadTimePerformanceStart(pageTag);
        // With no arguments the presenter stays null, the activity is not finished, and the null
        // checks in onViewCreated and onClick then make the screen inert.
        if (getArguments() != null) {
            Uri uri = getArguments().getParcelable("arg_uri");
            if (uri != null) {
                FlightInfoGoBackListActivity.FlightListParams params = new FlightInfoGoBackListActivity.FlightListParams();
                params.departCityName = uri.getQueryParameter("departCityName");
                params.arriveCityName = uri.getQueryParameter("arriveCityName");
                params.departCode = uri.getQueryParameter("departCode");
                params.arriveCode = uri.getQueryParameter("arriveCode");
                // Missing date parameters become 0 and a missing sort type becomes 1, since those
                // are the fallbacks passed to NumberUtils.
                params.goDateMillis = NumberUtils.parseLong(uri.getQueryParameter("go_date_millis"), 0L);
                params.backDateMillis = NumberUtils.parseLong(uri.getQueryParameter("back_date_millis"), 0L);
                params.pop = NumberUtils.parseInt(uri.getQueryParameter("pop"), 0);
                params.fromSingleWay = uri.getBooleanQueryParameter("from_singel_way", false);
                params.currentSortType = NumberUtils.parseInt(uri.getQueryParameter("current_sort_type_goback"), 1);
                presenter = new GoBackFlightListPresenter(getActivity(), params);
                presenter.attachView(this);
            } else {
                // A Uri is required; without one the host activity is closed before any view is
                // built.
                getActivity().finish();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both layouts are inflated with no parent, so the root layout parameters from XML are
        // dropped; that is why the content gets explicit parameters before it is handed to the
        // scroll layout.
        scrollLayout = (TrafficAnimationScrollLayout) View.inflate(getActivity(),
                R.layout.trip_flight_fragment_goback_list_layout, null);
        View animationContent = View.inflate(getActivity(), R.layout.trip_flight_new_flight_info_list, null);
        // MATCH_PARENT in both directions, so the content fills the scroll layout.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        animationContent.setTag("AnimationScrollLayout");
        animationContent.setLayoutParams(params);
        scrollLayout.setAnimationContent(animationContent);
        return scrollLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (presenter != null) {
            // This cast requires the host to be a FlightBaseActivity, since the toolbar and back
            // icon come from it.
            FlightBaseActivity activity = (FlightBaseActivity) getActivity();

            Toolbar toolbar = activity.getToolbar();
            ((TextView) toolbar.findViewById(R.id.from_city)).setText(presenter.queryParams.departCityName);
            ((TextView) toolbar.findViewById(R.id.to_city)).setText(presenter.queryParams.arriveCityName);

            ((ImageView) toolbar.findViewById(R.id.to_icon)).setImageResource(R.drawable.trip_flight_ic_goback_arrow);

            activity.setBackIcon(R.drawable.trip_flight_ic_back_arrow);

            toolbar.findViewById(R.id.tv_goback_choose_pattern).setVisibility(View.VISIBLE);
            ((TextView) toolbar.findViewById(R.id.tv_goback_choose_pattern)).setText(R.string.trip_flight_self_sel_model);
            toolbar.findViewById(R.id.tv_goback_choose_pattern).setOnClickListener(this);


            // Stores the city names on the shared order builder singleton so later booking steps
            // can read them; onClick for a row adds the chosen flights to the same builder.
            FlightOrderBuilder.getInstance().setDepartCity(presenter.queryParams.departCityName).setArriveCity(presenter.queryParams.arriveCityName);

            goDateView = (TextView) view.findViewById(R.id.go_date);
            backDateView = (TextView) view.findViewById(R.id.back_date);
            view.findViewById(R.id.top).setOnClickListener(this);
            refreshView = (TrafficPullToRefreshRecyclerView) view.findViewById(R.id.ptr_rv);
            refreshView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
            refreshView.setOnRefreshListener(new com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<android.support.v7.widget.RecyclerView>() {
                @Override
                public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<android.support.v7.widget.RecyclerView> view) {
                    presenter.refresh();
                }
            });
            // Connects the scroll layout's touch handling to the inner RecyclerView rather than to
            // the pull-to-refresh wrapper.
            scrollLayout.setContentViewOnTouchListener(refreshView.getRefreshableView());
            ((TextView) view.findViewById(R.id.text_empty)).setText(getString(R.string.trip_flight_list_filter_empty));
            view.findViewById(R.id.ll_sort_price).setOnClickListener(this);
            view.findViewById(R.id.ll_sort_time).setOnClickListener(this);
            view.findViewById(R.id.ll_flight_filter).setOnClickListener(this);
            tipView = (AutoCenterTipView) view.findViewById(R.id.extra_layout);
            tipView.setOnClickListener(this);
            tipView.setVisibility(View.GONE);
            // The adapter starts with no data; rows appear only once the presenter calls
            // showFlightList.
            adapter = new GoBackFlightListAdapter(getActivity(), null);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            refreshView.getRefreshableView().setLayoutManager(layoutManager);
            adapter.setOnItemClickListener(this);
            refreshView.getRefreshableView().setAdapter(adapter);
            refreshView.getRefreshableView().addOnScrollListener(new android.support.v7.widget.RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(android.support.v7.widget.RecyclerView recyclerView, int dx, int dy) {
                    // Any scroll turns the row entry animation off.
                    adapter.setAnimateItems(false);
                }
            });
            // All views and listeners are set before these calls, because the presenter reports
            // back through methods such as showMessageRes that use refreshView, scrollLayout and
            // getView().
            presenter.onInit();
            presenter.onStart();
            presenter.loadFlightList(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            GoBackFlightListAdapter listAdapter = adapter;
            // Row views may be left part-way through their entry animation when the screen was
            // left, so any with a non-zero offset or partial alpha are snapped back to fully
            // shown.
            if (!CollectionUtils2.isEmpty(listAdapter.animatedViews)) {
                // restore item views left mid-animation
                for (View itemView : listAdapter.animatedViews) {
                    if (itemView != null && (itemView.getTranslationY() != 0.0F || itemView.getAlpha() != 1.0F)) {
                        ViewCompat.setAlpha(itemView, 1.0F);
                        ViewCompat.setTranslationY(itemView, 0.0F);
                    }
                }
            }
        }
        PerformanceManager.loadTimePerformanceFlagGuiLoadTime(pageTag);
    }

    @Override
    public void onStop() {
        super.onStop();
        PerformanceManager.loadTimePerformanceEnd(pageTag);
    }

    @Override
    public final <T> rx.Observable.Transformer<T, T> lifecycleTransformer() {
        return avoidStateLoss();
    }

    @Override
    public final void showMessageRes(int state) {
        // State 0 shows only the progress view, 1 the list, 2 the empty view, 3 the error view, 4
        // hides all three, and any other value hides them without touching scrolling.
        boolean showProgress = false;
        boolean showList = false;
        boolean showEmpty = false;
        boolean showError = false;
        switch (state) {
            case 0:
                if (!firstLoad) {
                    setScrollEnabled(false);
                }
                showProgress = true;
                break;
            case 1:
                showList = true;
                break;
            case 2:
                showEmpty = true;
                setScrollEnabled(false);
                break;
            case 3:
                showError = true;
                setScrollEnabled(false);
                break;
            case 4:
                setScrollEnabled(false);
                break;
            default:
                break;
        }

        // Ends any pull-to-refresh gesture for every state, so a refresh that fails or returns
        // nothing does not leave the spinner running.
        refreshView.onRefreshComplete();
        getView().findViewById(R.id.progress).setVisibility(showProgress ? View.VISIBLE : View.GONE);
        // The progress view and the list body are exclusive: while progress shows, the whole body,
        // including the empty and error views, is hidden.
        getView().findViewById(R.id.fl_flight_list_body).setVisibility(showProgress ? View.GONE : View.VISIBLE);
        getView().findViewById(R.id.ptr_rv).setVisibility(showList ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.empty).setVisibility(showEmpty ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.error).setVisibility(showError ? View.VISIBLE : View.GONE);
        if (firstLoad) {
            firstLoad = false;
        }
    }

    @Override
    public final void showFlightList(List<GoBackFlightInfo> tmp, boolean empty) {
        // Each new result goes back to the top before the data is swapped, so a re-sort or
        // refilter starts at its first row.
        refreshView.getRefreshableView().scrollToPosition(0);
        adapter.setData(tmp);
        // Only lists longer than ten entries let the outer layout scroll; with 11 rows scrolling
        // is on, with exactly 10 it is off.
        if (tmp.size() > 10) {
            setScrollEnabled(true);
        } else {
            setScrollEnabled(false);
        }
    }

    private void setScrollEnabled(boolean enabled) {
        scrollLayout.setScrollable(enabled);
    }

    @Override
    public final void showDialog(String goDate, String backDate) {
        goDateView.setText(goDate);
        backDateView.setText(backDate);
    }

    @Override
    public final void showEmptyState(boolean sortPrice, String sortBy, boolean selected) {
        if (sortPrice) {
            ((TextView) getView().findViewById(R.id.sort_price)).setText(sortBy);
        } else {
            ((TextView) getView().findViewById(R.id.sort_time)).setText(sortBy);
        }
        getView().findViewById(R.id.sort_price).setSelected(sortPrice);
        getView().findViewById(R.id.sort_time).setSelected(!sortPrice);
        getView().findViewById(R.id.flight_filter).setSelected(selected);
    }

    @Override
    public final void hideLoading() {
        // The presenter may call this after every load; only the first call is recorded.
        if (!totalLoadRecorded) {
            totalLoadRecorded = true;
            PerformanceManager.loadTimePerformanceFlagTotalLoadTime(pageTag);
        }
    }

    @Override
    public final void showToastWithOptions(String errText, int errIcon, boolean showErrorMsg) {
        // Fills the error view's label, icon and optional message, and makes a tap anywhere on it
        // call presenter.refresh, the same action as pulling down the list.
        View errView = getView().findViewById(R.id.error);
        errView.findViewById(R.id.message).setVisibility(showErrorMsg ? View.VISIBLE : View.GONE);
        ((TextView) errView.findViewById(R.id.label)).setText(errText);
        errView.findViewById(R.id.flight_err_image).setBackgroundResource(errIcon);
        errView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refresh();
            }
        });
    }

    @Override
    public final void showToast(String tip) {
        Toast.makeText(getActivity(), tip, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void hideTips() {
        // Clearing the tip text is followed by updateLayout so the scroll layout can lay out again
        // around the changed tip area, as showTips does after setting text.
        tipView.setTipText(null);
        scrollLayout.updateLayout();
    }


    @Override
    public final void showTips(String text, int showRedPage) {
        // A non-zero showRedPage adds the red packet logo and the more icon before the text is
        // set; with zero only the text changes.
        if (showRedPage != 0) {
            // 显示了红包页面之后的标示
            AnalyticsUtils.trackEvent(getContext().getString(R.string.trip_flight_bid_flight_list_red_tips_show), getContext().getString(R.string.trip_flight_cid_list),
                    getContext().getString(R.string.trip_flight_act_submit_order_red_tips_show));
            tipView.setTipLogo(R.drawable.trip_flight_list_red_packet);
            tipView.findViewById(R.id.more_icon).setVisibility(View.VISIBLE);
        }
        tipView.setTipText(text);
        scrollLayout.updateLayout();
    }

    public final void startForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, 107);
    }

    public final void showDialog(String title, String msg, int positive, DialogInterface.OnClickListener listener) {
        DialogUtils.showDialog(getActivity(), title, msg, 0, listener);
    }

    @Override
    public void onClick(View v) {
        if (presenter != null) {
            // Both sort taps are ignored until a list has arrived and while a load is running;
            // true switches to price sorting, false to time sorting, and the list is then fetched
            // again.
            if (R.id.ll_sort_price == v.getId()) {
                AnalyticsUtils.reportEvent("0102100277", getString(R.string.trip_flight_cid_go_back_ota_list), getString(R.string.trip_flight_act_click_go_back_sort_price), "", "");
                if (presenter.flightList != null && !presenter.loading) {
                    presenter.switchSortType(true);
                    presenter.updateSortView();
                    presenter.loadFlightList(true);
                }
            } else if (R.id.ll_sort_time == v.getId()) {
                AnalyticsUtils.reportEvent("0102100276", getString(R.string.trip_flight_cid_go_back_ota_list), getString(R.string.trip_flight_act_click_go_back_sort_time), "", "");
                if (presenter.flightList != null && !presenter.loading) {
                    presenter.switchSortType(false);
                    presenter.updateSortView();
                    presenter.loadFlightList(true);
                }
            } else if (R.id.ll_flight_filter == v.getId()) {
                // The filter dialog opens only when the presenter holds filter sections and no
                // load is running; this fragment implements the dialog's done-listener interface,
                // and onFilterDone applies the choice.
                if (!presenter.loading && !CollectionUtils2.isEmpty(presenter.filterHelper.sections)) {
                    AnalyticsUtils.reportEvent("0102100275", getString(R.string.trip_flight_cid_go_back_ota_list), getString(R.string.trip_flight_act_click_go_back_filter), "", "");
                    FlightGoBackFilterDialog.newInstance(getActivity(), presenter.filterHelper)
                            .show(getChildFragmentManager(), "filter");
                }
            } else if (v.getId() == R.id.top) {
                AnalyticsUtils.reportEvent("0102100273", getString(R.string.trip_flight_cid_go_back_ota_list), getString(R.string.trip_flight_act_click_go_back_date), "", "");
                try {
                    // The calendar is opened with the current route and both dates; its result
                    // comes back through onActivityResult, which forwards it to the presenter only
                    // on RESULT_OK. Any exception while building or starting the intent is
                    // dropped.
                    startForResult(FlightNewGoBackCalendarActivity.createIntentWithDates(presenter.queryParams.departCode,
                            presenter.queryParams.arriveCode, presenter.queryParams.goDateMillis, presenter.queryParams.backDateMillis, true), 107);
                } catch (Exception e) {
                }
            } else if (R.id.tv_goback_choose_pattern == v.getId()) {
                try {
                    AnalyticsUtils.trackEvent("0102100894",
                            "\u5f80\u8fd4\u7ec4\u5408\u5217\u8868\u9875-\u673a\u7968",
                            "\u70b9\u51fb\u81ea\u9009\u6a21\u5f0f");
                    // When the screen was reached from the one-way list, the current dates are
                    // returned to that caller with RESULT_OK and this activity closes with its
                    // exit animation; otherwise the presenter opens the one-way list.
                    if (presenter.queryParams.fromSingleWay) {
                        Intent intent = new Intent();
                        intent.putExtra("go_date_millis", presenter.queryParams.goDateMillis);
                        intent.putExtra("back_date_millis", presenter.queryParams.backDateMillis);
                        (getActivity()).setResult(Activity.RESULT_OK, intent);
                        (getActivity()).finish();
                        Transformer.activity_overridePendingTransition(getActivity(), R.anim.trip_flight_finish_in,
                                R.anim.trip_flight_finish_out);
                    } else {
                        presenter.jumpToSingleList();
                    }
                } catch (Exception e) {
                }
            } else if (v.getId() == R.id.extra_layout) {
                // Closing the tip is handled only for tips of type 1; the flag it clears is a
                // static on FlightInfoListFragment, so the red tips stay off for that screen too.
                if (presenter.flightList != null && presenter.flightList.tips != null && presenter.flightList.tips.type == 1) {
                    AnalyticsUtils.trackEvent(getString(R.string.trip_flight_bid_flight_list_click_close_red_tips),
                            getString(R.string.trip_flight_cid_list),
                            getString(R.string.trip_flight_act_flight_list_click_close_red_tips));
                    FlightInfoListFragment.showRedTips = false;
                    hideTips();
                }
            }
        }
    }

    @Override
    public void onClick(View v, GoBackFlightInfo data, int position) {
        // list data older than ten minutes is treated as expired
        if ((com.meituan.android.time.ServerClock.currentTimeMillis() - presenter.lastRefreshTime) / 60000L > 10L) {
            showDialog("", getString(R.string.trip_flight_dialog_flight_invalid), 0,
                    new RefreshClickListener(presenter));
        } else {
            OtaFlightInfo forward = data.getForward();
            OtaFlightInfo backward = data.getBackward();
            // The chosen outbound and return flights go onto the shared order builder before the
            // detail page opens.
            FlightOrderBuilder.getInstance().setDepartFlight(forward).setReturnFlight(backward);
            // Analytics positions are 1-based, so the first row reports as "c1".
            AnalyticsUtils.trackModeEvent("B", "goback", "c" + (position + 1), "_mode", "composite");
            HashMap<String, Object> map = new HashMap<>();
            map.put("goback", "goback");
            map.put("c", String.valueOf(position + 1));
            map.put("go_fn", forward.getFn());
            map.put("back_fn", backward.getFn());
            AnalyticsUtils.trackEventWithParams(getString(R.string.trip_flight_bid_click_otalist_item),
                    getString(R.string.trip_flight_cid_list),
                    getString(R.string.trip_flight_act_click_ota_item), map);
            Intent intent = FlightGoBackOtaDetailActivity.createDetailIntent(getActivity(), forward, backward, presenter.queryParams.departCode, presenter.queryParams.arriveCode, "rt_package");
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so backing out of the calendar leaves the
        // current dates and list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onFilterDone(FilterModel filter) {
        // A null filter clears the extra request data, so the next load runs without filter
        // conditions.
        presenter.filterHelper = filter;
        // The selected filter goes into the request; the list is then fetched again with the
        // current dates and sort.
        presenter.queryParams.extra = filter == null ? null : filter.buildSelectedJson();
        presenter.updateSortView();
        presenter.loadFlightList(true);
    }

    @Override
    public final void setFilterEmptyText(String text) {
        ((TextView) getView().findViewById(R.id.text_empty)).setText(text);
    }
}
