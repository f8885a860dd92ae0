package com.meituan.android.flight.business.internation.ota.detail.block.list;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.meituan.android.flight.business.internation.ota.IntlOtaQueryMap;
import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.flight.model.bean.international.INTLOtaListBean;
import com.meituan.android.flight.retrofit.FlightRetrofit;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Asks the server for the fares of the page's flight: the list's query plus the flight's number,
 * on the one-way or round-trip fare endpoint.
 */
public class ListPresenter {
    public final Context context;
    public final FragmentManager fragmentManager;
    public final String flightType;
    public final IntlOtaQueryMap queryMap;
    public final boolean withTax;

    public ListPresenter(Context context, FragmentManager fragmentManager, String flightType, IntlOtaQueryMap queryMap, boolean withTax) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.flightType = flightType;
        this.queryMap = queryMap;
        this.withTax = withTax;
    }

    public Observable<INTLOtaListBean> requestFares(GoBackFlightInfo info) {
        Map<String, String> query = new HashMap<>(queryMap == null ? new HashMap<String, String>() : queryMap.getMap());
        query.put("forwardFn", info.getForward().getFn());
        boolean goBack = info.getBackward() != null && ("1".equals(flightType) || "3".equals(flightType));
        if (goBack) {
            query.put("backwardFn", info.getBackward().getFn());
            return FlightRetrofit.getInstance(context).getINTLService().getINTLOtaGoBackList(query);
        }
        return FlightRetrofit.getInstance(context).getINTLService().getINTLOtaSingleList(query);
    }
}
