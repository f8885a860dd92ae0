/*
 * Requests the flight home page banners for a city and category and publishes the outcome to its
 * block host through setData. Callers set the public cityId and categoryId fields before calling
 * fetchData, because the request reads them when it is built. The request runs on the io scheduler
 * and its result comes back on the Android main thread. Both success and failure end in one
 * setData call, with null meaning no banner data.
 */
package com.meituan.android.flight.business.preferential.model;

import android.content.Context;

import com.meituan.android.flight.business.preferential.bean.FlightBannerResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.hplus.ripper.block.BlockHost;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.hotel.android.compat.config.ConfigProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the home page banners.
 */
public class BannerModel extends BaseModel<FlightBannerResult> {
    /**
     * Robust hook checked at the top of every method: when PatchProxy.isSupport reports a
     * replacement for that method, accessDispatch runs it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Read by fetchData when it builds the request; changing it later does not affect a request
     * already sent.
     */
    public long cityId;
    public long categoryId;
    /**
     * Held so fetchData can obtain the FlightRetrofit instance; it is assigned only when the
     * constructor body is not dispatched elsewhere.
     */
    private Context context;

    public BannerModel(Context context, String key, BlockHost blockHost) {
        super(key, blockHost);
        if (PatchProxy.isSupport(new Object[]{context, key, blockHost}, this, patchRedirect, false, "801b3f97288a53ec1b69d7707a1972b3", 6917529027641081856L, new Class[]{Context.class, String.class, BlockHost.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, key, blockHost}, this, patchRedirect, false, "801b3f97288a53ec1b69d7707a1972b3", new Class[]{Context.class, String.class, BlockHost.class}, Void.TYPE);
        } else {
            this.context = context;
        }
    }

    public final void fetchData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "023ece220afb0aefd36713059b1741b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "023ece220afb0aefd36713059b1741b3", new Class[0], Void.TYPE);
            return;
        }
        ConfigProvider config = AppConfig.getProvider();
        HashMap hashMap = new HashMap();
        // Latitude, longitude and query word all go out as empty strings; the only filled entry in
        // the map is the uuid from the app config.
        hashMap.put("latitude", "");
        hashMap.put("longitude", "");
        hashMap.put("uuid", config.getUuid());
        hashMap.put("queryWord", "");
        // The third argument is fixed at 1. Subscribing on io keeps the network call off the main
        // thread, and observing on the main thread makes the callbacks below call setData there.
        FlightRetrofit.getInstance(this.context).getHomePageBannerRequest(this.cityId, this.categoryId, 1L, hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(avoidStateLoss.avoidStateLoss()).subscribe(new Action1<FlightBannerResult>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(FlightBannerResult flightBannerResult) {
                if (PatchProxy.isSupport(new Object[]{flightBannerResult}, this, patchRedirect, false, "bf92c34311a6caf663197d0246411213", 4611686018427387904L, new Class[]{FlightBannerResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{flightBannerResult}, this, patchRedirect, false, "bf92c34311a6caf663197d0246411213", new Class[]{FlightBannerResult.class}, Void.TYPE);
                } else if (flightBannerResult == null) {
                    BannerModel.this.setData(null);
                } else {
                    BannerModel.this.setData(flightBannerResult);
                }
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Throwable th) {
                if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "891fa4a42bdfa9c5dd078638809c635b", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "891fa4a42bdfa9c5dd078638809c635b", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // A network or parse error publishes null rather than keeping any earlier
                    // result.
                    BannerModel.this.setData(null);
                }
            }
        });
    }
}
