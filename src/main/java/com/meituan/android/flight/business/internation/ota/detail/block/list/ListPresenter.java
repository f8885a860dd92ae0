/*
 * Holds what the fare list needs and makes its two outgoing calls. requestFares turns the list
 * query into a fare request for one or two legs, and buildSubmitIntent turns a chosen fare into an
 * order page link with that query's codes and dates. Both accept a null queryMap and treat it as
 * an empty query.
 */
package com.meituan.android.flight.business.internation.ota.detail.block.list;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;

import com.meituan.android.flight.business.internation.ota.IntlOtaQueryMap;
import com.meituan.android.flight.business.internation.submit.FlightINTLSubmitActivity;
import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.flight.model.bean.international.INTLOtaInfoItemBean;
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
    /**
     * When true, each row adds the fare's tax after the price.
     */
    public final boolean withTax;

    public ListPresenter(Context context, FragmentManager fragmentManager, String flightType, IntlOtaQueryMap queryMap, boolean withTax) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.flightType = flightType;
        this.queryMap = queryMap;
        this.withTax = withTax;
    }

    public Observable<INTLOtaListBean> requestFares(GoBackFlightInfo info) {
        // Copied so that adding flight numbers does not write into queryMap's own map, which
        // getMap returns directly.
        Map<String, String> query = new HashMap<>(queryMap == null ? new HashMap<String, String>() : queryMap.getMap());
        query.put("forwardFn", info.getForward().getFn());
        // A round trip needs both a return leg and type "1" or "3". For example, type "3" with a
        // return leg uses the round-trip endpoint and adds backwardFn, while type "1" without a
        // return leg falls back to the one-way endpoint with forwardFn only.
        boolean goBack = info.getBackward() != null && ("1".equals(flightType) || "3".equals(flightType));
        if (goBack) {
            query.put("backwardFn", info.getBackward().getFn());
            return FlightRetrofit.getInstance(context).getINTLService().getINTLOtaGoBackList(query);
        }
        return FlightRetrofit.getInstance(context).getINTLService().getINTLOtaSingleList(query);
    }

    /** The order page for one seller's fare of the flight, with the route's query FlightINTLSubmitFragment reads. */
    public Intent buildSubmitIntent(GoBackFlightInfo info, INTLOtaInfoItemBean fare) {
        // The map is only read here, so the stored one is used without a copy.
        Map<String, String> query = queryMap == null ? new HashMap<String, String>() : queryMap.getMap();
        // City codes and dates come from the list query (depart, arrive, forwardDate,
        // backwardDate), the city names from the outbound leg, and the price, site, campaign and
        // combine fields from the chosen fare.
        Uri uri = new Uri.Builder().scheme("imeituan").authority("www.meituan.com").path("flight/internation_submit")
                .appendQueryParameter("departName", info.getForward().getDepart())
                .appendQueryParameter("arriveName", info.getForward().getArrive())
                .appendQueryParameter("departCode", query.get("depart"))
                .appendQueryParameter("arriveCode", query.get("arrive"))
                .appendQueryParameter("forwardDate", query.get("forwardDate"))
                .appendQueryParameter("backwardDate", query.get("backwardDate"))
                .appendQueryParameter("priceId", fare.getPriceId())
                .appendQueryParameter("site_num", fare.getSiteNo())
                .appendQueryParameter("type", flightType)
                .appendQueryParameter("campaignType", fare.getCampaignType())
                .appendQueryParameter("combineType", fare.getCombineType()).build();
        // The whole flight also goes along as the goBackFlightInfo extra.
        return new Intent(context, FlightINTLSubmitActivity.class).setData(uri).putExtra("goBackFlightInfo", info);
    }
}
