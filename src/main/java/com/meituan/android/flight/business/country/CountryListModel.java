/*
 * Requests the city list of kind "country" and parses its data element into the same
 * InternalCityStore type the domestic list uses, then posts it with setData. Nothing is cached and
 * failures are dropped, so a failed request leaves the model's data unset.
 */
package com.meituan.android.flight.business.country;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.flight.business.city.model.CityListService;
import com.meituan.android.flight.model.bean.FlightCityListInfo;
import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.trafficayers.business.city.bean.list.TrafficCityListStyleData;

import rx.functions.Action1;

/** Loads the countries: the hot ones and the lettered list. */
public class CountryListModel extends BaseModel<TrafficCityListStyleData> {
    private final Context context;

    public CountryListModel(String key, Context context, BlockContext blockContext) {
        super(key, blockContext);
        this.context = context;
    }

    @Override
    public void fetchData() {
        CityListService.Requests.onMain(CityListService.Requests.service(context).getCityList("country")).subscribe(new Action1<JsonObject>() {
            @Override
            public void call(JsonObject root) {
                setData(new Gson().fromJson(CityListService.Requests.data(root), FlightCityListInfo.InternalCityStore.class));
            }
        }, new Action1<Throwable>() {
            // The empty error action keeps RxJava from raising OnErrorNotImplementedException.
            @Override
            public void call(Throwable throwable) {
            }
        });
    }
}
