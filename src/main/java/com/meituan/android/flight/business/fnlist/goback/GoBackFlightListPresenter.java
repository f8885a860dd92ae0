/*
 * Runs a round-trip flight list screen. It holds the query (cities, go and back dates, sort
 * order), fetches matching round-trip pairs with an RxJava request over Retrofit, and sends the
 * result, error toasts and a numbered screen state to the view. onInit copies the starting sort
 * order from the query parameters, so it must come before any load that sends sortType. Each fetch
 * starts in loadFlightList; on success, applyFlightListResult stores the query id, replaces the
 * filter sections, updates the tips and then shows or empties the list. Sort toggles change fields
 * only, while a date pick rewrites the shared query dates and starts a new fetch.
 */
package com.meituan.android.flight.business.fnlist.goback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.fnlist.filter.FilterModel;
import com.meituan.android.flight.business.fnlist.single.FlightInfoListActivity;
import com.meituan.android.flight.business.fnlist.single.FlightInfoListFragment;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.FlightOrderBuilder;
import com.meituan.android.flight.model.bean.FlightCityQueryInfo;
import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.flight.nethawk.bean.NHResult;
import com.meituan.android.flight.nethawk.bean.RtFlightListVo;
import com.meituan.android.flight.nethawk.request.GetFlightList4PjUsingGET;
import com.meituan.android.flight.business.city.FlightCityStore;
import com.meituan.android.flight.reuse.mvp.base.MvpBasePresenter;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.time.ServerClock;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * The generic argument ties this presenter to the round-trip list view that every callback and
 * update method draws on.
 */
public final class GoBackFlightListPresenter extends MvpBasePresenter<GoBackFlightListContract.GoBackListView> {
    /**
     * Every method first asks PatchProxy.isSupport with this static field. When a patch is
     * installed, accessDispatch runs instead and the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Filter state for the list, created with true. Responses that carry non-empty sections
     * replace its sections, and its hasSelection result is passed to the sort view.
     */
    FilterModel filterHelper;
    /**
     * Parameter object shared with the hosting screen. Each request reads cities, dates and the
     * extra filter from it, and onActivityResult overwrites its dates in place.
     */
    FlightInfoGoBackListActivity.FlightListParams queryParams;
    /**
     * Sort code. Values below 3 are the price group and 3 and 4 the time group; 2 and 4 pick the
     * descending labels. It is sent as a string on each request and handed on to the single list.
     */
    protected int sortType;
    /**
     * Last code chosen in the price group, so coming back from the time group restores it. onInit
     * starts it at 1.
     */
    private int priceSortType;
    /**
     * Last code chosen in the time group, restored the same way as the price one. onInit starts it
     * at 3.
     */
    private int timeSortType;
    /**
     * Server time in millis of the last response that reached the success callback, including
     * responses with no data. Failed requests leave it unchanged.
     */
    long lastRefreshTime;
    private FlightCityStore cityHelper;
    /**
     * Latest response data, set to null after a failed request. The apply, tips and display
     * methods read this field rather than their argument.
     */
    RtFlightListVo flightList;
    /**
     * True from the start of loadFlightList until either the success or the error callback runs.
     */
    boolean loading;

    public GoBackFlightListPresenter(Context context, FlightInfoGoBackListActivity.FlightListParams params) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, params}, this, patchRedirect, false, "5ea392f7e76f45547b71b9ad85d096e5", 6917529027641081856L, new Class[]{Context.class, FlightInfoGoBackListActivity.FlightListParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, params}, this, patchRedirect, false, "5ea392f7e76f45547b71b9ad85d096e5", new Class[]{Context.class, FlightInfoGoBackListActivity.FlightListParams.class}, Void.TYPE);
            return;
        }
        this.queryParams = params;
        this.filterHelper = new FilterModel(true);
        // The private flight preferences file. It supplies the default return date in
        // onActivityResult.
        this.cityHelper = FlightCityStore.getInstance(context.getSharedPreferences("flight", Context.MODE_PRIVATE));
    }

    @Override // com.meituan.android.flight.reuse.mvp.base.MvpBasePresenter
    public final void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1bfde634a0cc6eadb9791769109799bf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1bfde634a0cc6eadb9791769109799bf", new Class[0], Void.TYPE);
            return;
        }
        super.onInit();
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "535701191fef99c8dba698d5a5f0fbfa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "535701191fef99c8dba698d5a5f0fbfa", new Class[0], Void.TYPE);
            return;
        }
        // The screen may open in any sort group, but both group memories reset to 1 and 3 whatever
        // the starting code is.
        this.sortType = this.queryParams.currentSortType;
        this.timeSortType = 3;
        this.priceSortType = 1;
    }

    @Override // com.meituan.android.flight.reuse.mvp.base.MvpBasePresenter
    public final void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c4ec121ec71ec1f20ac47a5facb5a59f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c4ec121ec71ec1f20ac47a5facb5a59f", new Class[0], Void.TYPE);
            return;
        }
        // Refreshes the date header first, then the sort label, from the current query and sort
        // fields.
        updateDateTitle();
        updateSortView();
    }

    private void updateDateTitle() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c03be32c2906f7630cb665a03de709d7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c03be32c2906f7630cb665a03de709d7", new Class[0], Void.TYPE);
            return;
        }
        // Both calendars come from the shared query millis, so changes made in onActivityResult
        // show up on the next call.
        Calendar goCalendar = TimeUtils.getCalendar(this.queryParams.goDateMillis);
        Calendar backCalendar = TimeUtils.getCalendar(this.queryParams.backDateMillis);
        String[] stringArray = context.getResources().getStringArray(R.array.trip_flight_week_name);
        Date today = TimeUtils.today().getTime();
        // Tomorrow is server now plus 86400000 ms, one day later.
        Date tomorrow = TimeUtils.getCalendar(ServerClock.currentTimeMillis() + 86400000L).getTime();
        String goMonthDay = TimeUtils.getDateFormat("M-d").format(goCalendar.getTime());
        String backMonthDay = TimeUtils.getDateFormat("M-d").format(backCalendar.getTime());
        // The label is the go prefix, the "M-d" text, two spaces, then today, tomorrow or a
        // weekday name. DAY_OF_WEEK runs from 1 (Sunday) to 7, so a Monday reads index 1 of the
        // week-name array, which therefore needs seven entries.
        String goDateText = TimeUtils.isSameDay(goCalendar.getTime().getTime(), today.getTime()) ? "去：" + goMonthDay + "  今天" : TimeUtils.isSameDay(goCalendar.getTime().getTime(), tomorrow.getTime()) ? "去：" + goMonthDay + "  明天" : "去：" + goMonthDay + "  " + stringArray[goCalendar.get(Calendar.DAY_OF_WEEK) - 1];
        // Built the same way as the go label, with the return prefix and the back date.
        String backDateText = TimeUtils.isSameDay(backCalendar.getTime().getTime(), today.getTime()) ? "返：" + backMonthDay + "  今天" : TimeUtils.isSameDay(backCalendar.getTime().getTime(), tomorrow.getTime()) ? "返：" + backMonthDay + "  明天" : "返：" + backMonthDay + "  " + stringArray[backCalendar.get(Calendar.DAY_OF_WEEK) - 1];
        // Both finished labels go to the view's showDialog together.
        this.view.showDialog(goDateText, backDateText);
    }

    void updateSortView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bd272cc8d1e4e0347e5a62887915bf8f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bd272cc8d1e4e0347e5a62887915bf8f", new Class[0], Void.TYPE);
            return;
        }
        // Price group: code 2 takes the price descending string and 1 the ascending one. Time
        // group: code 4 takes the time descending string and any other code the ascending one.
        String string = isPriceSort() ? this.sortType == 2 ? context.getResources().getString(R.string.trip_flight_info_list_price_sort_desc) : context.getResources().getString(R.string.trip_flight_info_list_price_sort_asc) : this.sortType == 4 ? context.getResources().getString(R.string.trip_flight_info_list_time_sort_desc) : context.getResources().getString(R.string.trip_flight_info_list_time_sort_asc);
        // The view also learns which group is active and whether any filter is selected, so it can
        // mark both.
        this.view.showEmptyState(isPriceSort(), string, this.filterHelper.hasSelection());
    }

    private boolean isPriceSort() {
        // For example, 2 gives true and 3 gives false; 0 also counts as price.
        return this.sortType < 3;
    }

    public final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a9bb1d63dfef970443ef34c51bfb4b39", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a9bb1d63dfef970443ef34c51bfb4b39", new Class[0], Void.TYPE);
        } else {
            // A refresh is always a full reload with the current query and sort.
            loadFlightList(true);
        }
    }

    public final void loadFlightList(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) 1)}, this, patchRedirect, false, "8a35ce373fc8a9559e8a8616b50ec16d", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) 1)}, this, patchRedirect, false, "8a35ce373fc8a9559e8a8616b50ec16d", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // State 0 is shown before the request. The callbacks later move it to 1 (list), 2 (empty)
        // or 3 (failure).
        this.view.showMessageRes(0);
        this.loading = true;
        // Request fields come straight from the shared query, so date or sort changes made before
        // this call are what the server sees.
        GetFlightList4PjUsingGET getFlightList4PackageUsingGET1 = new GetFlightList4PjUsingGET();
        getFlightList4PackageUsingGET1.arrCityCode = this.queryParams.arriveCode;
        getFlightList4PackageUsingGET1.depCityCode = this.queryParams.departCode;
        // Millis are formatted by TimeUtils.formatDate before sending.
        getFlightList4PackageUsingGET1.forwardDate = TimeUtils.formatDate(this.queryParams.goDateMillis);
        getFlightList4PackageUsingGET1.backwardDate = TimeUtils.formatDate(this.queryParams.backDateMillis);
        // The query's extra value is sent as the filter field unchanged.
        getFlightList4PackageUsingGET1.filter = this.queryParams.extra;
        getFlightList4PackageUsingGET1.sortType = String.valueOf(this.sortType);
        rx.Observable<NHResult<RtFlightListVo>> observable = getFlightList4PackageUsingGET1.requestPjFlightList(FlightRetrofit.getInstance(context).mainRetrofit);
        observable.compose(this.view.lifecycleTransformer()).subscribe(new Action1<NHResult<RtFlightListVo>>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // rx.functions.Action1
            public final void call(NHResult<RtFlightListVo> nHResult) {
                if (PatchProxy.isSupport(new Object[]{nHResult}, this, patchRedirect, false, "6999af46e53a22c8db5982a6fb9120c0", 4611686018427387904L, new Class[]{NHResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{nHResult}, this, patchRedirect, false, "6999af46e53a22c8db5982a6fb9120c0", new Class[]{NHResult.class}, Void.TYPE);
                    return;
                }
                // Runs for every delivered result, even an empty one: loading ends, the refresh
                // time is stamped and the loader hides before the data is checked.
                GoBackFlightListPresenter.this.loading = false;
                GoBackFlightListPresenter.this.updateLastRefreshTime();
                GoBackFlightListPresenter.this.view.hideLoading();
                // A null result or null data counts as failure. The message falls back from the
                // hot config key "ftkConnectError" to the local fetch-failed string.
                if (nHResult == null || nHResult.data == null) {
                    String hotConfigMessage = FlightConfigStore.getHotConfigMessage("ftkConnectError", GoBackFlightListPresenter.this.context.getString(R.string.trip_flight_fetch_data_failed));
                    // A non-empty server message takes priority over the configured text.
                    if (nHResult != null && !TextUtils.isEmpty(nHResult.msg)) {
                        hotConfigMessage = nHResult.msg;
                    }
                    GoBackFlightListPresenter.this.view.showToastWithOptions(hotConfigMessage, R.drawable.trip_flight_error_default_2, true);
                    // State 3 marks the failure. The previous flightList is kept in this branch.
                    GoBackFlightListPresenter.this.view.showMessageRes(3);
                    return;
                }
                // Stored before applying, because applyFlightListResult and its helpers read the
                // field, not the argument.
                GoBackFlightListPresenter.this.flightList = nHResult.data;
                GoBackFlightListPresenter.this.applyFlightListResult(GoBackFlightListPresenter.this.flightList);
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // rx.functions.Action1
            public final void call(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "58642a3cf957e7e68f8590f83bf0b26e", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "58642a3cf957e7e68f8590f83bf0b26e", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // Network or parse error: loading ends and the old list is dropped, but
                // hideLoading and the refresh time are not touched here.
                GoBackFlightListPresenter.this.loading = false;
                GoBackFlightListPresenter.this.flightList = null;
                // The configured network message is the default passed in. An empty result falls
                // back to that message with the error icon and true; otherwise the mapped text
                // shows with the empty icon and false.
                String errorMessage = ErrorMessageUtils.getErrorMessage(throwable, FlightConfigStore.getHotConfigMessage("ftkNetWorkError", GoBackFlightListPresenter.this.context.getString(R.string.trip_flight_fetch_data_failed)), "");
                if (!TextUtils.isEmpty(errorMessage)) {
                    GoBackFlightListPresenter.this.view.showToastWithOptions(errorMessage, R.drawable.trip_flight_empty_default_2, false);
                } else {
                    GoBackFlightListPresenter.this.view.showToastWithOptions(FlightConfigStore.getHotConfigMessage("ftkNetWorkError", GoBackFlightListPresenter.this.context.getString(R.string.trip_flight_fetch_data_failed)), R.drawable.trip_flight_error_default_2, true);
                }
                GoBackFlightListPresenter.this.view.showMessageRes(3);
            }
        });
    }

    private void updateLastRefreshTime() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "149b94d9cbc00eaf456d487e1800a9b9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "149b94d9cbc00eaf456d487e1800a9b9", new Class[0], Void.TYPE);
            return;
        }
        this.lastRefreshTime = ServerClock.currentTimeMillis();
    }

    private void applyFlightListResult(RtFlightListVo rtFlightListVo) {
        if (PatchProxy.isSupport(new Object[]{rtFlightListVo}, this, patchRedirect, false, "921d5aa7e18ec4d00840459661859ff4", 4611686018427387904L, new Class[]{RtFlightListVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rtFlightListVo}, this, patchRedirect, false, "921d5aa7e18ec4d00840459661859ff4", new Class[]{RtFlightListVo.class}, Void.TYPE);
            return;
        }
        // The order matters: the query id is saved first, then the filter sections, then the tips,
        // then the list. Each step reads flightList, which must be non-null here.
        FlightConfigStore.saveQueryId(this.context, this.flightList.queryid);
        updateFilterSections(this.flightList);
        updateTips();
        displayFlightList(true);
    }

    private void updateFilterSections(RtFlightListVo rtFlightListVo) {
        if (PatchProxy.isSupport(new Object[]{rtFlightListVo}, this, patchRedirect, false, "8d57465e2c981d78c5b62091bfe6ca4e", 4611686018427387904L, new Class[]{RtFlightListVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rtFlightListVo}, this, patchRedirect, false, "8d57465e2c981d78c5b62091bfe6ca4e", new Class[]{RtFlightListVo.class}, Void.TYPE);
        } else if (rtFlightListVo != null && !CollectionUtils2.isEmpty(rtFlightListVo.sections)) {
            this.filterHelper.sections = rtFlightListVo.sections;
        }
    }

    private void updateTips() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0c1ba05d246686d33282122ccc94507c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0c1ba05d246686d33282122ccc94507c", new Class[0], Void.TYPE);
            return;
        }
        // Null tips leave whatever tip the view already shows untouched.
        if (this.flightList.tips != null) {
            // Type 1 is the red packet tip, which is shown only when enabled
            if (this.flightList.tips.type == 1) {
                if (!FlightInfoListFragment.showRedTips) {
                    this.view.hideTips();
                } else {
                    this.view.showTips(this.flightList.tips.content, R.drawable.trip_flight_reuse_list_red_packet);
                }
            } else {
                // Any other tip type shows its content with no icon (resource 0).
                this.view.showTips(this.flightList.tips.content, 0);
            }
        }
    }

    private void displayFlightList(boolean refresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "ed64d62ada2bd8ac20a89b124e84ec22", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "ed64d62ada2bd8ac20a89b124e84ec22", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        List<GoBackFlightInfo> packageGoBackFlightList = this.flightList.getPackageGoBackFlightList();
        // A null or empty list shows the filter-empty text, from hot config
        // "ftkFlightListFilterError" or the local string, and state 2.
        if (CollectionUtils2.isEmpty(packageGoBackFlightList)) {
            this.view.setFilterEmptyText(FlightConfigStore.getHotConfigMessage("ftkFlightListFilterError", this.context.getResources().getString(R.string.trip_flight_list_filter_empty)));
            this.view.showMessageRes(2);
        } else {
            // The refresh flag is passed through to the view; the only caller shown passes true.
            this.view.showFlightList(packageGoBackFlightList, refresh);
            this.view.showMessageRes(1);
        }
    }

    void jumpToSingleList() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4be95c2b91ecd0d7a464725f82dc38a1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4be95c2b91ecd0d7a464725f82dc38a1", new Class[0], Void.TYPE);
            return;
        }
        // Any exception, for example a context that is not an Activity, is caught and ignored, and
        // the jump is abandoned.
        try {
            // The single list gets the same departure and arrival codes and names as this query.
            FlightCityQueryInfo flightCityQueryInfo = new FlightCityQueryInfo(this.queryParams.departCode, this.queryParams.departCityName, this.queryParams.arriveCode, this.queryParams.arriveCityName);
            // Millis become whole seconds as strings, e.g. 1500000000123 ms gives "1500000000".
            // The current sort code carries over.
            FlightInfoListActivity.FlightListParams flightListParams = new FlightInfoListActivity.FlightListParams(String.valueOf(this.queryParams.goDateMillis / 1000), String.valueOf(this.queryParams.backDateMillis / 1000), this.sortType);
            Intent intent = FlightInfoListActivity.buildIntent(context, flightCityQueryInfo, null, flightListParams, "0");
            // CLEAR_TOP reuses an existing single-list activity on the stack. Afterwards the
            // current screen is finished, so this round-trip screen leaves the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ((Activity) context).startActivityForResult(intent, 0);
            ((Activity) context).finish();
        } catch (Exception e) {
        }
    }

    // Toggles ascending/descending within the price or time sort group, remembering the last order of each group
    void switchSortType(boolean isPriceSort) {
        // Only the fields change; the new order reaches the server on the next loadFlightList.
        // Example: at 3 with priceSortType 2, a price switch gives 2, and a second price switch
        // gives 1.
        if (PatchProxy.isSupport(new Object[]{new Byte(isPriceSort ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "fe4098744a38038f1c3b727286d9ddfa", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isPriceSort ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "fe4098744a38038f1c3b727286d9ddfa", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (isPriceSort) {
            if (1 == this.sortType) {
                this.sortType = 2;
            } else if (2 == this.sortType) {
                this.sortType = 1;
            } else {
                // Entering from the other group restores that group's remembered order instead of
                // toggling.
                this.sortType = this.priceSortType;
            }
            // The result is remembered so a later return to this group picks it up.
            this.priceSortType = this.sortType;
        } else {
            if (3 == this.sortType) {
                this.sortType = 4;
            } else if (4 == this.sortType) {
                this.sortType = 3;
            } else {
                // Entering the time group restores its remembered order, 3 until changed.
                this.sortType = this.timeSortType;
            }
            this.timeSortType = this.sortType;
        }
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}, this, patchRedirect, false, "3b516dc778fd1a6353c51ebbeb936c10", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}, this, patchRedirect, false, "3b516dc778fd1a6353c51ebbeb936c10", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else if (requestCode == 107 && resultCode == Activity.RESULT_OK) {
            // A missing extra reads as 0 for either date.
            this.queryParams.goDateMillis = intent.getLongExtra("extra_select_go_date", 0L);
            this.queryParams.backDateMillis = intent.getLongExtra("extra_select_back_date", 0L);
            // A go date that is set and later than the back date gets a new default back date. For
            // example, go 200 and back 100 give a difference of 100 > 0, so back is replaced. A go
            // date of 0 skips this check.
            if (this.queryParams.goDateMillis != 0 && this.queryParams.goDateMillis - this.queryParams.backDateMillis > 0) {
                this.queryParams.backDateMillis = this.cityHelper.getDefaultBackDate(this.queryParams.goDateMillis);
            }
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "54f05b27586e4b94855feb5d6fc81fcd", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "54f05b27586e4b94855feb5d6fc81fcd", new Class[0], Void.TYPE);
            } else {
                // The order builder gets the same go and back dates the new request will use.
                FlightOrderBuilder.getInstance().setDepartDate(this.queryParams.goDateMillis).setBackDate(this.queryParams.backDateMillis);
            }
            // The header is redrawn, then the list is reloaded with the new dates.
            updateDateTitle();
            loadFlightList(true);
        }
    }
}
