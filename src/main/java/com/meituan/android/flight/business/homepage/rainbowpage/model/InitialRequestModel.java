/*
 * Fetches the home page's initial data for the city that LocationHelper reports, sends the app's
 * uuid as the only extra parameter, and publishes the answer through BaseModel.setData. The
 * request runs on the io scheduler and its callbacks run on the main thread. A success and a
 * failure each end in one setData call, and a failure reaches observers as null.
 */
package com.meituan.android.flight.business.homepage.rainbowpage.model;

import android.content.Context;

import com.meituan.android.flight.model.bean.newhomepage.InitializeResult;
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
 * Loads what the rainbow home page shows around its card, for the located city. A failed request
 * publishes null.
 */
public class InitialRequestModel extends BaseModel<InitializeResult> {
    /**
     * Used only to reach the retrofit client and the location helper.
     */
    private final Context context;

    public InitialRequestModel(Context context, String key, BlockContext host) {
        super(key, host);
        this.context = context;
    }

    @Override
    public final void fetchData() {
        // Extra query parameters; the city id is passed as a separate argument.
        Map<String, String> map = new HashMap<>();
        map.put("uuid", AppConfig.getProvider().getUuid());
        // Only the network work runs on io; setData runs on the main thread.
        FlightRetrofit.getInstance(this.context).getHomeInitialize(LocationHelper.getInstance(this.context).getCityId(), map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<InitializeResult>() {
            @Override
            public final void call(InitializeResult result) {
                InitialRequestModel.this.setData(result);
            }
        }, new Action1<Throwable>() {
            @Override
            public final void call(Throwable throwable) {
                // Any error is published as null rather than rethrown, so consumers must treat
                // null as a failed load.
                InitialRequestModel.this.setData(null);
            }
        });
    }
}
