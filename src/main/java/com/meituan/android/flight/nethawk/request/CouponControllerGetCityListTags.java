/*
 * Describes the GET for city list tags: a fixed absolute url, a header map that starts empty, and
 * cityName and cityId fields. The Retrofit Service takes the url through @Url plus header and
 * query maps. The class only holds values; the caller builds the query map and calls
 * Service.execute.
 */
package com.meituan.android.flight.nethawk.request;

import com.meituan.android.flight.nethawk.bean.CityListTagResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public final class CouponControllerGetCityListTags {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String url;
    public Map<String, String> headers;
    public String cityName;
    public Integer cityId;

    public CouponControllerGetCityListTags() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06a41df4947635db0c50f05b45417866", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06a41df4947635db0c50f05b45417866", new Class[0], Void.TYPE);
        } else {
            // An absolute URL passed through @Url overrides the Retrofit base URL for this call.
            this.url = "https://iflight.example/native/v1/coupon/cityTags";
            // Starts empty so callers can put headers without a null check.
            this.headers = new HashMap();
        }
    }

    public interface Service{
        @GET
       Observable<CityListTagResult> execute (@Url String url, @HeaderMap Map<String, String> header, @QueryMap Map<String,String> query);
    }
}
