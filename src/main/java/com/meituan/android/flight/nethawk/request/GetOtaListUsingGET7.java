/*
 * Describes the OTA list GET call. Service.execute takes header and query maps and returns an
 * Observable of the PjOtaListVo wrapped in NHResult. The constructor creates both maps empty. The
 * numbered otaListParam fields and otaListCount are plain holders that no code here reads or
 * copies, so a caller must fill queryParams and headerParams itself and pass both to execute.
 */
package com.meituan.android.flight.nethawk.request;

import com.meituan.android.flight.nethawk.bean.NHResult;
import com.meituan.android.flight.nethawk.bean.PjOtaListVo;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * OTA列表接口
 * PATH /quote/rt/otaList
 */
public final class GetOtaListUsingGET7 {
    public GetOtaListUsingGET7() {
        headerParams = new HashMap<String, String>();

        queryParams = new HashMap<String, String>();
    }


    public Map<String, String> headerParams;


    public String otaListParam1;
    public String otaListParam2;
    public String otaListParam3;
    public String otaListParam4;
    /**
     * Uses the Integer wrapper rather than int, so it can remain null until a caller assigns a
     * count.
     */
    public Integer otaListCount;
    public String otaListParam6;
    public String otaListParam7;
    public String otaListParam8;
    public String otaListParam9;
    public String otaListParam10;
    public String otaListParam11;
    public String otaListParam12;
    public String otaListParam13;
    public String otaListParam14;
    public String otaListParam15;
    public String otaListParam16;
    public String otaListParam17;
    public String otaListParam18;
    public String otaListParam19;


    public Map<String, String> queryParams;

    public interface Service {
        /**
         * OTA列表接口
         */
        @GET("/quote/rt/otaList")
        Observable<NHResult<PjOtaListVo>> execute(@HeaderMap Map<String, String> headerParams, @QueryMap Map<String, String> queryParams);
    }
}
