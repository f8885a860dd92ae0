package com.meituan.android.flight.business.internation.list.selectgo;

import android.content.Context;

import com.meituan.android.flight.business.internation.list.FlightINTLListTracker;
import com.meituan.android.flight.business.internation.list.FlightInternationalBackListActivity;
import com.meituan.android.flight.business.internation.list.base.FlightBaseInternationalListPresenter;
import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.flight.model.bean.international.FLightINTLListResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;

import java.util.Map;

import rx.Observable;

/**
 * A round trip chosen leg by leg, the outbound first: the outbound flights of the trip (priced for
 * it), a tapped one opening the return list (FlightInternationalBackListActivity) with it.
 */
public class FlightINTLSelectGoListPresenter extends FlightBaseInternationalListPresenter {

    public FlightINTLSelectGoListPresenter(Context context, FlightINTLListTracker tracker) {
        super(context, tracker);
    }

    @Override
    protected Observable<FLightINTLListResult> requestList(Map<String, String> query) {
        return FlightRetrofit.getInstance(context).getINTLService().getINTLSelectGoListResult(query);
    }

    @Override
    public void onFlightClicked(GoBackFlightInfo flight, Map<String, String> query) {
        view.startActivity(FlightInternationalBackListActivity.createIntent(flight, cityQueryInfo, forwardDate, backwardDate));
    }
}
