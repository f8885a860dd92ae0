package com.meituan.android.flight.business.internation.list.single;

import android.content.Context;

import com.meituan.android.flight.business.internation.list.FlightINTLListTracker;
import com.meituan.android.flight.business.internation.list.base.FlightBaseInternationalListPresenter;
import com.meituan.android.flight.model.bean.international.FLightINTLListResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The one-way international list: its flights come from the one-way list endpoint, and the
 * low-price alert (started) asks the same list again with the subscribe flag, which answers the
 * alert's new state.
 */
public class FlightChooseSeatPresenter extends FlightBaseInternationalListPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Subscription subscription;

    public FlightChooseSeatPresenter(Context context, FlightINTLListTracker tracker) {
        super(context, tracker);
    }

    @Override
    protected rx.Observable<FLightINTLListResult> requestList(Map<String, String> query) {
        return FlightRetrofit.getInstance(context).getINTLService().getINTLListResult(query);
    }

    public void started() {
        Map<String, String> query = buildQuery();
        query.put("subscribe", "1");
        subscription = requestList(query).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<FLightINTLListResult>() {
            @Override
            public void call(FLightINTLListResult result) {
                FlightINTLSingleListFragment fragment = (FlightINTLSingleListFragment) view;
                if (fragment.loadingDialog != null) {
                    fragment.loadingDialog.dismiss();
                }
                fragment.showSubscribeTip(result);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                FlightINTLSingleListFragment fragment = (FlightINTLSingleListFragment) view;
                if (fragment.loadingDialog != null) {
                    fragment.loadingDialog.dismiss();
                }
            }
        });
    }
}
