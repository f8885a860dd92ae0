/*
 * Describes the OTA detail GET call. Service.execute takes header and query maps and returns an
 * Observable of the RtOtaDetailVo wrapped in NHResult. The constructor creates both maps empty.
 * The numbered otaParam fields, otaCount and otaFlag are only holders that nothing here reads, so
 * a caller must copy whatever the request needs into queryParams before passing the maps to
 * execute.
 */
package com.meituan.android.flight.nethawk.request;

import com.meituan.android.flight.nethawk.bean.NHResult;
import com.meituan.android.flight.nethawk.bean.RtOtaDetailVo;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * OTA详情接口
 * PATH /quote/rt/otaDetail
 */
public final class GetOtaDetailUsingGET5 {
    public GetOtaDetailUsingGET5() {
        headerParams = new HashMap<String, String>();
        queryParams = new HashMap<String, String>();
    }


    public Map<String, String> headerParams;


    public String otaParam1;
    public String otaParam2;
    public String otaParam3;
    public String otaParam4;
    /**
     * Uses the Integer wrapper rather than int, so the value can stay null when it is never set.
     */
    public Integer otaCount;
    public String otaParam6;
    public String otaParam7;
    public String otaParam8;
    public String otaParam9;
    public String otaParam10;
    /**
     * Uses the Boolean wrapper, so it has three states: true, false and null when unset.
     */
    public Boolean otaFlag;
    public String otaParam12;
    public String otaParam13;
    public String otaParam14;
    public String otaParam15;
    public String otaParam16;
    public String otaParam17;
    public String otaParam18;
    public String otaParam19;
    public String otaParam20;
    public String otaParam21;


    public Map<String, String> queryParams;

    public interface Service {
        /**
         * OTA详情接口
         */
        @GET("/quote/rt/otaDetail")
        Observable<NHResult<RtOtaDetailVo>> execute(@HeaderMap Map<String, String> headerParams, @QueryMap Map<String, String> queryParams);
    }
}
