package com.meituan.android.flight.nethawk.request;

import com.meituan.android.flight.nethawk.bean.CommonParam;
import com.meituan.android.flight.nethawk.bean.PinYinConvertResp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Request holder for name-to-pinyin conversion. name and commonParam stay null until set.
 */
public final class PinYinControllerConvert {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String url;
    public Map<String, String> headers;
    public String name;
    public CommonParam commonParam;

    public PinYinControllerConvert() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b503d4812c376c122d5a8c57bba7ba96", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b503d4812c376c122d5a8c57bba7ba96", new Class[0], Void.TYPE);
        } else {
            // Set only when the constructor is not dispatched; otherwise url and headers stay
            // null.
            this.url = "https://iflight.example/native/v1/user/pinyin/convert";
            this.headers = new HashMap();
        }

    }

    public interface Service{
        @GET
        Observable<PinYinConvertResp> execute (@Url String url, @HeaderMap Map<String, String> header, @QueryMap Map<String,String> query);
    }
}
