/*
 * Loads the one-way international list through the base presenter, and in started registers a
 * low-price subscription for the route. The request is built from the presenter's cityQueryInfo
 * and the last listResult. It runs on the io scheduler and answers on the main thread. There the
 * view is cast to FlightINTLSingleListFragment so its loading dialog can be dismissed and either
 * the result or a toast shown.
 */
package com.meituan.android.flight.business.internation.list.single;

import android.content.Context;

import com.meituan.android.flight.business.internation.list.FlightINTLListTracker;
import com.meituan.android.flight.business.internation.list.base.FlightBaseInternationalListPresenter;
import com.meituan.android.flight.common.utils.FlightUtils;
import com.meituan.android.flight.model.bean.international.FLightINTLListResult;
import com.meituan.android.flight.nethawk.bean.CommonParam;
import com.meituan.android.flight.nethawk.bean.LowPriceAddResp;
import com.meituan.android.flight.nethawk.bean.NHResult;
import com.meituan.android.flight.nethawk.request.LowPriceSubscribeControllerAddLowPriceSub;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The one-way international list: its flights come from the one-way list endpoint, and the
 * low-price alert (started) subscribes to the route's low prices, whose answer is the alert's new
 * state.
 */
public class FlightChooseSeatPresenter extends FlightBaseInternationalListPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the request from the latest call to started; each new call replaces it.
     */
    public Subscription subscription;

    public FlightChooseSeatPresenter(Context context, FlightINTLListTracker tracker) {
        super(context, tracker);
    }

    @Override
    protected rx.Observable<FLightINTLListResult> requestList(Map<String, String> query) {
        return FlightRetrofit.getInstance(context).getINTLService().getINTLListResult(query);
    }

    /** Subscribes to the low prices of the listed route (the list's queryId names the search) and shows the answer's subscription. */
    public void started() {
        LowPriceSubscribeControllerAddLowPriceSub request = new LowPriceSubscribeControllerAddLowPriceSub();
        // The route key joins the two city codes with a hyphen, so from "BJS" to "TYO" gives
        // "BJS-TYO".
        request.cityCode = cityQueryInfo.fromCityCode + "-" + cityQueryInfo.toCityCode;
        request.commonParam = new CommonParam();
        // If no list has loaded yet, the queryId is sent empty.
        request.commonParam.queryId = listResult == null ? "" : listResult.getQueryId();
        // The common parameters go in the query string, while cityCode travels as a form field.
        request.queryParams.putAll(request.commonParam.toMap());
        request.fields.put("cityCode", request.cityCode);
        subscription = FlightRetrofit.getInstance(context).mainRetrofit.create(LowPriceSubscribeControllerAddLowPriceSub.Service.class)
                .execute(request.headers, request.queryParams, request.fields)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<NHResult<LowPriceAddResp>>() {
            @Override
            public void call(NHResult<LowPriceAddResp> result) {
                // The presenter assumes its view is the one-way list fragment, and the cast fails
                // for any other view.
                FlightINTLSingleListFragment fragment = (FlightINTLSingleListFragment) view;
                if (fragment.loadingDialog != null) {
                    fragment.loadingDialog.dismiss();
                }
                // Any apiCode other than "10000", a missing payload or no loaded list counts as
                // failure, and the server's msg is shown as a toast.
                if (!"10000".equals(result.apiCode) || result.data == null || listResult == null) {
                    DialogUtils.showToast(fragment.getActivity(), result.msg);
                    return;
                }
                // The new subscription is stored on the current list result so that
                // showSubscribeTip renders from it.
                listResult.setNewSubscriber(result.data);
                fragment.showSubscribeTip(listResult);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                FlightINTLSingleListFragment fragment = (FlightINTLSingleListFragment) view;
                if (fragment.loadingDialog != null) {
                    fragment.loadingDialog.dismiss();
                }
                // Network or parse errors toast the message FlightUtils derives from the
                // throwable, after the dialog has been dismissed.
                DialogUtils.showToast(fragment.getActivity(), FlightUtils.getErrorMessage(throwable));
            }
        });
    }
}
