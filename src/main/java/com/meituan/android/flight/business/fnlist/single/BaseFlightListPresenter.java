/*
 * A base presenter for a one-way flight list screen. It normalizes the search dates, warms a
 * cached hot-config request, fetches the flight list from an observable that subclasses supply,
 * and pushes the results, sort state, tips, lowest price and a date calendar to the view. Date,
 * filter and sort changes all reload through loadHotConfig, which starts fetchFlightList only when
 * both city codes are set. The shared state (searchParams, flightListResult, sortType, loading and
 * lastRefreshTime) is changed by Rx callbacks observed on the main thread. Subclasses supply the
 * list and calendar sources, detail navigation, and the reactions to an invalid-flight
 * confirmation and to login.
 */
package com.meituan.android.flight.business.fnlist.single;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.fnlist.filter.FilterModel;
import com.meituan.android.flight.common.FlightCommonUtils;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.bean.FlightCityQueryInfo;
import com.meituan.android.flight.model.bean.FlightListResult;
import com.meituan.android.flight.model.bean.ShowInfo;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.nethawk.request.GetHotConfigUsingGET;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.flight.model.bean.FlightCalenderResult;
import com.meituan.android.flight.reuse.mvp.base.MvpBasePresenter;
import com.meituan.android.trafficayers.utils.ClickUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.hotel.android.compat.passport.LoginCallback;
import com.meituan.hotel.android.compat.passport.LoginState;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.CacheOrigin;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public abstract class BaseFlightListPresenter extends MvpBasePresenter<FlightListContract.FlightSingleListView>
  implements FlightListContract.Reloadable {
  public static ChangeQuickRedirect changeQuickRedirect;

  protected LoginState loginHelper;
  protected SharedPreferences preferences;
  protected FilterModel filter;
  protected ListParams searchParams = null;

  /**
   * The last calendar response is kept so that onActivityResult can redraw the calendar after a
   * date change without fetching it again.
   */
  FlightCalenderResult calendarResult;
  protected FlightListContract.FlightListDataSource dataLoader;
  /**
   * A value of 0 means no lowest price is known. updateLowestPrice and onActivityResult reset it
   * to 0 before it is worked out again.
   */
  protected int lowestPrice;
  // 结果要展示的列表中的其他信息
  protected  FlightListResult flightListResult;
  protected String message;
  protected Subscription subscription;
  /**
   * Set to true when a fetch starts and cleared in onCompleted or onError. canShowDialog and
   * isSortReady both refuse to act while it is true.
   */
  protected boolean loading;

  /**
   * Set only when a fetch completes. It starts at 0, so isStale reports true until the first load
   * has finished.
   */
  private long lastRefreshTime;
  /**
   * Each sort family remembers its last direction here, so that switching back to price or time
   * restores it instead of resetting it.
   */
  private int timeSortType;
  private int priceSortType;
  protected int sortType;

  /**
   * adjust runs before initSortType, and both read searchParams, which therefore must not be null.
   */
  public BaseFlightListPresenter(Context context, ListParams searchParams, boolean hide,
                                 boolean showFilter, boolean hideSwitch) {
    super(context);
    this.searchParams = searchParams;
    this.context = context;
    this.dataLoader = new FlightListDataSourceImpl(context);
    this.filter = new FilterModel(false, hide, showFilter, hideSwitch);
    this.preferences = context.getSharedPreferences("flight", Context.MODE_PRIVATE);
    this.loginHelper = PassportHelper.create(context);
    adjust();
    initSortType();
  }

  // 排序类型：1/2 价格升序/降序，3/4 时间升序/降序，5 推荐排序
  private void initSortType() {
    if (searchParams.sortType == 0) {
      // 智能排序是可选的结果，需要次判断
      this.sortType = FlightCommonUtils.isSmartFilterEnabled() ? 5 : 3;
    } else {
      this.sortType = searchParams.sortType;
    }
    if (sortType == 5) {
      this.timeSortType = 3;
      this.priceSortType = 1;
    } else {
      if (sortType < 3) {
        this.priceSortType = sortType;
        this.timeSortType = 3;
      } else {
        this.priceSortType = 1;
        this.timeSortType = sortType;
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    updateSortLabel(false);
  }

  /**
   * backDate 0 is treated as no return date and is left untouched. Otherwise both dates are
   * trimmed to the day and the return date is checked against the departure date.
   */
  private void adjust() {
    // 出发日期早于今天时改为明天
    if (TimeUtils.today().getTimeInMillis() - searchParams.goDate > 0) {
      searchParams.goDate = TimeUtils.today().getTimeInMillis() +  1000 * 60 * 60 * 24;
    }
    searchParams.goDate  = TimeUtils.trimToDay(searchParams.goDate);
    if (searchParams.backDate != 0) {
      searchParams.backDate = TimeUtils.trimToDay(searchParams.backDate);
      adjustBackDate();
    }
  }

  /**
   * A return date earlier than the departure date is moved to three days after departure. For a
   * departure D, the new value is D + 259,200,000 ms.
   */
  final public void adjustBackDate() {
    if (searchParams.goDate > searchParams.backDate && searchParams.backDate != 0) {
      searchParams.backDate = searchParams.goDate + 1000 * 60 * 60 * 24 * 3;
    }
  }

  /**
   * Calls loadHotConfig first, which also starts the list fetch, and then subscribes to the
   * calendar. Calendar errors are swallowed, so a failed request leaves the previous calendar on
   * screen.
   */
  final public void loadCalendar() {
    if (searchParams != null) {
      loadHotConfig();
      Observable<FlightCalenderResult> observable = createCalendarObservable();
      if (observable != null) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(view.bindToLifecycle())
            .subscribe(new Action1<FlightCalenderResult>() {
              @Override
              public void call(FlightCalenderResult result) {
                calendarResult = result;
                renderCalendar(result);
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
              }
            });
      }
    }
  }

  /**
   * The hot-config response itself is discarded. The request only fills the "HotConfigResponse"
   * cache, which is read locally first and kept for 600000 ms (10 minutes). The list fetch below
   * does not wait for it.
   */
  public final void loadHotConfig() {
    GetHotConfigUsingGET request = new GetHotConfigUsingGET();
    Retrofit retrofit = FlightRetrofit.getInstance(context).mainRetrofit;
    // 优先读取本地缓存，缓存有效期10分钟
    CacheOrigin.Builder builder = new CacheOrigin.Builder().mode(CacheOrigin.Mode.LOCAL_PREFERRED)
        .key("HotConfigResponse").saveNet(true).validMillis(600000L);
    Observable hotConfigObservable = retrofit.create(GetHotConfigUsingGET.Service.class)
        .execute(request.headerParams, request.queryParams, builder.build()).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    hotConfigObservable.compose(this.view.bindToLifecycle())
        .subscribe(new Action1<Object>() {
          @Override
          public void call(Object o) {
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable t) {
          }
        });

    // Without both city codes no request is made. The view shows the retryable error with list
    // state 3 instead.
    if (!TextUtils.isEmpty(searchParams.cityQuery.fromCityCode) &&
        !TextUtils.isEmpty(searchParams.cityQuery.toCityCode)) {
      fetchFlightList(true);
    } else {
      view.showError(
          FlightConfigStore.getHotConfigMessage("ftkConnectError",
              context.getString(R.string.trip_flight_fetch_data_failed)), R.drawable.trip_flight_error_default_2, true);
      view.setListState(3);
    }
  }

  public void fetchFlightList(boolean refresh) {
    view.showTips("", 0);
    view.setListState(0);
    loading = true;
    // Cancels any fetch still running, so that only the newest request can deliver results to the
    // view.
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
    Observable observable = createFlightListObservable();
    // The result is delivered 200 ms late on the main thread, after the work was subscribed on io
    // and bound to the view's lifecycle.
    observable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .compose(view.bindToLifecycle())
        .delay(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());

    subscription = observable.subscribe(new Subscriber<FlightListResult>() {

      @Override
      public final void onNext(FlightListResult result) {
        // An invalid code clears flightListResult. A server message is shown with the empty-state
        // icon and the flag false, and otherwise a generic message is shown with the flag true.
        // Both end in list state 3.
        if (result.isCodeValid()) {
          flightListResult = result;
          view.bindListResult(result);
          onFlightListLoaded(flightListResult);
        } else {
          flightListResult = null;
          String msg = result.getMsg();
          if (!TextUtils.isEmpty(msg)) {
            BaseFlightListPresenter.this.view
                .showError(msg, R.drawable.trip_flight_empty_default_2, false);
          } else {
            BaseFlightListPresenter.this.view.showError(
                FlightConfigStore.getHotConfigMessage("ftkConnectError",
                    context.getString(R.string.trip_flight_fetch_data_failed)), R.drawable.trip_flight_error_default_2, true);
          }
          BaseFlightListPresenter.this.view.setListState(3);
        }
      }

      @Override
      public final void onCompleted() {
        recordRefreshTime();
        loading = false;
        view.onLoadFinished();
      }

      @Override
      public final void onError(Throwable t) {
        loading = false;
        flightListResult = null;
        BaseFlightListPresenter.this.view.showError(
            FlightConfigStore.getHotConfigMessage("ftkNetWorkError", context.getString(R.string.trip_flight_fetch_data_failed)), R.drawable.trip_flight_error_default_2, true);
        BaseFlightListPresenter.this.view.setListState(3);
      }
    });
  }

  public abstract Observable<FlightListResult> createFlightListObservable();

  public abstract Observable<FlightCalenderResult> createCalendarObservable();

  public boolean interceptResult(FlightListResult result) {
    return false;
  }

  /**
   * interceptResult lets a subclass take over the whole result. Otherwise the filter sections are
   * replaced from the result, code "10000" renders the list and any other code goes to
   * handleApiError. In both cases the lowest price and the query id are then updated.
   */
  public final void onFlightListLoaded(FlightListResult result) {
    if (interceptResult(result)) return;
    filter.sections = result.getSections();
    this.view.setFilterSelected(filter.hasSelection());

    String apiCode = result.getApiCode();
    if ("10000".equals(apiCode)) {
      showResults(false);
    } else {
      handleApiError(flightListResult);
    }
    updateLowestPrice();
    recordQueryId(result);
  }

  public void recordQueryId(FlightListResult result) {
    FlightConfigStore.saveQueryId(context, result.getQueryId());
  }

  /**
   * Codes are matched by prefix. "1001…" shows a notice over list state 1, "1003…" and "1002…"
   * show the empty result (flag false and true) with state 4, and any other code leaves the view
   * as it is.
   */
  public void handleApiError(FlightListResult result) {
    String apiCode = result.getApiCode();
    if (apiCode.startsWith("1001")) {
      view.showResultNotice(result);
      view.setListState(1);
    }
    else if (apiCode.startsWith("1003")) {
      view.setListState(4);

      view.showEmptyResult(false, result);
    } else if (apiCode.startsWith("1002")) {
      view.setListState(4);
      view.showEmptyResult(true, result);
    }
  }

  public void showResults(boolean animate) {
    renderFlightList(animate, true);
  }

  /**
   * showResults passes justScroll as true and setFilter passes false. If the merged list is empty
   * while the raw list is not, the filters removed every flight, so the filter-empty message is
   * shown instead of the plain empty state.
   */
  private void renderFlightList(boolean animate, boolean justScroll) {
    view.resetList();

    if (flightListResult == null) {
      view.setListState(2);
    } else {
      view.showSpecialNotice(flightListResult.getSpecialNotice());
      if (CollectionUtils2.isEmpty(flightListResult.getFlightItemInfoList())) {
        view.setListState(2);
      } else {
        List<OtaFlightInfo> activitiesInfos = FlightListMerger.mergeActivities(flightListResult);
        if (CollectionUtils2.isEmpty(activitiesInfos)) {
          BaseFlightListPresenter.this.view.showFilterEmptyMessage(
              FlightConfigStore.getHotConfigMessage("ftkFlightListFilterError",
                  context.getResources().getString(R.string.trip_flight_list_filter_empty)));

          BaseFlightListPresenter.this.view.setListState(2);
        } else {
          view.showFlightList(activitiesInfos, justScroll);
          view.setListState(1);
        }

      }
      updateTips();
    }
  }

  /**
   * Tip type 1 is the red-packet tip. It is hidden when the search already carries redPacketInfo,
   * and otherwise shown with the red-packet icon. Other types show text with no icon.
   */
  private void updateTips() {
    if (flightListResult.getTips() != null) {
      if (flightListResult.getTips().getType() == 1) {
        if (searchParams.redPacketInfo != null) {
          view.showTips(null, 0);
        } else {
          view.showTips(flightListResult.getTips().getContent(), R.drawable.trip_flight_reuse_list_red_packet);
        }
      } else {
        view.showTips(flightListResult.getTips().getContent(), 0);
      }
    } else {
      view.showTips("", 0);
    }
  }

  /**
   * Picks the label from sortType: 5 gives the chosen label, 2 gives price descending, 1 gives
   * price ascending, 4 gives time descending and 3 gives time ascending.
   */
  private void updateSortLabel(boolean animate) {
    String label = isRecommendSort() ? context.getResources().getString(R.string.trip_flight_info_list_chosen_sort) :
        isPriceSort() ? (sortType == 2 ?
            context.getResources().getString(R.string.trip_flight_info_list_price_sort_desc) :
            context.getResources().getString(R.string.trip_flight_info_list_price_sort_asc)) :
            (sortType == 4 ?
                context.getResources().getString(R.string.trip_flight_info_list_time_sort_desc) :
                context.getResources().getString(R.string.trip_flight_info_list_time_sort_asc));

    view.updateSortBar(isRecommendSort(), isPriceSort(), label, filter.hasSelection(), animate);
  }

  private boolean isPriceSort() {
    return sortType < 3;
  }

  private boolean isRecommendSort() {
    return sortType == 5;
  }

  /**
   * Because 0 means unset, the first price is taken, then any smaller one. For prices 800, 650 and
   * 900 the result is 650. Nothing is shown unless the code is "10000".
   */
  public void updateLowestPrice() {
    lowestPrice = 0;
    String apiCode = flightListResult.getApiCode();
    if ("10000".equals(apiCode)) {
      List<OtaFlightInfo> flightItemInfoList = flightListResult.getFlightItemInfoList();
      if (flightItemInfoList != null) {
        for (OtaFlightInfo item : flightItemInfoList) {
          if (item.getPrice() < lowestPrice || lowestPrice == 0) {
            lowestPrice = item.getPrice();
          }
        }
      }
      view.showLowestPrice(lowestPrice);
    }
  }

  /**
   * Builds a 15-day strip that starts at getMinStartDate and highlights goDate. If goDate is 10
   * days away, the start is goDate minus 7 days and the offset is 7. If goDate is tomorrow, the
   * start is clamped to today and the offset is 1.
   */
  public final void renderCalendar(FlightCalenderResult result) {
    if (interceptCalendar(result)) return;
    long today = TimeUtils.today().getTimeInMillis();
    long startDate = getMinStartDate();
    List<ShowInfo> list = ErrorMessageUtils.buildShowInfoList(searchParams.goDate, lowestPrice, startDate, 15, today, result, isFilterEnabled());
    // 高亮的位置
    int defaultOffset = (int) ((searchParams.goDate - startDate) / 86400000L);
    this.view.showCalendar(list, defaultOffset);
  }

  public boolean interceptCalendar(FlightCalenderResult result) {
    return false;
  }

  public boolean isFilterEnabled() {
    return true;
  }

  /**
   * 获取最小日期
   */
  private long getMinStartDate() {
    long today = TimeUtils.today().getTimeInMillis();
    long minStartDate;
    if (searchParams.redPacketInfo != null) {
      minStartDate = searchParams.redPacketInfo.timeMillis;
    } else {
      minStartDate = today;
    }
    // 从出发日期前7天开始，但不早于最小日期
    long startDate = searchParams.goDate - 604800000L;
    return startDate < minStartDate ? minStartDate : startDate;
  }

  public final void setGoDate(long goDate) {
    this.searchParams.goDate = goDate;
    adjustBackDate();
    loadHotConfig();
  }

  final public void setFilter(FilterModel filter, boolean isFlipper) {
    // A fresh list is refiltered locally unless the change comes from the flipper. Otherwise the
    // list is fetched again.
    this.filter = filter;
    if (!isStale() && !isFlipper) {
      renderFlightList(true, false);
    } else {
      // A reload sends the selection to the server as filterKey, and a null filter clears it.
      // Local refiltering leaves filterKey unchanged.
      searchParams.filterKey = filter == null ? null : filter.buildSelectedJson();
      loadHotConfig();
    }
  }

  /**
   * Each sort button updates sortType, redraws the label (only the price and time changes are
   * animated) and then reloads from the server.
   */
  final public void sortByRecommend() {
    toggleSort(1);
    updateSortLabel(false);
    loadHotConfig();
  }

  final public void sortByPrice() {
    toggleSort(2);
    updateSortLabel(true);
    loadHotConfig();
  }

  final public void sortByTime() {
    toggleSort(3);
    updateSortLabel(true);
    loadHotConfig();
  }

  final public void showRedPacket() {
    if (flightListResult != null && flightListResult.getTips() != null) {
      if (flightListResult.getTips().getType() == 1) {
        view.showRedPacket();
      }
    }
  }

  /**
   * 点击了某一行的处理
   */
  final public void onFlightClick(View view, OtaFlightInfo info, int position) {
    // Rapid repeat clicks are ignored. The view parameter shadows the presenter's view field,
    // which is why presenter calls here name BaseFlightListPresenter.this.view.
    if (ClickUtils.isFastDoubleClick()) return;
    // A missing result counts as stale. Code 1001 takes precedence over staleness, and a
    // stale list asks for confirmation instead of opening details.
    if (flightListResult != null && flightListResult.getApiCode().startsWith("1001")) {
      BaseFlightListPresenter.this.view.showFlightNotice(info);
    } else if (flightListResult == null || isStale()) {
      ((FlightListContract.FlightSingleListView) view).showDialog("", FlightConfigStore.getHotConfigMessage("ftkFlightListInvalidate", context.getString(R.string.trip_flight_dialog_flight_invalid)),
          0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              onInvalidFlightConfirmed();
            }
          });
    } else {
      showFlightDetail(view, info, position);
    }
  }

  public abstract void showFlightDetail(View view, OtaFlightInfo flight, int position);

  public abstract void onInvalidFlightConfirmed();

  @SuppressLint("CommitPrefEdits")
  private void toggleSort(int idx) {
    if (idx == 1){
      this.sortType = 5;
    } else if (idx == 2) {
      this.sortType = 1 == sortType ? 2 :
          (2 == sortType ? 1 : priceSortType);
      this.priceSortType = this.sortType;
    } else {
      this.sortType = 3 == sortType ? 4 :
          (4 == sortType ? 3 : timeSortType);
      this.timeSortType = this.sortType;
    }
  }

  /**
   * Requires that the dialog is not showing, that no fetch is running and that the last result
   * provided filter sections.
   */
  public final boolean canShowDialog(DialogFragment dialog) {
    return !DialogUtils.isShowing(dialog) && !loading
        && !CollectionUtils2.isEmpty(filter.sections);
  }

  /**
   * Recommended sort is always ready. The other sorts need a successful "10000" result and no
   * fetch in progress.
   */
  public final boolean isSortReady() {
    return sortType == 5 ||
        (flightListResult != null && "10000".equals(flightListResult.getApiCode()) && !loading);
  }

  public final void recordRefreshTime() {
    lastRefreshTime = TimeUtils.now();
  }

  public void onRefresh() {
  }

  public final FlightCityQueryInfo getCityQuery() {
    return searchParams.cityQuery;
  }

  public final FilterModel getFilter() {
    return filter;
  }

  public final boolean isLoginRequired(String apiCode) {
    return apiCode.equals("90002");
  }

  public abstract void onLoginSuccess();

  /**
   * 距上次刷新超过10分钟时列表数据视为过期
   */
  private boolean isStale() {
    // Uses whole minutes, so 10 min 59 s is still fresh and 11 min is stale. With lastRefreshTime
    // 0 the list is always stale.
    return (TimeUtils.now() - lastRefreshTime) / (1000 * 60) > 10;
  }

  /**
   * Request 101 parses a date string into goDate and then fixes the return date. Request 100 needs
   * RESULT_OK and reads a millisecond extra into goDate. Request 123 reads both dates and keeps
   * the current ones as defaults. Each path sets lowestPrice to 0, redraws the calendar from the
   * cached calendarResult and reloads.
   */
  final public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 101 && data != null) {
      String dateStr = data.getStringExtra("extra_select_date");
      this.searchParams.goDate = TimeUtils.parseDate(dateStr).getTime();
      adjustBackDate();
      lowestPrice = 0;
      renderCalendar(calendarResult);
      loadHotConfig();
    } else if (requestCode == 100 && data != null && resultCode == Activity.RESULT_OK) {
      this.searchParams.goDate = data.getLongExtra("extra_select_back_date", 0L);
      lowestPrice = 0;
      renderCalendar(calendarResult);
      loadHotConfig();
    } else if (requestCode == 123 && data != null) {
      this.searchParams.goDate = data.getLongExtra("go_date_millis", this.searchParams.goDate);
      this.searchParams.backDate = data.getLongExtra("back_date_millis", this.searchParams.backDate);
      lowestPrice = 0;
      renderCalendar(calendarResult);
      loadHotConfig();
    }
  }

  final public void requestLogin() {
    // The context must be an Activity for this cast. Only a successful login calls onLoginSuccess,
    // and a failed login is ignored.
    loginHelper.login((Activity) this.context, new LoginCallback() {
      @Override
      public void onLoginResult(boolean success) {
        if (success) {
          BaseFlightListPresenter.this.onLoginSuccess();
        }
      }
    });
  }

  @Override
  public void onPause() {
  }

  /**
   * The search parameters, which the presenter changes in place as dates and filters change.
   */
  public static class ListParams {
    public FlightCityQueryInfo cityQuery;

    /**
     * goDate and backDate are epoch milliseconds trimmed to the day. backDate 0 means there is no
     * return date.
     */
    public long goDate;
    public long backDate;

    /**
     * 0 lets initSortType choose the default. Other values follow the codes listed above
     * initSortType.
     */
    public int sortType;
    public boolean roundTrip;

    public String filterKey;
    public FlightInfoListActivity.RoundTripParams redPacketInfo;

    public String tripType;
    String originCode;
    String destCode;
    public String channel;

    /**
     * A null channel returns false, because the comparison is called on the constant.
     */
    public boolean isFromAggregateCate() {
      return "aggregate".equals(channel);
    }
  }

}
