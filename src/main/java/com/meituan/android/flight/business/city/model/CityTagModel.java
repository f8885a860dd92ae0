/*
 * Fetches the coupon tags for the city list when fetchData is called. It builds the tag request,
 * sends the request's URL and headers with an empty parameter map through a service made from the
 * shared Retrofit instance, and hands the parsed result to setData. Only success reaches the
 * model.
 */
package com.meituan.android.flight.business.city.model;

import android.content.Context;

import com.meituan.android.flight.nethawk.bean.CityListTagResult;
import com.meituan.android.flight.nethawk.request.CouponControllerGetCityListTags;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.model.DataModel;
import com.meituan.android.trafficayers.business.city.bean.menu.IExtraCityTagData;

import java.util.HashMap;

import rx.functions.Action1;

/** The coupon tags shown beside the international cities. Without an answer no tag is shown. */
public class CityTagModel extends DataModel<IExtraCityTagData> {
    private final Context context;

    public CityTagModel(String key, BlockManager blockManager, Context context) {
        super(key, null);
        this.context = context;
    }

    @Override
    public void fetchData() {
        CouponControllerGetCityListTags request = new CouponControllerGetCityListTags();
        CityListService.Requests.onMain(FlightRetrofit.getInstance(context).mainRetrofit.create(CouponControllerGetCityListTags.Service.class)
                .execute(request.url, request.headers, new HashMap<String, String>())).subscribe(new Action1<CityListTagResult>() {
            @Override
            public void call(CityListTagResult result) {
                setData(result);
            }
        }, new Action1<Throwable>() {
            // The empty error action stops RxJava from raising OnErrorNotImplementedException and
            // leaves the model's current data as it was.
            @Override
            public void call(Throwable throwable) {
            }
        });
    }
}
