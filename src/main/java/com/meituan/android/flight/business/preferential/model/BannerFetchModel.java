/*
 * Builds the banner request from the fields set beforehand and the city the location helper
 * reports, with the device uuid as the only entry of the extra map. The answer, or null on error,
 * goes to the base model through setData. The setters are meant to run before fetchData; a field
 * never set stays 0 in the request.
 */
package com.meituan.android.flight.business.preferential.model;

import android.content.Context;

import com.meituan.android.flight.business.preferential.bean.FlightBannerResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.hotel.android.compat.geo.LocationHelper;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the banners of one booth (the category id) for a user, -1 when logged out, in the located
 * city. A failed request publishes null.
 */
public class BannerFetchModel extends BaseModel<FlightBannerResult> {
    private final Context context;
    private long categoryId;
    private long userId;

    public BannerFetchModel(Context context, String key, BlockContext host) {
        super(key, host);
        this.context = context;
    }

    /**
     * Returns this so the setters chain before fetchData. The value is read only when fetchData
     * runs, so setting it afterwards affects only the next fetch.
     */
    public BannerFetchModel setCategoryId(long categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public BannerFetchModel setUserId(long userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public final void fetchData() {
        Map<String, String> map = new HashMap<>();
        map.put("uuid", AppConfig.getProvider().getUuid());
        // The request runs on the io scheduler and its result is delivered on the main thread. It
        // passes through the base model's avoidStateLoss transformer before either callback runs.
        FlightRetrofit.getInstance(this.context).getHomePageBannerRequest(this.userId, this.categoryId, LocationHelper.getInstance(this.context).getCityId(), map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(avoidStateLoss.avoidStateLoss()).subscribe(new Action1<FlightBannerResult>() {
            @Override
            public final void call(FlightBannerResult flightBannerResult) {
                BannerFetchModel.this.setData(flightBannerResult);
            }
        }, new Action1<Throwable>() {
            @Override
            public final void call(Throwable th) {
                BannerFetchModel.this.setData(null);
            }
        });
    }
}
