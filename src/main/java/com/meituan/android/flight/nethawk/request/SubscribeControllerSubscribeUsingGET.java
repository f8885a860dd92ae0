/*
 * Describes a GET to /quote/subscribe/insert whose result is a SubscribeInsertVo inside NHResult.
 * The caller sets the route, date and price fields and the public headers. It then creates Service
 * from its own Retrofit and passes headers and getQueryMap() to execute, because nothing in this
 * class issues the request. The constructor either dispatches through PatchProxy or creates the
 * empty header map.
 */
package com.meituan.android.flight.nethawk.request;

import com.meituan.android.flight.nethawk.bean.NHResult;
import com.meituan.android.flight.nethawk.bean.SubscribeInsertVo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public final class SubscribeControllerSubscribeUsingGET {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and mutable, so callers can add headers before handing the map to execute.
     */
    public Map<String, String> headers;

    public String queryParam1;

    public String queryParam2;

    public String queryParam3;

    public String queryParam4;

    public String queryParam5;

    public String queryParam6;

    public String queryParam7;

    public String queryParam8;

    public String queryParam9;

    public String queryParam10;

    public String queryParam11;

    public String queryParam12;

    public String queryParam13;

    public String queryParam14;

    public String queryParam15;

    public String queryParam16;
    public String depCityCode;
    public String arrCityCode;
    public String date;
    public String lowestPrice;

    /**
     * The header map is created only when PatchProxy does not take over the constructor.
     */
    public SubscribeControllerSubscribeUsingGET() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fab3b33ba0c57d2def15610e302d8008",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fab3b33ba0c57d2def15610e302d8008",
                    new Class[0], Void.TYPE);
        } else {
            this.headers = new HashMap();
        }
    }

    /**
     * Public, so callers can build the proxy themselves from a Retrofit instance.
     */
    public interface Service {
        @GET("/quote/subscribe/insert")
        Observable<NHResult<SubscribeInsertVo>> execute(@HeaderMap Map<String, String> map, @QueryMap Map<String, String> map2);
    }



    /**
     * The query of a low-price subscription: route, day and price; unset fields are left out.
     */
    public Map<String, String> getQueryMap() {
        // Built fresh on each call from the four route and price fields only. For example,
        // depCityCode "X" and date "D" with the rest null give {depCityCode=X, date=D}.
        Map<String, String> query = new HashMap<>();
        if (depCityCode != null) {
            query.put("depCityCode", depCityCode);
        }
        if (arrCityCode != null) {
            query.put("arrCityCode", arrCityCode);
        }
        if (date != null) {
            query.put("date", date);
        }
        if (lowestPrice != null) {
            query.put("lowestPrice", lowestPrice);
        }
        return query;
    }
}
