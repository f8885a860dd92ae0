/*
 * Drives a one-way flight list screen: it builds the query maps for the list and calendar
 * requests, reacts to list and calendar results, and sends a tapped flight to order submission, a
 * promotion jump or a detail screen. Most shared state lives in the base presenter (searchParams,
 * lowestPrice, flightListResult, message) and in the FlightOrderBuilder singleton, which the
 * constructor, interceptCalendar and showFlightDetail all write to. A tapped isSlfOfNormal flight
 * that needs login is parked in pendingFlightInfo, and onLoginSuccess picks it up. Price-drop
 * subscriptions go through subscribeLowestPrice, and both of its callbacks end in the static
 * showSubscribeDialog. Each method first asks PatchProxy whether a replacement is registered and,
 * if so, hands the call to accessDispatch instead of running its own body.
 */
package com.meituan.android.flight.business.fnlist.single;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.ota.single.activity.FlightOtaDetailActivity;
import com.meituan.android.flight.business.share.ShareManager;
import com.meituan.android.flight.business.submitorder.FlightSubmitOrderActivity;
import com.meituan.android.flight.common.FlightCommonUtils;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.FlightOrderBuilder;
import com.meituan.android.flight.model.bean.FlightListResult;
import com.meituan.android.flight.model.bean.FlightShareData;
import com.meituan.android.flight.model.bean.ota.OtaDetailPageData;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.nethawk.bean.NHResult;
import com.meituan.android.flight.nethawk.bean.SubscribeInsertVo;
import com.meituan.android.flight.nethawk.request.SubscribeControllerSubscribeUsingGET;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.flight.business.calendar.PlaneCalendarActivity;
import com.meituan.android.flight.business.fnlist.single.FlightSubscriberDialogFragment;
import com.meituan.android.flight.model.bean.FlightCalenderResult;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.PreferenceUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.hotel.android.compat.geo.LocationHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

public final class SingleFnListPresenter extends BaseFlightListPresenter {
    /**
     * Static hook passed to every PatchProxy.isSupport and accessDispatch call made for this
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Handle of the running price-subscription request; subscribeLowestPrice starts a new request
     * only when this is null or already unsubscribed, so calls made while a request is running are
     * dropped.
     */
    Subscription priceSubscription;
    /**
     * Flight tapped while login was still needed; showFlightDetail sets it just before
     * requestLogin, and onLoginSuccess reads it.
     */
    private OtaFlightInfo pendingFlightInfo;
    /**
     * Created in the constructor from the context; its getCityId() supplies the cityId parameter
     * of every list request.
     */
    private LocationHelper geoLocation;

    /**
     * Static and takes the presenter explicitly; both callbacks of subscribeLowestPrice end here
     * to turn a subscribe response into the subscription dialog on the list fragment.
     */
    public static void showSubscribeDialog(SingleFnListPresenter singleFnListPresenter, NHResult nHResult, String price) {
        // When PatchProxy reports a registered replacement, the call goes to accessDispatch and
        // nothing below runs; the same guard opens each method in this class.
        if (PatchProxy.isSupport(new Object[]{nHResult, price}, singleFnListPresenter, changeQuickRedirect, false, "0e7afb1b3207ddf8a8e87ced146bad1b", 4611686018427387904L, new Class[]{NHResult.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{nHResult, price}, singleFnListPresenter, changeQuickRedirect, false, "0e7afb1b3207ddf8a8e87ced146bad1b", new Class[]{NHResult.class, String.class}, Void.TYPE);
        } else if (singleFnListPresenter.view instanceof FlightInfoListFragment) {
            // Reached only when the view is a FlightInfoListFragment; with any other view the
            // method does nothing.
            FlightSubscriberDialogFragment.SubscribeDialogData subscribeInfo = new FlightSubscriberDialogFragment.SubscribeDialogData();
            subscribeInfo.depart = singleFnListPresenter.searchParams.cityQuery.fromCityName;
            subscribeInfo.arrive = singleFnListPresenter.searchParams.cityQuery.toCityName;
            // With a null result the dialog still opens, carrying only the city names and the
            // price.
            if (nHResult != null) {
                if (nHResult.data != null) {
                    subscribeInfo.subscribeInsertVo = (SubscribeInsertVo) nHResult.data;
                    // The list result is changed only when apiCode equals "10000" and a list
                    // result is loaded: the new subscriber is stored on it and the fragment's
                    // subscribe view is redrawn from it. With other codes the dialog still shows,
                    // with the server message.
                    if (singleFnListPresenter.flightListResult != null && "10000".equals(nHResult.apiCode)) {
                        singleFnListPresenter.flightListResult.setNewSubscriber((SubscribeInsertVo) nHResult.data);
                        ((FlightInfoListFragment) singleFnListPresenter.view).updateSubscribeView(singleFnListPresenter.flightListResult);
                    }
                }
                // msg is copied whenever a result exists, even without data, which is how the
                // error callback's fixed message reaches the dialog.
                subscribeInfo.msg = nHResult.msg;
            }
            // An empty price falls back to lowestPrice as text: the error callback passes "", so
            // with lowestPrice 860 the dialog shows "860", and with 0 it shows "0".
            if (TextUtils.isEmpty(price)) {
                subscribeInfo.lowerPrice = "" + singleFnListPresenter.lowestPrice;
            } else {
                subscribeInfo.lowerPrice = price;
            }
            FlightInfoListFragment flightInfoListFragment = (FlightInfoListFragment) singleFnListPresenter.view;
            // The fragment-side routine has its own PatchProxy check, keyed on
            // FlightInfoListFragment.changeQuickRedirect.
            if (PatchProxy.isSupport(new Object[]{subscribeInfo}, flightInfoListFragment, FlightInfoListFragment.changeQuickRedirect, false, "545fec1d89846b5fb99e2f56aa918637", 4611686018427387904L, new Class[]{FlightSubscriberDialogFragment.SubscribeDialogData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{subscribeInfo}, flightInfoListFragment, FlightInfoListFragment.changeQuickRedirect, false, "545fec1d89846b5fb99e2f56aa918637", new Class[]{FlightSubscriberDialogFragment.SubscribeDialogData.class}, Void.TYPE);
            } else {
                // Closes the fragment's loading dialog first, so it is not left open under the
                // subscription dialog.
                if (flightInfoListFragment.loadingDialog != null && flightInfoListFragment.loadingDialog.isShowing()) {
                    flightInfoListFragment.loadingDialog.dismiss();
                }
                // The "subscriber" tag lookup stops a second dialog from stacking when a response
                // arrives while one is already on screen.
                if (flightInfoListFragment.getChildFragmentManager().findFragmentByTag("subscriber") == null) {
                    FlightSubscriberDialogFragment.newInstance(subscribeInfo).show(flightInfoListFragment.getChildFragmentManager(), "subscriber");
                }
            }
        }
    }

    /**
     * Java requires the base constructor to run first, so the base state (with true as the fifth
     * argument) is set up even when PatchProxy takes over the rest.
     */
    public SingleFnListPresenter(Context context, BaseFlightListPresenter.ListParams listParams, boolean hide, boolean showFilter) {
        super(context, listParams, hide, showFilter, true);
        if (PatchProxy.isSupport(new Object[]{context, listParams, new Byte(hide ? (byte) 1 : 0), new Byte(showFilter ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "0ea448f5385df590f4806b6e4362a687", 6917529027641081856L, new Class[]{Context.class, BaseFlightListPresenter.ListParams.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, listParams, new Byte(hide ? (byte) 1 : 0), new Byte(showFilter ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "0ea448f5385df590f4806b6e4362a687", new Class[]{Context.class, BaseFlightListPresenter.ListParams.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Stores the departure and arrival city names in the shared FlightOrderBuilder through
        // setBookingId and setBookingToken; since the builder is a singleton, each new presenter
        // overwrites these values.
        FlightOrderBuilder.getInstance().setBookingId(getCityQuery().fromCityName).setBookingToken(getCityQuery().toCityName);
        this.geoLocation = LocationHelper.from(context);
    }

    @Override // com.meituan.android.flight.business.fnlist.single.BaseFlightListPresenter
    public final rx.Observable<FlightListResult> createFlightListObservable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd0f9043ca700483629eabdc8b26e635", 4611686018427387904L, new Class[0], rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd0f9043ca700483629eabdc8b26e635", new Class[0], rx.Observable.class);
        }
        // departCode and arriveCode come from the city codes, and date is goDate run through
        // TimeUtils.formatDate.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("departCode", this.searchParams.cityQuery.fromCityCode);
        hashMap.put("arriveCode", this.searchParams.cityQuery.toCityCode);
        hashMap.put("date", TimeUtils.formatDate(this.searchParams.goDate));
        // cityId is the located city from geoLocation, not the departure city; userid and token
        // come from loginHelper for this context.
        hashMap.put("cityId", String.valueOf(this.geoLocation.getCityId()));
        hashMap.put("userid", String.valueOf(loginHelper.getUserId(this.context)));
        // abTest, ABbaozhuang and filter are added only when their values are non-empty, so the
        // server sees them missing rather than blank.
        if (!TextUtils.isEmpty(FlightCommonUtils.getAbTest(this.context))) {
            hashMap.put("abTest", FlightCommonUtils.getAbTest(this.context));
        }
        // ABbaozhuang also needs isFromAggregateCate() to be true; the packaging test value alone
        // is not enough.
        if (this.searchParams.isFromAggregateCate() && !TextUtils.isEmpty(FlightCommonUtils.getPackagingAbTest(this.context))) {
            hashMap.put("ABbaozhuang", FlightCommonUtils.getPackagingAbTest(this.context));
        }
        hashMap.put("token", loginHelper.getToken(this.context));
        if (!TextUtils.isEmpty(this.searchParams.filterKey)) {
            hashMap.put("filter", this.searchParams.filterKey);
        }
        // The map and the current sortType go to dataLoader.loadFlightList, so a sort change takes
        // effect only on the next call.
        return this.dataLoader.loadFlightList(hashMap, this.sortType);
    }

    @Override // com.meituan.android.flight.business.fnlist.single.BaseFlightListPresenter
    public final rx.Observable<FlightCalenderResult> createCalendarObservable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe85aedd6ace33806a4720b9b3890521", 4611686018427387904L, new Class[0], rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe85aedd6ace33806a4720b9b3890521", new Class[0], rx.Observable.class);
        }
        // The calendar is asked for by departure and arrival code only; the third and fourth
        // arguments are null and 0L.
        return this.dataLoader.loadCalendar(getCityQuery().fromCityCode, getCityQuery().toCityCode, null, 0L);
    }

    @SuppressLint({"CommitPrefEdits"})
    @Override // com.meituan.android.flight.business.fnlist.single.BaseFlightListPresenter
    public final void updateLowestPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5ff994d63aa758171ccabba0a2933d8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5ff994d63aa758171ccabba0a2933d8", new Class[0], Void.TYPE);
            return;
        }
        super.updateLowestPrice();
        // PreferenceUtils.apply gets the editor without a commit, which is why the CommitPrefEdits
        // lint warning is suppressed on this method.
        PreferenceUtils.apply(this.preferences.edit().putInt("lower_price", this.lowestPrice));
        ShareManager.getInstance().update(this.context);
    }

    @Override // com.meituan.android.flight.business.fnlist.single.BaseFlightListPresenter
    public final boolean interceptCalendar(FlightCalenderResult flightCalenderResult) {
        if (PatchProxy.isSupport(new Object[]{flightCalenderResult}, this, changeQuickRedirect, false, "05ae0a0c3f56a048b6177e32a3363914", 4611686018427387904L, new Class[]{FlightCalenderResult.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{flightCalenderResult}, this, changeQuickRedirect, false, "05ae0a0c3f56a048b6177e32a3363914", new Class[]{FlightCalenderResult.class}, Boolean.TYPE)).booleanValue();
        }
        // Records goDate as the order start time whenever a calendar result arrives, then returns
        // false whatever the result holds, so the calendar result is never intercepted here.
        FlightOrderBuilder.getInstance().setStartTime(this.searchParams.goDate);
        return false;
    }

    @Override // com.meituan.android.flight.business.fnlist.single.BaseFlightListPresenter
    public final void onRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3fd05d74bcc636d2bfec76d479133766", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3fd05d74bcc636d2bfec76d479133766", new Class[0], Void.TYPE);
        } else if (this.lowestPrice != 0) {
            // Share data is set only when lowestPrice is non-zero. farDate is goDate turned from
            // milliseconds into whole seconds, e.g. 86400999 gives "86400".
            FlightShareData flightShareData = new FlightShareData();
            flightShareData.pageType = ShareManager.PageType.SINGLE_LIST;
            flightShareData.depCode = getCityQuery().fromCityCode;
            flightShareData.depCity = getCityQuery().fromCityName;
            flightShareData.arrCode = getCityQuery().toCityCode;
            flightShareData.arrCity = getCityQuery().toCityName;
            flightShareData.farDate = String.valueOf(this.searchParams.goDate / 1000);
            flightShareData.farPrice = String.valueOf(this.lowestPrice);
            ShareManager.getInstance().setShareData(this.context, flightShareData, null);
        }
    }

    @Override // com.meituan.android.flight.business.fnlist.single.BaseFlightListPresenter
    public final void onLoginSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f64aae77313f3f3483e6c501b1fd8e32", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f64aae77313f3f3483e6c501b1fd8e32", new Class[0], Void.TYPE);
        } else {
            // Resumes the flight parked before requestLogin; if none was parked, the field is null
            // and startSubmitOrder's catch prints the exception without opening anything.
            startSubmitOrder(this.pendingFlightInfo);
        }
    }

    @Override // com.meituan.android.flight.business.fnlist.single.BaseFlightListPresenter
    public final boolean interceptResult(FlightListResult flightListResult) {
        if (PatchProxy.isSupport(new Object[]{flightListResult}, this, changeQuickRedirect, false, "f647be3fdb656ff65a29b74be9ae1e25", 4611686018427387904L, new Class[]{FlightListResult.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{flightListResult}, this, changeQuickRedirect, false, "f647be3fdb656ff65a29b74be9ae1e25", new Class[]{FlightListResult.class}, Boolean.TYPE)).booleanValue();
        } else if (!isLoginRequired(flightListResult.getApiCode())) {
            return false;
        } else {
            // Reached only when isLoginRequired accepts the api code (otherwise false is
            // returned). The list is set to state 3, the error view shows the server message with
            // the default error drawable, a dialog with the same message opens, and true marks the
            // result as handled.
            this.view.setListState(3);
            this.view.showError(flightListResult.getMsg(), R.drawable.trip_flight_error_default_2, false);
            this.view.showDialog("", flightListResult.getMsg(), 0, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "778a857e49ebc6d1d96a0c053baf3027", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "778a857e49ebc6d1d96a0c053baf3027", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // The dialog's button reloads through loadHotConfig, the same call
                    // onInvalidFlightConfirmed makes.
                    SingleFnListPresenter.this.loadHotConfig();
                }
            });
            return true;
        }
    }

    @Override // com.meituan.android.flight.business.fnlist.single.BaseFlightListPresenter
    public final void recordQueryId(FlightListResult flightListResult) {
        if (PatchProxy.isSupport(new Object[]{flightListResult}, this, changeQuickRedirect, false, "f615d5bb40b5cc196ce512f0586c55b7", 4611686018427387904L, new Class[]{FlightListResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightListResult}, this, changeQuickRedirect, false, "f615d5bb40b5cc196ce512f0586c55b7", new Class[]{FlightListResult.class}, Void.TYPE);
            return;
        }
        super.recordQueryId(flightListResult);
        // After super, the price token from this response replaces message; showFlightDetail later
        // sends message as priceToken, so a detail page opened before any list result carries
        // whatever message held before.
        this.message = flightListResult.getPriceToken();
    }

    @Override // com.meituan.android.flight.business.fnlist.single.BaseFlightListPresenter
    public final void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "504e8f747e9df3de2a349fe3effc24ca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "504e8f747e9df3de2a349fe3effc24ca", new Class[0], Void.TYPE);
            return;
        }
        // Opens the calendar for the same route and formatted goDate, with request code 101.
        this.view.startIntentForResult(PlaneCalendarActivity.buildIntent(getCityQuery().fromCityCode, getCityQuery().toCityCode, TimeUtils.formatDate(this.searchParams.goDate), null, false, false), 101);
    }

    /**
     * Handles a tap on a list row; rows whose adapter type is 4 or 5 are ignored. Otherwise the
     * tapped flight becomes the departure flight (the return flight is cleared) and its row is
     * redrawn. An isSlfOfNormal flight then goes to order submission, subject to login. A flight
     * with an activity item opens that item's jump, and any other flight opens the detail screen.
     */
    @Override // com.meituan.android.flight.business.fnlist.single.BaseFlightListPresenter
    public final void showFlightDetail(View view, OtaFlightInfo otaFlightInfo, int i) {
        if (PatchProxy.isSupport(new Object[]{view, otaFlightInfo, new Integer(i)}, this, changeQuickRedirect, false, "0920ac94690550d8def897a4f6ec230e", 4611686018427387904L, new Class[]{View.class, OtaFlightInfo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, otaFlightInfo, new Integer(i)}, this, changeQuickRedirect, false, "0920ac94690550d8def897a4f6ec230e", new Class[]{View.class, OtaFlightInfo.class, Integer.TYPE}, Void.TYPE);
        } else if (otaFlightInfo.getAdapterType() != 4 && otaFlightInfo.getAdapterType() != 5) {
            FlightOrderBuilder.getInstance().setDepartFlight(otaFlightInfo).setReturnFlight((OtaFlightInfo) null);
            // The row index is shifted by one: a tap at position 0 redraws view item 1.
            this.view.updateFlightItemAt(i + 1, otaFlightInfo, this.sortType, otaFlightInfo.isSlfOfNormal());
            if (otaFlightInfo.isSlfOfNormal()) {
                // Submission goes ahead when the user is logged in or canSkipLogin allows it;
                // otherwise the flight is parked and requestLogin is called, and onLoginSuccess
                // carries on.
                boolean loginNotRequired = FlightCommonUtils.canSkipLogin(this.context);
                if (this.loginHelper.isLogin(this.context) || loginNotRequired) {
                    startSubmitOrder(otaFlightInfo);
                    return;
                }
                this.pendingFlightInfo = otaFlightInfo;
                requestLogin();
            } else if (PatchProxy.isSupport(new Object[]{otaFlightInfo, view}, this, changeQuickRedirect, false, "a4fd8e739f99655cfd473764be4275f2", 4611686018427387904L, new Class[]{OtaFlightInfo.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{otaFlightInfo, view}, this, changeQuickRedirect, false, "a4fd8e739f99655cfd473764be4275f2", new Class[]{OtaFlightInfo.class, View.class}, Void.TYPE);
            } else if (otaFlightInfo != null) {
                // Promotion rows start the jump intent, log a click event with the title, cities
                // and formatted date, and return without opening the detail page.
                if (otaFlightInfo.getActivityItem() != null) {
                    this.context.startActivity(ErrorMessageUtils.getJumpIntent(otaFlightInfo.getActivityItem().getJump()));
                    Map hashMap = new HashMap();
                    hashMap.put("title", otaFlightInfo.getActivityItem().getTitle());
                    hashMap.put("depart", this.searchParams.cityQuery.fromCityName);
                    hashMap.put("arrive", this.searchParams.cityQuery.toCityName);
                    hashMap.put("date", TimeUtils.formatDate(this.searchParams.goDate));
                    AnalyticsUtils.trackClickEvent("b_bh9yzk0a", "210009", "点击推广cell", (Map<String, Object>) hashMap);
                    return;
                }
                try {
                    // The list's flight object is changed in place with the route codes and date
                    // before it is wrapped, so the list item keeps these values afterwards.
                    otaFlightInfo.setDepartAirportCode(getCityQuery().fromCityCode);
                    otaFlightInfo.setArriveAirportCode(getCityQuery().toCityCode);
                    otaFlightInfo.setDate(this.searchParams.goDate);
                    OtaDetailPageData otaDetailPageData = new OtaDetailPageData();
                    // priceToken is the message set in recordQueryId, filter is the JSON of the
                    // selected filters, and isRoundTrip is "1" or "0" from isSlfOfRoundTrip.
                    otaDetailPageData.priceToken = this.message;
                    otaDetailPageData.filter = this.filter.buildSelectedJson();
                    otaDetailPageData.isRoundTrip = otaFlightInfo.isSlfOfRoundTrip() ? "1" : "0";
                    // flightListResult is read directly, so if no list result is loaded the
                    // exception lands in the catch below and the tap has no further effect.
                    otaDetailPageData.transNotice = this.flightListResult.getNoticeList();
                    otaDetailPageData.sourceFrom = this.searchParams.channel;
                    otaDetailPageData.setFlightInfo(otaFlightInfo);
                    otaDetailPageData.setDepartCityName(getCityQuery().fromCityName);
                    otaDetailPageData.setArriveCityName(getCityQuery().toCityName);
                    Intent createIntent = FlightOtaDetailActivity.createIntent(this.context, otaDetailPageData);
                    // When isAppSupported() is true, the detail screen opens with a scene
                    // transition that uses the tapped view as shared element "rl". This casts the
                    // context to Activity, so any other context ends in the catch. Otherwise the
                    // view starts the intent with request code 0.
                    if (FlightCommonUtils.isAppSupported()) {
                        android.support.v4.app.ActivityCompat.startActivityForResult((Activity) this.context, createIntent, 0, android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) this.context, view, "rl").toBundle());
                    } else {
                        this.view.startIntentForResult(createIntent, 0);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override // com.meituan.android.flight.business.fnlist.single.BaseFlightListPresenter
    public final void onInvalidFlightConfirmed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86199ee79e0597b9076f5f28f618ce5a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86199ee79e0597b9076f5f28f618ce5a", new Class[0], Void.TYPE);
        } else {
            // Reloads through loadHotConfig once an invalid-flight notice is confirmed.
            loadHotConfig();
        }
    }

    /**
     * Copies the flight's fields into SubmitOrderParams and starts the submit-order screen. The
     * date comes from searchParams.goDate rather than from the flight, and usePriceCache is always
     * false. Any exception, including one from a null flight, is caught and printed, and then no
     * screen starts.
     */
    private void startSubmitOrder(OtaFlightInfo otaFlightInfo) {
        if (PatchProxy.isSupport(new Object[]{otaFlightInfo}, this, changeQuickRedirect, false, "c3e82e3cac9b362e004cb5316fd89706", 4611686018427387904L, new Class[]{OtaFlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{otaFlightInfo}, this, changeQuickRedirect, false, "c3e82e3cac9b362e004cb5316fd89706", new Class[]{OtaFlightInfo.class}, Void.TYPE);
            return;
        }
        try {
            FlightSubmitOrderActivity.SubmitOrderParams submitOrderParams = new FlightSubmitOrderActivity.SubmitOrderParams();
            submitOrderParams.keyFlightTime = otaFlightInfo.getFlightTime();
            submitOrderParams.title = otaFlightInfo.getOta();
            submitOrderParams.keyRealSiteNumber = otaFlightInfo.getRealSiteNo();
            submitOrderParams.keySiteNumber = otaFlightInfo.getSiteNumber();
            submitOrderParams.keyLeadsUrl = otaFlightInfo.getLeadsUrl();
            submitOrderParams.keyEnss = otaFlightInfo.getEnss();
            submitOrderParams.keyIsSlf = otaFlightInfo.isSlfOfNormal() ? "1" : "0";
            submitOrderParams.keySegTime = otaFlightInfo.getSegTime();
            submitOrderParams.jumpMessage = otaFlightInfo.getJumpMessage();
            submitOrderParams.departCity = getCityQuery().fromCityName;
            submitOrderParams.arriveCity = getCityQuery().toCityName;
            // The airport codes read here are the ones showFlightDetail writes onto the flight
            // only on its detail path; on the direct submit path they are whatever the list
            // response held.
            submitOrderParams.departCode = otaFlightInfo.getDepartAirportCode();
            submitOrderParams.arriveCode = otaFlightInfo.getArriveAirportCode();
            submitOrderParams.date = TimeUtils.formatDate(this.searchParams.goDate);
            submitOrderParams.keyType = otaFlightInfo.getType();
            submitOrderParams.keySiteNumber = otaFlightInfo.getSiteNumber();
            submitOrderParams.keySiteType = otaFlightInfo.getSiteType();
            submitOrderParams.slfId = otaFlightInfo.getSlfId();
            submitOrderParams.fn = otaFlightInfo.getFn();
            submitOrderParams.usePriceCache = false;
            submitOrderParams.punctualRate = otaFlightInfo.getPunctualRate();
            submitOrderParams.shareFn = otaFlightInfo.getShareFn();
            submitOrderParams.keyFlightDepartTime = otaFlightInfo.getDepartTime2();
            // The arrival time is not read from the flight: it is the departure time plus two
            // hours from addTwoHours, or "" when the departure time cannot be parsed.
            submitOrderParams.keyFlightArriveTime = addTwoHours(otaFlightInfo.getDepartTime2());
            submitOrderParams.shareName = otaFlightInfo.getShareCompany();
            // Sends the raw searchParams.filterKey, not the selected-filter JSON that the detail
            // page gets.
            submitOrderParams.keyOtaFilter = this.searchParams.filterKey;
            this.context.startActivity(FlightSubmitOrderActivity.createSubmitOrderIntent(this.context, submitOrderParams));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses an "HH:mm" string, adds 7200000 ms (two hours) and formats it back, wrapping past
     * midnight: "09:15" gives "11:15" and "23:30" gives "01:30". Null or unparsable input returns
     * "".
     */
    private String addTwoHours(String time) {
        if (PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, "d77c8c6c39ea2ae12f2cb122cba9e766", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{time}, this, changeQuickRedirect, false, "d77c8c6c39ea2ae12f2cb122cba9e766", new Class[]{String.class}, String.class);
        }
        SimpleDateFormat format = TimeUtils.getDateFormat("HH:mm");
        try {
            Date parse = format.parse(time);
            parse.setTime(parse.getTime() + 7200000);
            return format.format(parse);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Asks the server for a price-drop subscription on the current route and goDate, and shows the
     * outcome in the subscription dialog.
     */
    public final void subscribeLowestPrice(String price) {
        rx.Observable observable;
        if (PatchProxy.isSupport(new Object[]{price}, this, changeQuickRedirect, false, "ddf81d7e4a8c6f923fc95594be5c1ce9", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{price}, this, changeQuickRedirect, false, "ddf81d7e4a8c6f923fc95594be5c1ce9", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // An empty price falls back to lowestPrice, e.g. 860 is sent as "860".
        if (TextUtils.isEmpty(price)) {
            price = String.valueOf(this.lowestPrice);
        }
        SubscribeControllerSubscribeUsingGET subscribeControllerSubscribeUsingGET = new SubscribeControllerSubscribeUsingGET();
        subscribeControllerSubscribeUsingGET.arrCityCode = this.searchParams.cityQuery.toCityCode;
        subscribeControllerSubscribeUsingGET.depCityCode = this.searchParams.cityQuery.fromCityCode;
        subscribeControllerSubscribeUsingGET.lowestPrice = price;
        subscribeControllerSubscribeUsingGET.date = TimeUtils.formatDate(this.searchParams.goDate);
        // Only one request runs at a time; a call made while the previous request is still
        // subscribed builds the request object but sends nothing and shows no dialog.
        if (this.priceSubscription == null || this.priceSubscription.isUnsubscribed()) {
            Retrofit retrofit = FlightRetrofit.getInstance(this.context).mainRetrofit;
            if (PatchProxy.isSupport(new Object[]{retrofit}, subscribeControllerSubscribeUsingGET, SubscribeControllerSubscribeUsingGET.changeQuickRedirect, false, "2171ef50a1242877f03643dc38fc2e85", 4611686018427387904L, new Class[]{Retrofit.class}, rx.Observable.class)) {
                observable = (rx.Observable) PatchProxy.accessDispatch(new Object[]{retrofit}, subscribeControllerSubscribeUsingGET, SubscribeControllerSubscribeUsingGET.changeQuickRedirect, false, "2171ef50a1242877f03643dc38fc2e85", new Class[]{Retrofit.class}, rx.Observable.class);
            } else {
                rx.Observable<NHResult<SubscribeInsertVo>> execute = retrofit.create(SubscribeControllerSubscribeUsingGET.Service.class).execute(subscribeControllerSubscribeUsingGET.headers, subscribeControllerSubscribeUsingGET.getQueryMap());
                // The network call runs on the io scheduler and delivers on the Android main
                // thread, so showSubscribeDialog can touch views and fragments.
                observable = execute.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
            }
            // Copied into a final local so the anonymous callback can capture it; it holds the
            // price actually sent, after any fallback.
            final String subscribedPrice = price;
            // The observable is composed with the view's bindToLifecycle transformer, and the
            // returned Subscription is kept for the guard above.
            this.priceSubscription = observable.compose(this.view.bindToLifecycle()).subscribe(new rx.functions.Action1<NHResult<SubscribeInsertVo>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // rx.functions.Action1
                public final void call(NHResult<SubscribeInsertVo> nHResult) {
                    if (PatchProxy.isSupport(new Object[]{nHResult}, this, changeQuickRedirect, false, "d804f7e2a249f627f9f4eff55ee9ca27", 4611686018427387904L, new Class[]{NHResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{nHResult}, this, changeQuickRedirect, false, "d804f7e2a249f627f9f4eff55ee9ca27", new Class[]{NHResult.class}, Void.TYPE);
                        return;
                    }
                    // On success the dialog gets the response and the price that was sent.
                    SingleFnListPresenter.showSubscribeDialog(SingleFnListPresenter.this, nHResult, subscribedPrice);
                }
            }, new rx.functions.Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // rx.functions.Action1
                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "f36e5ba11373173091abb567a0a48de6", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "f36e5ba11373173091abb567a0a48de6", new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    // Any error becomes a result with only a fixed message (low-price data for
                    // this flight is unavailable now, please retry later) and an empty price, so
                    // showSubscribeDialog skips the data branch and falls back to lowestPrice.
                    NHResult nHResult = new NHResult();
                    nHResult.msg = "目前无法获取该航班的低价数据，\n请稍后重试";
                    SingleFnListPresenter.showSubscribeDialog(SingleFnListPresenter.this, nHResult, "");
                }
            });
        }
    }
}
