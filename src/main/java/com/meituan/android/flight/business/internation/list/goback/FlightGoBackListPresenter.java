package com.meituan.android.flight.business.internation.list.goback;

import android.content.Context;

import com.meituan.android.flight.business.internation.list.FlightINTLListTracker;
import com.meituan.android.flight.business.internation.list.base.FlightBaseInternationalListPresenter;
import com.meituan.android.flight.model.bean.international.FLightINTLListResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;

import java.util.Map;

import rx.Observable;

/**
 * The international round trip's combined offers: from the round-trip list endpoint, the header
 * showing both dates, a flight's fares opened as a round trip ("1").
 */
public class FlightGoBackListPresenter extends FlightBaseInternationalListPresenter {

    public FlightGoBackListPresenter(Context context, FlightINTLListTracker tracker) {
        super(context, tracker);
    }

    @Override
    protected Observable<FLightINTLListResult> requestList(Map<String, String> query) {
        return FlightRetrofit.getInstance(context).getINTLService().getINTLGoBackListResult(query);
    }

    @Override
    public String fareType() {
        return "1";
    }

    @Override
    public void search() {
        view.setDates(new String[]{"去：" + forwardDate, "返：" + backwardDate});
        super.search();
    }
}
