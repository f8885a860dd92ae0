/*
 * Each fetchData call takes the geo provider's current city id, turns it into city data and sends
 * that city's name to the located-city request, which runs on an IO thread and answers on the main
 * thread.
 */
package com.meituan.android.flight.business.city.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.flight.model.bean.FixedCity;
import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.model.DataModel;
import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.hotel.android.compat.bean.CityData;
import com.meituan.hotel.android.compat.geo.GeoProvider;
import com.meituan.hotel.android.compat.geo.GeoProviderFactory;

import rx.functions.Action1;

/**
 * The located city for the top of the pickers: the host's located city, looked up as a flight
 * city. Nothing is posted when there is no location or no flight city for it.
 */
public class CityListModel extends DataModel<ICityData> {
    private final Context context;

    public CityListModel(String key, Context context, BlockManager blockManager) {
        super(key, null);
        this.context = context;
    }

    @Override
    public void fetchData() {
        GeoProvider geoProvider = GeoProviderFactory.getProvider(context);
        CityData cityData = geoProvider.getCityData(geoProvider.getCityId());
        // With no city or no name there is nothing to look up, so the model's data stays as it
        // was.
        if (cityData == null || cityData.name == null) {
            return;
        }
        CityListService.Requests.onMain(CityListService.Requests.service(context).getLocatedCity(cityData.name)).subscribe(new Action1<JsonObject>() {
            @Override
            public void call(JsonObject root) {
                // The data helper takes the answer's "data" node when present, else the whole
                // answer; a FixedCity without a flight city is dropped rather than posted.
                FixedCity city = new Gson().fromJson(CityListService.Requests.data(root), FixedCity.class);
                if (city != null && city.getFlightCity() != null) {
                    setData(city);
                }
            }
        }, new Action1<Throwable>() {
            // A failed request is ignored, and the model's data stays unchanged.
            @Override
            public void call(Throwable throwable) {
            }
        });
    }
}
