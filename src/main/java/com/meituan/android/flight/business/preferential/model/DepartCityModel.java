/*
 * Resolves the departure city to show and publishes it through setData. When cityId has been set,
 * fetchData asks the server for that city's record. If cityId is unset, the record has no
 * departure city, or the request fails, it falls back to locateDepartCity, which reads the
 * selected city from a CityManager backed by shared preferences. Each fetchData call therefore
 * ends in one setData call, from either the server reply or the local fallback. The request runs
 * on the io scheduler and the callbacks run on the main thread.
 */
package com.meituan.android.flight.business.preferential.model;

import android.content.Context;

import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.flight.reuse.business.city.CityManager;
import com.meituan.android.flight.model.bean.CityWrapper;
import com.meituan.android.flight.model.bean.CityRecord;
import com.meituan.android.hplus.ripper.block.BlockHost;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.trafficayers.utils.PreferenceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the departure city from the server, falling back to the locally stored city.
 */
public class DepartCityModel extends BaseModel<CityWrapper> {
    /**
     * Robust hook: when a replacement is registered for a method, accessDispatch runs it and that
     * method's body below is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * A value of -1 or less means no city is known and skips the network entirely. Callers assign
     * it before fetchData.
     */
    public long cityId;
    private Context context;

    public DepartCityModel(Context context, String key, BlockHost blockHost) {
        super(key, blockHost);
        if (PatchProxy.isSupport(new Object[]{context, key, blockHost}, this, patchRedirect, false, "ba6c69d93e21db97429524bec3fd6326", 6917529027641081856L, new Class[]{Context.class, String.class, BlockHost.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, key, blockHost}, this, patchRedirect, false, "ba6c69d93e21db97429524bec3fd6326", new Class[]{Context.class, String.class, BlockHost.class}, Void.TYPE);
            return;
        }
        // Without this default the field would be 0, which fails the <= -1 test and would send a
        // request with cityid "0".
        this.cityId = -1L;
        this.context = context;
    }

    public final void fetchData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "971d53261a07fcde5b7da683b3e31134", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "971d53261a07fcde5b7da683b3e31134", new Class[0], Void.TYPE);
        } else if (this.cityId <= -1) {
            locateDepartCity();
        } else {
            HashMap hashMap = new HashMap();
            // The id is sent as its decimal string under the key cityid.
            hashMap.put("cityid", String.valueOf(this.cityId));
            FlightRetrofit.getInstance(this.context).getCityRecordInfo(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(avoidStateLoss.avoidStateLoss()).subscribe(new Action1<CityRecord>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void call(CityRecord record) {
                    if (PatchProxy.isSupport(new Object[]{record}, this, patchRedirect, false, "8ac76d3aa318313a2a15a6e84942efbc", 4611686018427387904L, new Class[]{CityRecord.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{record}, this, patchRedirect, false, "8ac76d3aa318313a2a15a6e84942efbc", new Class[]{CityRecord.class}, Void.TYPE);
                        return;
                    }
                    // A record with no departure city is handled like a failure and falls back to
                    // the stored selection.
                    CityWrapper departCity = record.getDepartCity();
                    if (departCity != null) {
                        DepartCityModel.this.setData(departCity);
                    } else {
                        DepartCityModel.this.locateDepartCity();
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "8940103b97dddc0eef4c33c72c8ec737", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "8940103b97dddc0eef4c33c72c8ec737", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // Errors fall back to the stored city instead of publishing null, so the
                        // block receives the local selection.
                        DepartCityModel.this.locateDepartCity();
                    }
                }
            });
        }
    }

    /**
     * Publishes CityManager's selected city, read from the preferences of this context. It is the
     * single fallback shared by fetchData's three non-server outcomes: no cityId, a record without
     * a departure city, and a failed request.
     */
    private void locateDepartCity() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "683f40d93763687c04b529d86cc83b69", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "683f40d93763687c04b529d86cc83b69", new Class[0], Void.TYPE);
        } else {
            setData(CityManager.getInstance(PreferenceUtils.getPreferences(this.context)).getSelectedCity());
        }
    }
}
