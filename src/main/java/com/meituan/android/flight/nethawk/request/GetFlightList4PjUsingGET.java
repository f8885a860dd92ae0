/*
 * Builds and sends the pjFlightList GET query. Callers set the public string fields and any header
 * entries, then call requestPjFlightList with a Retrofit instance. That method creates the private
 * Service and folds each non-null field into queryParams. It returns an Observable that runs the
 * request on the io scheduler and delivers the result on the Android main thread.
 */
package com.meituan.android.flight.nethawk.request;

import com.meituan.android.flight.nethawk.bean.NHResult;
import com.meituan.android.flight.nethawk.bean.RtFlightListVo;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

/**
 *  航班列表查询
 * PATH /quote/rt/pjFlightList
 */
public final class GetFlightList4PjUsingGET {
    public GetFlightList4PjUsingGET() {
        headerParams = new HashMap<String, String>();

        queryParams = new HashMap<String, String>();
    }
    
    
    /**
     * Sent to the request headers exactly as held; no code here adds entries, so callers put any
     * headers in before requesting.
     */
    public Map<String, String> headerParams;

    
   
    public String category;
    public String src;
    public String ci;
    public String forwardDate;
    public String sortType;
    public String uuid;
    public String filter;
    public String backwardDate;
    public String userId;
    public String depCityCode;
    public String cityId;
    public String token;
    public String version;
    public String queryId;
    public String forwardFn;
    public String backwardFn;
    public String arrCityCode;
    public String fromId;
    public String versionName1;
    public String mis;
   


    /**
     * Reused across calls and filled by getQueryParams. Entries a caller puts here directly are
     * sent too, unless a set field with the same key overwrites them.
     */
    public Map<String, String> queryParams;

    /**
     * Private, so this endpoint is reached only through requestPjFlightList.
     */
    private interface Service {
        /**
         *  航班列表查询
         */
        @GET("/quote/rt/pjFlightList")
        Observable<NHResult<RtFlightListVo>> execute(@HeaderMap Map<String, String> headerParams, @QueryMap Map<String, String> queryParams);
    }

    /**
     * A Service proxy is created on each call. subscribeOn moves the network work onto the io
     * scheduler, and observeOn hands the NHResult to subscribers on the main thread.
     */
    public Observable<NHResult<RtFlightListVo>> requestPjFlightList(Retrofit retrofit) {
        Service service = retrofit.create(Service.class);
        return service.execute(headerParams, getQueryParams()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Writes each non-null field into the shared queryParams map and returns that same map.
     * Entries are only added or overwritten, never removed, so a value put on an earlier call
     * stays in the map if its field is later set to null. Most keys equal their field names.
     */
    private Map<String, String> getQueryParams() {
        if (category != null) {
            queryParams.put("category", category);
        }
        if (src != null) {
            queryParams.put("src", src);
        }
        if (ci != null) {
            queryParams.put("ci", ci);
        }
        if (forwardDate != null) {
            queryParams.put("forwardDate", forwardDate);
        }
        if (sortType != null) {
            queryParams.put("sortType", sortType);
        }
        if (uuid != null) {
            queryParams.put("uuid", uuid);
        }
        if (filter != null) {
            queryParams.put("filter", filter);
        }
        if (backwardDate != null) {
            queryParams.put("backwardDate", backwardDate);
        }
        // Sent under the lowercase key userid, which differs from the field name.
        if (userId != null) {
            queryParams.put("userid", userId);
        }
        if (depCityCode != null) {
            queryParams.put("depCityCode", depCityCode);
        }
        if (cityId != null) {
            queryParams.put("cityId", cityId);
        }
        if (token != null) {
            queryParams.put("token", token);
        }
        if (version != null) {
            queryParams.put("version", version);
        }
        if (queryId != null) {
            queryParams.put("queryId", queryId);
        }
        if (forwardFn != null) {
            queryParams.put("forwardFn", forwardFn);
        }
        if (backwardFn != null) {
            queryParams.put("backwardFn", backwardFn);
        }
        if (arrCityCode != null) {
            queryParams.put("arrCityCode", arrCityCode);
        }
        // Sent under the lowercase key fromid rather than fromId.
        if (fromId != null) {
            queryParams.put("fromid", fromId);
        }
        if (versionName1 != null) {
            queryParams.put("versionName1", versionName1);
        }
        if (mis != null) {
            queryParams.put("mis", mis);
        }
        return queryParams;
    }
}
