/*
 * Describes the flight dynamics GET call. Its Service interface has one execute method that takes
 * header and query maps and returns an Observable of the FlightDynamicsResponse wrapped in
 * NHResult. The nine dynamicsParam fields are plain holders that nothing in this class reads, so a
 * caller must place any needed values in queryParams and pass both maps to execute itself.
 */
package com.meituan.android.flight.nethawk.request;

import com.meituan.android.flight.nethawk.bean.FlightDynamicsResponse;
import com.meituan.android.flight.nethawk.bean.NHResult;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 航班动态接口
 *
 * @PATH /trade/flightDynamics
 */
public final class FlightDynamicsControllerFlightDynamicsUsingGET {
    /**
     * Only the query map is created here; the class has no header map field, so headers arrive
     * solely as an argument to execute.
     */
    public FlightDynamicsControllerFlightDynamicsUsingGET() {
        queryParams = new HashMap<String, String>();
    }


    public String dynamicsParam1;
    public String dynamicsParam2;
    public String dynamicsParam3;
    public String dynamicsParam4;
    public String dynamicsParam5;
    public String dynamicsParam6;
    public String dynamicsParam7;
    public String dynamicsParam8;
    public String dynamicsParam9;


    public Map<String, String> queryParams;

    public interface Service {
        /**
         * 航班动态接口
         */
        @GET("/trade/flightDynamics")
        Observable<NHResult<FlightDynamicsResponse>> execute(@HeaderMap Map<String, String> headerParams, @QueryMap Map<String, String> queryParams);
    }
}
