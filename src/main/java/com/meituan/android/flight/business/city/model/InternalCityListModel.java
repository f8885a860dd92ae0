/*
 * Requests the city list of kind "internal" and parses the response's data element into an
 * InternalCityStore. It writes that store back out as JSON under the preference key, then posts
 * the same object with setData. One Gson instance does both the reading and the writing.
 */
package com.meituan.android.flight.business.city.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.flight.model.bean.FlightCityListInfo;
import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.model.DataModel;
import com.meituan.android.trafficayers.business.city.bean.list.TrafficCityListStyleData;
import com.meituan.android.trafficayers.utils.TrafficPreferenceUtils;

import rx.functions.Action1;

/**
 * Loads the domestic city list and keeps it under "INTERNAL_CITY_LIST", where the list page's
 * controller reads it on the next visit. A failed request leaves the cached list shown.
 */
public class InternalCityListModel extends DataModel<TrafficCityListStyleData> {
    private final Context context;

    public InternalCityListModel(String key, Context context, BlockManager blockManager) {
        super(key, null);
        this.context = context;
    }

    @Override
    public void fetchData() {
        CityListService.Requests.onMain(CityListService.Requests.service(context).getCityList("internal")).subscribe(new Action1<JsonObject>() {
            @Override
            public void call(JsonObject root) {
                Gson gson = new Gson();
                FlightCityListInfo.InternalCityStore store = gson.fromJson(CityListService.Requests.data(root), FlightCityListInfo.InternalCityStore.class);
                // The cache holds the re-serialized store, not the raw response, so only fields
                // that InternalCityStore maps are kept in it.
                TrafficPreferenceUtils.getPreferences(context).edit().putString("INTERNAL_CITY_LIST", gson.toJson(store)).apply();
                setData(store);
            }
        }, new Action1<Throwable>() {
            // The empty error action keeps RxJava from raising OnErrorNotImplementedException; the
            // model keeps whatever data it had.
            @Override
            public void call(Throwable throwable) {
            }
        });
    }
}
