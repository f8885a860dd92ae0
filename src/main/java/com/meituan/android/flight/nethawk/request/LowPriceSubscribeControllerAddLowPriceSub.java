/*
 * Holds the inputs for a form-encoded POST that adds a low-price subscription: maps for headers,
 * query parameters and form fields, plus cityCode and a CommonParam. The Service path is relative,
 * so it resolves against the Retrofit instance's base URL, and the reply arrives wrapped as
 * NHResult<LowPriceAddResp>. The constructor creates all three maps empty and copies neither
 * cityCode nor commonParam into them, so whoever calls execute fills the maps.
 */
package com.meituan.android.flight.nethawk.request;

import com.meituan.android.flight.nethawk.bean.CommonParam;
import com.meituan.android.flight.nethawk.bean.LowPriceAddResp;
import com.meituan.android.flight.nethawk.bean.NHResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public final class LowPriceSubscribeControllerAddLowPriceSub {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String cityCode;
    public CommonParam commonParam;
    public Map<String, String> headers;
    public Map<String, String> queryParams;
    public Map<String, String> fields;

    public LowPriceSubscribeControllerAddLowPriceSub() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb7f5f1db1cc7f46b1f437b86f901802", 6917529027641081856L,new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb7f5f1db1cc7f46b1f437b86f901802", new Class[0], Void.TYPE);
        } else {
            this.headers = new HashMap();
            this.queryParams = new HashMap();
            this.fields = new HashMap();
        }
    }

    public interface Service{
            @FormUrlEncoded
            @POST("/native/v1/lowprice/subscribe/add")
        Observable<NHResult<LowPriceAddResp>> execute (@HeaderMap Map<String, String> header, @QueryMap Map<String,String> query, @FieldMap Map<String, String> fieldMap);

    }
}
