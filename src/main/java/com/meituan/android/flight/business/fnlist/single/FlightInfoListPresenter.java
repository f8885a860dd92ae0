/*
 * Backs the flight list screen: it builds the list and calendar requests from the current search,
 * reacts to results that need a login, and turns a tapped offer into the submit-order screen. The
 * tapped offer goes straight to submitOrder when the user is logged in or login may be skipped.
 * Otherwise it is stored in selectedOta and login is requested, so onLoginSuccess must follow a
 * showFlightDetail call to have an offer to submit. Both isPriceSort callers, the login dialog and
 * onInvalidFlightConfirmed, reopen the list activity for the same cities and departure day.
 */
package com.meituan.android.flight.business.fnlist.single;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.fnlist.single.FlightSingleListContract.FlightSingleListView;
import com.meituan.android.flight.business.submitorder.FlightSubmitOrderActivity;
import com.meituan.android.flight.common.FlightCommonUtils;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.FlightOrderBuilder;
import com.meituan.android.flight.model.bean.FlightCityQueryInfo;
import com.meituan.android.flight.model.bean.FlightListResult;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.business.calendar.FlightNewGoBackCalendarActivity;
import com.meituan.android.flight.model.bean.FlightCalenderResult;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.hotel.android.compat.geo.LocationHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 单程机票列表页专用Presenter
 */
public final class FlightInfoListPresenter extends BaseFlightListPresenter {

    /**
     * Offer tapped while the user was not logged in; written only by showFlightDetail and read by
     * onLoginSuccess, and null until the first such tap.
     */
    private OtaFlightInfo selectedOta;

    public FlightInfoListPresenter(Context context, ListParams listParams) {
        super(context, listParams, false, false, false);
    }

    @Override
    public final void onDestroy() {
        // Page state is stored back into tripParams and goDate becomes the default return date in
        // the shared FlightOrderBuilder, so both outlive this presenter.
        super.onDestroy();
        ((FlightSingleListView) listView).saveState(searchParams.tripParams.pageState);
        FlightOrderBuilder.getInstance().setDefaultGoBackDate(searchParams.goDate);
    }

    @Override
    public final rx.Observable<FlightListResult> createFlightListObservable() {
        // Request parameters sent alongside the city codes, dates and sortType.
        Map<String, String> map = new HashMap<>();
        map.put("queryId", FlightConfigStore.getQueryId(context));
        map.put("siteNo", searchParams.tripParams.getSiteNo());
        map.put("otasign", searchParams.tripParams.otaSign);
        map.put("fn", searchParams.tripParams.getFn());
        map.put("deviceid", AppConfig.getInstance().getDeviceId());
        map.put("version_name", AppConfig.getInstance().getVersionName());
        map.put("cityId", String.valueOf(LocationHelper.getInstance(context).getCityId()));
        // filter and abTest are added only when non-empty, so the request carries no empty values
        // for them.
        if (!TextUtils.isEmpty(searchParams.filterKey)) {
            map.put("filter", searchParams.filterKey);
        }
        if (!TextUtils.isEmpty(FlightCommonUtils.getAbTest(context))) {
            map.put("abTest", FlightCommonUtils.getAbTest(context));
        }
        // departTime and goDate are held as millisecond times and sent as TimeUtils.formatDate
        // strings.
        return dataLoader.getFlightList(getCityQuery().fromCityCode, getCityQuery().toCityCode, TimeUtils.formatDate(searchParams.tripParams.departTime),
                TimeUtils.formatDate(searchParams.goDate), sortType, map);
    }

    @Override
    public final rx.Observable<FlightCalenderResult> createCalendarObservable() {
        return dataLoader.getCalendar(getCityQuery().fromCityCode, getCityQuery().toCityCode,
                searchParams.tripParams.getSiteNo(), searchParams.tripParams.departTime / DateUtils.SECOND_IN_MILLIS);
    }

    @Override
    public final boolean isFilterEnabled() {
        // Always false, so filtering is turned off for this list.
        return false;
    }

    @Override
    public final boolean interceptResult(FlightListResult listResult) {
        // A login-required code shows the error view with load state 3 and a dialog whose button
        // reopens the list; returning true reports the result as handled here, while false leaves
        // it to the caller.
        if (isLoginRequired(listResult.getApiCode())) {
            ((FlightSingleListView) listView).setLoadState(3);
            ((FlightSingleListView) listView).showError(listResult.getMsg(), R.drawable.trip_flight_error_default_2, false);
            ((FlightSingleListView) listView).showDialog("", listResult.getMsg(), 0, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    isPriceSort();
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Opens the round-trip calendar with the current cities and dates; request code 100 tags the
     * returned result.
     */
    @Override
    public final void onRetry() {
        ((FlightSingleListView) listView).startIntentForResult(
                FlightNewGoBackCalendarActivity.createRoundTripIntent(getCityQuery().fromCityCode, getCityQuery().toCityCode,
                        searchParams.tripParams.departTime, searchParams.goDate,
                        searchParams.tripParams.getSiteNo(), searchParams.tripParams.departTime, false),
                100);
    }

    @Override
    public final void showFlightDetail(View view, OtaFlightInfo oinfo, int position) {
        ((FlightSingleListView) listView).updateFlightItemAt(position, oinfo, sortType, true);
        boolean canSkipLogin = FlightCommonUtils.canSkipLogin(context);
        // Login can be bypassed when FlightCommonUtils.canSkipLogin allows it.
        if (loginHelper.isLogin(context) || canSkipLogin) {
            submitOrder(oinfo);
        } else {
            selectedOta = oinfo;
            requestLogin();
        }
    }

    @Override
    public final void onInvalidFlightConfirmed() {
        isPriceSort();
    }

    @Override
    public final void onLoginSuccess() {
        // Submits the offer saved by showFlightDetail; if none was saved, oinfo is null, the
        // exception lands in submitOrder's catch and no screen opens.
        submitOrder(selectedOta);
    }

    private void submitOrder(OtaFlightInfo oinfo) {
        // Any exception while building or starting the intent is swallowed, so a failure leaves
        // the user on the list.
        try {
            FlightSubmitOrderActivity.RoundTripParams roundTripParams = new FlightSubmitOrderActivity.RoundTripParams();
            roundTripParams.otaSign = searchParams.tripParams.otaSign;
            roundTripParams.ota = oinfo.getOta();
            roundTripParams.toCityName = getCityQuery().toCityName;
            roundTripParams.fromCityName = getCityQuery().fromCityName;
            roundTripParams.toCityCode = getCityQuery().toCityCode;
            roundTripParams.fromCityCode = getCityQuery().fromCityCode;
            // Dates use the same formatting as the list request, so the order screen sees the
            // searched days.
            roundTripParams.departDate = TimeUtils.formatDate(searchParams.tripParams.departTime);
            roundTripParams.goDate = TimeUtils.formatDate(searchParams.goDate);
            roundTripParams.siteNumber = oinfo.getSiteNumber();
            roundTripParams.siteType = oinfo.getSiteType();
            roundTripParams.fn = oinfo.getFn();
            // listPunctualRate comes from the list parameters, while punctualRate comes from the
            // chosen offer.
            roundTripParams.listPunctualRate = searchParams.tripParams.getpRate();
            roundTripParams.punctualRate = oinfo.getPunctualRate();

            ((FlightSingleListView) listView).startIntentForResult(FlightSubmitOrderActivity.createIntent(context, roundTripParams),
                    0);
        } catch (Exception e) {
        }
    }

    private void isPriceSort() {
        try {
            FlightCityQueryInfo flightCityQueryInfo = new FlightCityQueryInfo(getCityQuery().toCityCode,
                    getCityQuery().toCityName, getCityQuery().fromCityCode, getCityQuery().fromCityName);
            // departTime in milliseconds is turned into whole seconds and passed as a string.
            long goDate = searchParams.tripParams.departTime / 1000;
            Intent intentOrdering = FlightInfoListActivity.createIntent(context, flightCityQueryInfo, String.valueOf(goDate), "1");
            // CLEAR_TOP closes any activities above an existing list activity in the task instead
            // of stacking a new copy on top.
            intentOrdering.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intentOrdering);
        } catch (Exception e) {
        }
    }
}
