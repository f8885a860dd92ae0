/*
 * Requests preferential fare information for the departure city in departCity and publishes it
 * through setData. Callers fill departCity, and optionally arriveCity and travelDates, before
 * calling fetchData. The optional fields add query entries only when they hold values. The
 * response is observed on the main thread and is either stored as received or, on error, replaced
 * by null.
 */
package com.meituan.android.flight.business.preferential.model;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.flight.model.bean.TimePair;
import com.meituan.android.flight.model.bean.preferential.PreferentialInfoResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.hplus.ripper.block.BlockHost;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads preferential fare info for a departure city, optionally filtered by arrival city and dates.
 */
public final class PreferentialInfoModel extends BaseModel<PreferentialInfoResult> {
    /**
     * Robust hook: when a replacement is registered for a method, accessDispatch runs it and that
     * method's body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Passed to the request as its own argument rather than in the query map, with no emptiness
     * check, unlike the two fields below.
     */
    public String departCity;
    /**
     * Added as the arrive entry only when TextUtils.isEmpty is false; null or a zero-length value
     * leaves the entry out.
     */
    public String arriveCity;
    /**
     * Each pair contributes its getTime value to the comma-joined date entry; a null or empty list
     * leaves the entry out.
     */
    public List<TimePair> travelDates;
    private Context context;

    public PreferentialInfoModel(Context context, String key, BlockHost blockHost) {
        super(key, blockHost);
        if (PatchProxy.isSupport(new Object[]{context, key, blockHost}, this, patchRedirect, false, "ac1373ec4b30a2e0043810f7c345cf87", 6917529027641081856L, new Class[]{Context.class, String.class, BlockHost.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, key, blockHost}, this, patchRedirect, false, "ac1373ec4b30a2e0043810f7c345cf87", new Class[]{Context.class, String.class, BlockHost.class}, Void.TYPE);
        } else {
            this.context = context;
        }
    }

    public final void fetchData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "06606014eec1112f2a2db30d2f622b00", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "06606014eec1112f2a2db30d2f622b00", new Class[0], Void.TYPE);
            return;
        }
        HashMap hashMap = new HashMap();
        if (!TextUtils.isEmpty(this.arriveCity)) {
            hashMap.put("arrive", this.arriveCity);
        }
        if (!CollectionUtils2.isEmpty(this.travelDates)) {
            // Only each pair's time value is kept, in list order, for the join below.
            ArrayList arrayList = new ArrayList();
            for (TimePair timePair : this.travelDates) {
                arrayList.add(timePair.getTime());
            }
            // Example: two pairs whose times are A and B give date "A,B", and a single pair gives
            // its time with no comma.
            hashMap.put("date", TextUtils.join(",", arrayList));
        }
        FlightRetrofit.getInstance(this.context).getPreferentialInfo(this.departCity, hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(avoidStateLoss.avoidStateLoss()).subscribe(new Action1<PreferentialInfoResult>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(PreferentialInfoResult preferentialInfoResult) {
                if (PatchProxy.isSupport(new Object[]{preferentialInfoResult}, this, patchRedirect, false, "b1544b4cd1a3da83c0bf04d51dfdea30", 4611686018427387904L, new Class[]{PreferentialInfoResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{preferentialInfoResult}, this, patchRedirect, false, "b1544b4cd1a3da83c0bf04d51dfdea30", new Class[]{PreferentialInfoResult.class}, Void.TYPE);
                } else if (preferentialInfoResult == null) {
                    PreferentialInfoModel.this.setData(null);
                } else {
                    PreferentialInfoModel.this.setData(preferentialInfoResult);
                }
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Throwable th) {
                if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "b034370cb8cf596f1d4f838dc6882431", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "b034370cb8cf596f1d4f838dc6882431", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // Errors publish null rather than leaving a previous result in place.
                    PreferentialInfoModel.this.setData(null);
                }
            }
        });
    }
}
