/*
 * Loads and shows a one-leg flight list for a round trip, picking one leg at a time: isPriceSort
 * (a back date above zero) selects outbound mode, otherwise return mode, and that flag steers the
 * title, the request fields, the order builder and where a tap leads. fetchFlightList builds its
 * request through getRefreshFlightListResultObservable, runs it on the io scheduler, converts the
 * reply on the main thread and hands it to the view and then to onFlightListLoaded. Tapping a
 * flight in outbound mode opens the list again for the return leg with a summary of that flight;
 * in return mode it opens the round-trip detail screen. searchParams, sortType, view,
 * subscription, loading and flightListResult are state held with the base presenter. Most methods
 * first ask PatchProxy whether a redirect exists and, if so, forward the call through
 * accessDispatch instead of running their own body.
 */
package com.meituan.android.flight.business.fnlist.single;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.fnlist.goback.FlightInfoGoBackListActivity;
import com.meituan.android.flight.business.ota.goback.FlightGoBackOtaDetailActivity;
import com.meituan.android.flight.common.FlightCommonUtils;
import com.meituan.android.flight.common.utils.ErrorCodeWhitelist;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.FlightOrderBuilder;
import com.meituan.android.flight.model.bean.FlightCityQueryInfo;
import com.meituan.android.flight.model.bean.FlightListResult;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.nethawk.bean.NHResult;
import com.meituan.android.flight.nethawk.bean.RtFlightListVo;
import com.meituan.android.flight.nethawk.request.GetFlightList4PjUsingGET;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.flight.business.calendar.FlightNewGoBackCalendarActivity;
import com.meituan.android.flight.business.calendar.PlaneCalendarActivity;
import com.meituan.android.flight.model.bean.FlightCalenderResult;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;

/**
 * Presenter whose mode is read from searchParams on every call, so changing backDate or
 * redPacketInfo switches mode for all later requests and navigation.
 */
public final class FlightSingleListPresenter extends BaseFlightListPresenter {
    /**
     * Redirect slot passed to each PatchProxy call in this class; the anonymous subscriber and
     * dialog listener each declare their own.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set to true by the constructor and cleared by the first return-mode request, so the extra
     * 400 ms delay happens at most once per presenter; outbound-mode fetches leave it untouched.
     */
    private boolean firstFetch;

    /**
     * Static bridge that lets the anonymous dialog listener in interceptResult reach the private
     * openFlightInfoList.
     */
    public static void reopenFlightList(FlightSingleListPresenter presenter) {
        presenter.openFlightInfoList();
    }

    /**
     * The three false flags go to the base constructor unchanged; only firstFetch is set here.
     */
    public FlightSingleListPresenter(Context context, ListParams listParams) {
        super(context, listParams, false, false, false);
        if (!PatchProxy.isSupport(new Object[]{context, listParams}, this, quickRedirect, false, "4fc961c028bb1ff05f804d6c3ba6192f", 6917529027641081856L, new Class[]{Context.class, ListParams.class}, Void.TYPE)) {
            this.firstFetch = true;
        } else {
            PatchProxy.accessDispatch(new Object[]{context, listParams}, this, quickRedirect, false, "4fc961c028bb1ff05f804d6c3ba6192f", new Class[]{Context.class, ListParams.class}, Void.TYPE);
        }
    }

    @Override
    public final rx.Observable<FlightListResult> createFlightListObservable() {
        return null;
    }

    @Override
    public final rx.Observable<FlightCalenderResult> createCalendarObservable() {
        return null;
    }

    @Override
    public final boolean isFilterEnabled() {
        return false;
    }

    /**
     * Confirming an invalid flight sends the user back through openFlightInfoList, the same path
     * as the login dialog.
     */
    @Override
    public final void onInvalidFlightConfirmed() {
        if (!PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "3eae6e93d47364b435c06de12a43ba5f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            openFlightInfoList();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "3eae6e93d47364b435c06de12a43ba5f", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final void onLoginSuccess() {
    }

    // True while choosing the outbound leg, i.e. a back date is set.
    public final boolean isPriceSort() {
        return this.searchParams.backDate > 0;
    }

    /**
     * Reopens the list in return mode with the cities swapped; in outbound mode it reloads hot
     * config instead. Any exception, including a context that is not an Activity, is caught and
     * dropped, so nothing is shown to the user.
     */
    private void openFlightInfoList() {
        FlightCityQueryInfo flightCityQueryInfo;
        if (!PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "6f652e1f889c48049001ed7bfd4c346d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            try {
                flightCityQueryInfo = new FlightCityQueryInfo(getCityQuery().toCityCode, getCityQuery().toCityName, getCityQuery().fromCityCode, getCityQuery().fromCityName);
                // Outbound mode launches nothing and only calls loadHotConfig; the swapped city
                // query built above is left unused on this path.
                if (isPriceSort()) {
                    loadHotConfig();
                    return;
                }
                // Both dates go to the intent as whole seconds, the outbound flight time from
                // redPacketInfo first and goDate second; e.g. 1700000000500 ms becomes
                // "1700000000".
                String firstDateSeconds = String.valueOf(this.searchParams.redPacketInfo.timeMillis / 1000);
                String goDateSeconds = String.valueOf(this.searchParams.goDate / 1000);
                Intent createDatedIntent = FlightInfoListActivity.createDatedIntent(this.context, flightCityQueryInfo, firstDateSeconds, goDateSeconds, "1");
                // An existing instance of the list activity is reused and the activities above it
                // are cleared.
                createDatedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) this.context).startActivityForResult(createDatedIntent, 0);
            } catch (Exception e) {
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "6f652e1f889c48049001ed7bfd4c346d", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final void fetchFlightList(boolean refresh) {
        if (!PatchProxy.isSupport(new Object[]{(byte) 1}, this, quickRedirect, false, "6ed26a6e39f313b0019a84a6ca153eaf", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            // Clears tips and sets list state 0 before the request; loading stays true until
            // onCompleted or onError resets it.
            this.view.showTips("", 0);
            this.view.setListState(0);
            this.loading = true;
            // Cancels a request still in flight so a late reply to an older search cannot
            // overwrite the newer result.
            if (!(this.subscription == null || this.subscription.isUnsubscribed())) {
                this.subscription.unsubscribe();
            }
            rx.Observable refreshFlightListResultObservable = getRefreshFlightListResultObservable();
            // Work runs on the io scheduler, results arrive on the main thread, the stream ends
            // with the view's lifecycle, and each emission waits a further 200 ms; the first
            // return-mode fetch therefore waits at least 400 + 200 = 600 ms on top of network
            // time.
            rx.Observable scheduledObservable = refreshFlightListResultObservable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(this.view.bindToLifecycle())
                    .delay(200L, TimeUnit.MILLISECONDS, rx.android.schedulers.AndroidSchedulers.mainThread());
            this.subscription = scheduledObservable.subscribe(new Subscriber<NHResult<RtFlightListVo>>() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onCompleted() {
                    if (!PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "42f8812dd596b808636ee13d4619e838", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        // Per the Rx contract onCompleted follows only a stream without error, so
                        // the refresh time is recorded only then; onError resets loading itself.
                        FlightSingleListPresenter.this.recordRefreshTime();
                        FlightSingleListPresenter.this.loading = false;
                        FlightSingleListPresenter.this.view.onLoadFinished();
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "42f8812dd596b808636ee13d4619e838", new Class[0], Void.TYPE);
                }

                @Override
                public final void onError(Throwable throwable) {
                    if (!PatchProxy.isSupport(new Object[]{throwable}, this, quickRedirect, false, "8b3ad1549227229ee27cc462b8698cbf", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        FlightSingleListPresenter.this.loading = false;
                        // Drops the cached result so later code does not act on data from an
                        // earlier search, then shows the hot-config network message, falling back
                        // to the bundled string.
                        FlightSingleListPresenter.this.flightListResult = null;
                        ErrorMessageUtils.logThrowable(throwable);
                        FlightSingleListPresenter.this.view.showError(FlightConfigStore.getHotConfigMessage("ftkNetWorkError", FlightSingleListPresenter.this.context.getString(R.string.trip_flight_fetch_data_failed)), R.drawable.trip_flight_error_default_2, true);
                        FlightSingleListPresenter.this.view.setListState(3);
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, quickRedirect, false, "8b3ad1549227229ee27cc462b8698cbf", new Class[]{Throwable.class}, Void.TYPE);
                }

                @Override
                public final void onNext(NHResult<RtFlightListVo> result) {
                    if (!PatchProxy.isSupport(new Object[]{result}, this, quickRedirect, false, "ce02201cf5b7bb2bec7211b8855f0d07", 4611686018427387904L, new Class[]{NHResult.class}, Void.TYPE)) {
                        // A reply counts as failed when it is null, its apiCode is not
                        // whitelisted, or data is null; each case clears flightListResult and puts
                        // the list into state 3.
                        if (result == null || !ErrorCodeWhitelist.isValidCode(result.apiCode) || result.data == null) {
                            FlightSingleListPresenter.this.flightListResult = null;
                            // A server message is shown as is with the empty image and false; with
                            // no message the hot-config connect error is shown with the error
                            // image and true, as in onError.
                            String message = result != null ? result.msg : "";
                            if (!TextUtils.isEmpty(message)) {
                                FlightSingleListPresenter.this.view.showError(message, R.drawable.trip_flight_empty_default_2, false);
                            } else {
                                FlightSingleListPresenter.this.view.showError(FlightConfigStore.getHotConfigMessage("ftkConnectError", FlightSingleListPresenter.this.context.getString(R.string.trip_flight_fetch_data_failed)), R.drawable.trip_flight_error_default_2, true);
                            }
                            FlightSingleListPresenter.this.view.setListState(3);
                            return;
                        }
                        RtFlightListVo data = result.data;
                        // Copies msg and apiCode onto the payload before conversion;
                        // interceptResult and handleApiError later read getMsg and getApiCode from
                        // the converted result.
                        data.msg = result.msg;
                        data.apiCode = result.apiCode;
                        // The view is bound before onFlightListLoaded runs, so the base handling
                        // sees a list that is already displayed.
                        FlightSingleListPresenter.this.flightListResult = data.convertPj2FlightListResult();
                        FlightSingleListPresenter.this.view.bindListResult(FlightSingleListPresenter.this.flightListResult);
                        FlightSingleListPresenter.this.onFlightListLoaded(FlightSingleListPresenter.this.flightListResult);
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[]{result}, this, quickRedirect, false, "ce02201cf5b7bb2bec7211b8855f0d07", new Class[]{NHResult.class}, Void.TYPE);
                }
            });
            return;
        }
        PatchProxy.accessDispatch(new Object[]{(byte) 1}, this, quickRedirect, false, "6ed26a6e39f313b0019a84a6ca153eaf", new Class[]{Boolean.TYPE}, Void.TYPE);
    }

    /**
     * Builds the list request from the current mode. Outbound mode: forward date goDate, backward
     * date backDate, depart fromCityCode, arrive toCityCode. Return mode: forward date from
     * redPacketInfo.timeMillis, backward date goDate, and the cities swapped; e.g. a query from B
     * to A requests depart A, arrive B.
     */
    private rx.Observable getRefreshFlightListResultObservable() {
        if (!PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "fa57a8b0ff4f7b4ebb763dafbe582334", 4611686018427387904L, new Class[0], rx.Observable.class)) {
            String goDateText = TimeUtils.formatDate(this.searchParams.goDate);
            String departDate = isPriceSort() ? goDateText : TimeUtils.formatDate(this.searchParams.redPacketInfo.timeMillis);
            String returnDate = isPriceSort() ? TimeUtils.formatDate(this.searchParams.backDate) : goDateText;
            String departCityCode = isPriceSort() ? getCityQuery().fromCityCode : getCityQuery().toCityCode;
            String arriveCityCode = isPriceSort() ? getCityQuery().toCityCode : getCityQuery().fromCityCode;
            GetFlightList4PjUsingGET getFlightList4PjUsingGET = new GetFlightList4PjUsingGET();
            getFlightList4PjUsingGET.arrCityCode = arriveCityCode;
            getFlightList4PjUsingGET.depCityCode = departCityCode;
            getFlightList4PjUsingGET.backwardDate = returnDate;
            getFlightList4PjUsingGET.forwardDate = departDate;
            getFlightList4PjUsingGET.filter = this.searchParams.filterKey;
            getFlightList4PjUsingGET.sortType = String.valueOf(this.sortType);
            // In return mode the chosen outbound flight number is sent as forwardFn, and only when
            // redPacketInfo and its otaFlightInfo are present.
            if (!(isPriceSort() || this.searchParams.redPacketInfo == null || this.searchParams.redPacketInfo.otaFlightInfo == null)) {
                getFlightList4PjUsingGET.forwardFn = this.searchParams.redPacketInfo.otaFlightInfo.getFn();
            }
            // The first fetch of the return leg is delayed by 400 ms.
            if (!isPriceSort() && this.firstFetch) {
                // Delay is added before the scheduling in fetchFlightList, and the flag is cleared
                // before returning so the next refresh is not delayed.
                rx.Observable delayedObservable = getFlightList4PjUsingGET.requestPjFlightList(FlightRetrofit.getInstance(this.context).mainRetrofit).delay(400L, TimeUnit.MILLISECONDS);
                this.firstFetch = false;
                return delayedObservable;
            }
            return getFlightList4PjUsingGET.requestPjFlightList(FlightRetrofit.getInstance(this.context).mainRetrofit);
        } else {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "fa57a8b0ff4f7b4ebb763dafbe582334", new Class[0], rx.Observable.class);
        }
    }

    /**
     * Runs the base onStart, then sets the title and stores goDate in the order builder as the
     * depart date in outbound mode or as the back date in return mode.
     */
    @Override
    public final void onStart() {
        if (!PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "0e482e40734a18493092a3223f3f74d9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            super.onStart();
            // Title step with its own redirect check, kept separate from the date step that
            // follows it.
            if (!PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "24baac93c9bb31c344ac21eb0aabb308", 4611686018427387904L, new Class[0], Void.TYPE)) {
                if (isPriceSort()) {
                    // Outbound mode also writes the from and to city names into the order builder
                    // as booking id and token, and shows a title with its second flag true; return
                    // mode passes false.
                    FlightOrderBuilder.getInstance().setBookingId(getCityQuery().fromCityName).setBookingToken(getCityQuery().toCityName);
                    this.view.showTitle("选去程：" + getCityQuery().fromCityName, true);
                } else {
                    this.view.showTitle("选返程：" + getCityQuery().fromCityName, false);
                }
            } else {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "24baac93c9bb31c344ac21eb0aabb308", new Class[0], Void.TYPE);
            }
            if (!isPriceSort()) {
                FlightOrderBuilder.getInstance().setBackDate(this.searchParams.goDate);
                return;
            }
            FlightOrderBuilder.getInstance().setDepartDate(this.searchParams.goDate);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "0e482e40734a18493092a3223f3f74d9", new Class[0], Void.TYPE);
    }

    /**
     * Returns true only when redPacketInfo is set and the api code needs login; the caller then
     * skips normal handling, and a null redPacketInfo always lets the result through.
     */
    @Override
    public final boolean interceptResult(FlightListResult flightListResult) {
        if (PatchProxy.isSupport(new Object[]{flightListResult}, this, quickRedirect, false, "0811ab01e08b81234decd20c362335f1", 4611686018427387904L, new Class[]{FlightListResult.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{flightListResult}, this, quickRedirect, false, "0811ab01e08b81234decd20c362335f1", new Class[]{FlightListResult.class}, Boolean.TYPE)).booleanValue();
        }
        if (this.searchParams.redPacketInfo == null || !isLoginRequired(flightListResult.getApiCode())) {
            return false;
        }
        this.view.showError(flightListResult.getMsg(), R.drawable.trip_flight_error_default_2, false);
        // Shows the server message both inline and in a dialog with an empty title; clicking the
        // dialog reopens the return-leg list through reopenFlightList.
        this.view.showDialog("", flightListResult.getMsg(), 0, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                if (!PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, quickRedirect, false, "5e0deb6bd8b793d645804e626b4d9ae7", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    FlightSingleListPresenter.reopenFlightList(FlightSingleListPresenter.this);
                } else {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, quickRedirect, false, "5e0deb6bd8b793d645804e626b4d9ae7", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                }
            }
        });
        return true;
    }

    /**
     * The argument is ignored and the base always receives true.
     */
    @Override
    public final void showResults(boolean show) {
        if (!PatchProxy.isSupport(new Object[]{show ? (byte) 1 : (byte) 0}, this, quickRedirect, false, "1e2f7ea8b2be9287bc095883bd92e140", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            super.showResults(true);
        } else {
            PatchProxy.accessDispatch(new Object[]{show ? (byte) 1 : (byte) 0}, this, quickRedirect, false, "1e2f7ea8b2be9287bc095883bd92e140", new Class[]{Boolean.TYPE}, Void.TYPE);
        }
    }

    /**
     * Puts the list into state 3, as the fetch error paths do, and shows the result message with
     * the empty image and false.
     */
    @Override
    public final void handleApiError(FlightListResult flightListResult) {
        if (!PatchProxy.isSupport(new Object[]{flightListResult}, this, quickRedirect, false, "ac8e3c913dbc16e2f0439780f50ec2bf", 4611686018427387904L, new Class[]{FlightListResult.class}, Void.TYPE)) {
            this.view.setListState(3);
            this.view.showError(flightListResult.getMsg(), R.drawable.trip_flight_empty_default_2, false);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{flightListResult}, this, quickRedirect, false, "ac8e3c913dbc16e2f0439780f50ec2bf", new Class[]{FlightListResult.class}, Void.TYPE);
    }

    /**
     * Handles a tap on the flight at list position i, which is passed to updateFlightItem as i +
     * 1. Outbound mode stores the tapped flight as the depart leg, clears the return leg and opens
     * the return list; return mode stores both legs and opens the detail screen.
     */
    @Override
    public final void showFlightDetail(View view, OtaFlightInfo otaFlightInfo, int i) {
        FlightCityQueryInfo flightCityQueryInfo;
        if (!PatchProxy.isSupport(new Object[]{view, otaFlightInfo, Integer.valueOf(i)}, this, quickRedirect, false, "784deb1dd340ab73f399ea1484f64f10", 4611686018427387904L, new Class[]{View.class, OtaFlightInfo.class, Integer.TYPE}, Void.TYPE)) {
            this.view.updateFlightItem(i + 1, otaFlightInfo);
            if (isPriceSort()) {
                FlightOrderBuilder.getInstance().setDepartFlight(otaFlightInfo).setReturnFlight(null);
                if (!PatchProxy.isSupport(new Object[]{otaFlightInfo, view}, this, quickRedirect, false, "b3364d809df084c4592f06e875811b8a", 4611686018427387904L, new Class[]{OtaFlightInfo.class, View.class}, Void.TYPE)) {
                    try {
                        // Stamps the tapped flight with goDate before it is sent on, and swaps the
                        // cities so the next list searches the reverse direction.
                        otaFlightInfo.setDate(this.searchParams.goDate);
                        String toCityCode = getCityQuery().toCityCode;
                        String toCityName = getCityQuery().toCityName;
                        String fromCityCode = getCityQuery().fromCityCode;
                        String fromCityName = getCityQuery().fromCityName;
                        flightCityQueryInfo = new FlightCityQueryInfo(toCityCode, toCityName, fromCityCode, fromCityName);
                        long goDate = this.searchParams.goDate;
                        long dateMillis = this.searchParams.goDate;
                        String summary;
                        if (!PatchProxy.isSupport(new Object[]{Long.valueOf(dateMillis), otaFlightInfo}, this, quickRedirect, false, "730ec93ee842110955856b3a5c561785", 4611686018427387904L, new Class[]{Long.TYPE, OtaFlightInfo.class}, String.class)) {
                            String[] stringArray = this.context.getResources().getStringArray(R.array.trip_flight_week_name);
                            // DAY_OF_WEEK runs 1 (Sunday) to 7, so subtracting 1
                            // indexes a seven-entry, Sunday-first name array. A 5 March flight at
                            // 08:00-10:30 gives "3-5  <weekday>  08:00-10:30  <fn>".
                            String dateText = TimeUtils.getDateFormat("M-d").format(new Date(dateMillis)) + "  " + stringArray[TimeUtils.getCalendar(dateMillis).get(Calendar.DAY_OF_WEEK) - 1];
                            String timeText = otaFlightInfo.getDepartTime() + "-" + otaFlightInfo.getArriveTime();
                            StringBuilder sb = new StringBuilder();
                            sb.append(dateText).append("  ").append(timeText).append("  ").append(otaFlightInfo.getFn());
                            summary = sb.toString();
                        } else {
                            summary = (String) PatchProxy.accessDispatch(new Object[]{Long.valueOf(dateMillis), otaFlightInfo}, this, quickRedirect, false, "730ec93ee842110955856b3a5c561785", new Class[]{Long.TYPE, OtaFlightInfo.class}, String.class);
                        }
                        FlightInfoListActivity.RoundTripParams roundTripParams = new FlightInfoListActivity.RoundTripParams(goDate, summary, otaFlightInfo);
                        // The return-leg list gets backDate in seconds as its date, mode 1 and
                        // true, plus the round-trip params that carry goDate, the summary and the
                        // tapped flight.
                        Intent createRoundTripIntent = FlightInfoListActivity.createRoundTripIntentWithFlags(this.context, flightCityQueryInfo, roundTripParams, String.valueOf(this.searchParams.backDate / 1000), 1, true);
                        // When FlightCommonUtils.isAppSupported() is true the launch uses a
                        // shared-element transition from the tapped view under the name "rl";
                        // otherwise the view starts it plainly. A missing target activity is
                        // caught and ignored, so the user stays on this list.
                        if (FlightCommonUtils.isAppSupported()) {
                            ActivityCompat.startActivityForResult((Activity) this.context, createRoundTripIntent, 0, ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) this.context, view, "rl").toBundle());
                        } else {
                            this.view.startIntentForResult(createRoundTripIntent, 0);
                        }
                    } catch (ActivityNotFoundException e) {
                    }
                } else {
                    PatchProxy.accessDispatch(new Object[]{otaFlightInfo, view}, this, quickRedirect, false, "b3364d809df084c4592f06e875811b8a", new Class[]{OtaFlightInfo.class, View.class}, Void.TYPE);
                }
            } else {
                // The outbound leg comes from redPacketInfo and the return leg is the tapped
                // flight; the detail intent gets toCityCode before fromCityCode and the source tag
                // "rt_pj".
                FlightOrderBuilder.getInstance().setDepartFlight(this.searchParams.redPacketInfo.otaFlightInfo).setReturnFlight(otaFlightInfo);
                if (!PatchProxy.isSupport(new Object[]{otaFlightInfo}, this, quickRedirect, false, "967f27a92c64cc933c560a304d50c1a0", 4611686018427387904L, new Class[]{OtaFlightInfo.class}, Void.TYPE)) {
                    otaFlightInfo.setDate(this.searchParams.goDate);
                    this.view.startIntentForResult(FlightGoBackOtaDetailActivity.createDetailIntent(this.context, this.searchParams.redPacketInfo.otaFlightInfo, otaFlightInfo, getCityQuery().toCityCode, getCityQuery().fromCityCode, "rt_pj"), 0);
                    return;
                }
                PatchProxy.accessDispatch(new Object[]{otaFlightInfo}, this, quickRedirect, false, "967f27a92c64cc933c560a304d50c1a0", new Class[]{OtaFlightInfo.class}, Void.TYPE);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{view, otaFlightInfo, Integer.valueOf(i)}, this, quickRedirect, false, "784deb1dd340ab73f399ea1484f64f10", new Class[]{View.class, OtaFlightInfo.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Opens the go-back list activity with the original from and to cities, both dates and the
     * current sortType under request code 123, then finishes this activity.
     */
    @Override
    public final void onPause() {
        if (!PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "e12c54f52f728b7f5bfe37f593f55a22", 4611686018427387904L, new Class[0], Void.TYPE)) {
            FlightInfoGoBackListActivity.FlightListParams listParams = new FlightInfoGoBackListActivity.FlightListParams();
            listParams.departCityName = getCityQuery().fromCityName;
            listParams.departCode = getCityQuery().fromCityCode;
            listParams.arriveCityName = getCityQuery().toCityName;
            listParams.arriveCode = getCityQuery().toCityCode;
            FlightInfoGoBackListActivity.FlightListParams datedParams = listParams.setGoDateMillis(this.searchParams.goDate).setBackDateMillis(this.searchParams.backDate);
            datedParams.pop = 0;
            datedParams.fromSingleWay = false;
            datedParams.currentSortType = this.sortType;
            Intent buildIntent = FlightInfoGoBackListActivity.buildIntent(this.context, listParams);
            // The context is cast to Activity for finish, so a non-Activity context would throw a
            // ClassCastException here.
            this.view.startIntentForResult(buildIntent, 123);
            ((Activity) this.context).finish();
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "e12c54f52f728b7f5bfe37f593f55a22", new Class[0], Void.TYPE);
    }

    /**
     * Retry opens a date picker rather than fetching again: outbound mode opens the plane calendar
     * at goDate under request code 101, return mode opens the go-back calendar with the outbound
     * time and goDate under request code 100.
     */
    @Override
    public final void onRetry() {
        if (!PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "cdad8ca1eaf0dce94af595eff3941d75", 4611686018427387904L, new Class[0], Void.TYPE)) {
            Intent intent;
            if (isPriceSort()) {
                intent = PlaneCalendarActivity.buildIntent(getCityQuery().fromCityCode, getCityQuery().toCityCode, TimeUtils.formatDate(this.searchParams.goDate), "", true, false);
                this.view.startIntentForResult(intent, 101);
            } else {
                intent = FlightNewGoBackCalendarActivity.createIntentBasic(getCityQuery().fromCityCode, getCityQuery().toCityCode, this.searchParams.redPacketInfo.timeMillis, this.searchParams.goDate);
                this.view.startIntentForResult(intent, 100);
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "cdad8ca1eaf0dce94af595eff3941d75", new Class[0], Void.TYPE);
        }
    }
}
