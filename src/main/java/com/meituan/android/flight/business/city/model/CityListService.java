package com.meituan.android.flight.business.city.model;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.flight.model.bean.FlightCityListInfo;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * City pickers' requests: the city lists (type "internal", "foreign" or "country"), the keyword
 * search over them, and the flight city of the located city.
 */
public interface CityListService {
    @GET("/city/list")
    Observable<JsonObject> getCityList(@Query("type") String type);

    @GET("/city/search")
    Observable<JsonObject> searchCity(@Query("keyword") String keyword, @Query("type") String type);

    @GET("/city/located")
    Observable<JsonObject> getLocatedCity(@Query("name") String name);

    final class Requests {
        private Requests() {
        }

        public static CityListService service(Context context) {
            return FlightRetrofit.getInstance(context).mainRetrofit.create(CityListService.class);
        }

        public static <T> Observable<T> onMain(Observable<T> observable) {
            return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        /** The answer's "data" node (the whole answer when the converter has already taken it out). */
        public static JsonElement data(JsonObject root) {
            return root.has(FlightCityListInfo.DATA) ? root.get(FlightCityListInfo.DATA) : root;
        }
    }
}
