/*
 * Requests the city list of kind "foreign" and takes the response's data element. It writes that
 * element's JSON text to the traffic preferences, then parses the same element into a
 * FlightCityListInfo and posts it with setData.
 */
package com.meituan.android.flight.business.city.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.flight.model.bean.FlightCityListInfo;
import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.model.DataModel;
import com.meituan.android.trafficayers.business.city.bean.menu.TrafficCityMenuStyleData;
import com.meituan.android.trafficayers.utils.TrafficPreferenceUtils;

import rx.functions.Action1;

/**
 * Loads the international city menu (area and activity plates) and keeps it under
 * "FOREIGN_CITY_LIST_NEW_UI" for the next visit. A failed request leaves the cached menu shown.
 */
public class ForeignCityMenuModel extends DataModel<TrafficCityMenuStyleData> {
    private final Context context;

    public ForeignCityMenuModel(String key, Context context, BlockManager blockManager) {
        super(key, null);
        this.context = context;
    }

    @Override
    public void fetchData() {
        CityListService.Requests.onMain(CityListService.Requests.service(context).getCityList("foreign")).subscribe(new Action1<JsonObject>() {
            @Override
            public void call(JsonObject root) {
                JsonElement data = CityListService.Requests.data(root);
                // The raw data element is stored rather than the parsed object, so the cached text
                // keeps every field the server sent; apply writes to disk without blocking this
                // callback.
                TrafficPreferenceUtils.getPreferences(context).edit().putString("FOREIGN_CITY_LIST_NEW_UI", data.toString()).apply();
                setData(new Gson().fromJson(data, FlightCityListInfo.class));
            }
        }, new Action1<Throwable>() {
            // The empty error action keeps RxJava from raising OnErrorNotImplementedException and
            // leaves the model's data untouched.
            @Override
            public void call(Throwable throwable) {
            }
        });
    }
}
