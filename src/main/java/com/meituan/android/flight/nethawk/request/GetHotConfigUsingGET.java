/*
 * Describes the hot configuration GET call. Service.execute takes header and query maps plus a
 * CacheOrigin given through the Origin annotation, and returns an Observable of the
 * HotConfigResponse wrapped in NHResult. The class itself only creates the two empty maps, which a
 * caller fills and passes to execute.
 */
package com.meituan.android.flight.nethawk.request;

import com.meituan.android.flight.nethawk.bean.HotConfigResponse;
import com.meituan.android.flight.nethawk.bean.NHResult;
import com.sankuai.meituan.retrofit2.CacheOrigin;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.Origin;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 热门配置接口
 * PATH /homepage/hotconfig
 */
public final class GetHotConfigUsingGET {
    /**
     * Both maps start empty and non-null, so callers can put entries straight away without a null
     * check.
     */
    public GetHotConfigUsingGET() {
        headerParams = new HashMap<String, String>();

        queryParams = new HashMap<String, String>();
    }


    public Map<String, String> headerParams;


    public Map<String, String> queryParams;

    public interface Service {
        /**
         * 热门配置接口
         */
        @GET("/homepage/hotconfig")
        Observable<NHResult<HotConfigResponse>> execute(@HeaderMap Map<String, String> headerParams, @QueryMap Map<String, String> queryParams, @Origin CacheOrigin origin);
    }
}
