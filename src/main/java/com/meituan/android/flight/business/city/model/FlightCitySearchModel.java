package com.meituan.android.flight.business.city.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.flight.model.bean.FlightSearchCityResult;
import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.trafficayers.business.city.bean.result.ISearchResultData;

import rx.functions.Action1;

/**
 * Searches the flight cities by name, pinyin or code for the keyword set before fetchData. A
 * failed search posts the error, which the page shows as no result.
 */
public class FlightCitySearchModel extends BaseModel<ISearchResultData> {
    public String keyword;
    protected final Context context;
    protected String type = "city";

    public FlightCitySearchModel(String key, Context context, BlockContext blockContext) {
        super(key, blockContext);
        this.context = context;
    }

    @Override
    public void fetchData() {
        CityListService.Requests.onMain(CityListService.Requests.service(context).searchCity(keyword, type)).subscribe(new Action1<JsonObject>() {
            @Override
            public void call(JsonObject root) {
                setData(new Gson().fromJson(CityListService.Requests.data(root), FlightSearchCityResult.class));
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                deliverResult(throwable);
            }
        });
    }
}
