/*
 * Builds and runs the pinyin conversion request for one name. createObservable puts name into a
 * fresh query map, calls Service.execute with the fixed url and the headers map, and unwraps the
 * response to its result list. It subscribes on the io scheduler and delivers on the Android main
 * thread. Since the query is built at call time, name and any headers must be set before calling.
 */
package com.meituan.android.flight.nethawk.request;

import com.meituan.android.flight.nethawk.bean.PinYinConvertResult;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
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

public final class PinYinControllerConvert {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Private and set only in the constructor, so each call goes to the same absolute address.
     */
    private String url;
    public Map<String, String> headers;
    public String name;
    public CommonParam commonParam;

    public PinYinControllerConvert() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b503d4812c376c122d5a8c57bba7ba96", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b503d4812c376c122d5a8c57bba7ba96", new Class[0], Void.TYPE);
        } else {
            this.url = "https://iflight.example/native/v1/user/pinyin/convert";
            this.headers = new HashMap();
        }

    }

    /** Asks the pinyin service for name's readings, on the io scheduler, answering them on the main thread. */
    public Observable<List<PinYinConvertResult>> createObservable(Retrofit retrofit) {
        Map<String, String> query = new HashMap<>();
        // name is read when createObservable runs, so it has to be set first.
        query.put("name", name);
        // retrofit.create builds the Service proxy on each call; the request starts only when the
        // returned Observable is subscribed.
        return retrofit.create(Service.class).execute(url, headers, query).map(new Func1<PinYinConvertResp, List<PinYinConvertResult>>() {
            @Override
            public List<PinYinConvertResult> call(PinYinConvertResp resp) {
                // Hands back the list as is, so subscribers may receive null when the response
                // carries no list.
                return resp.pinYinConvertResultList;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public interface Service{
        @GET
        Observable<PinYinConvertResp> execute (@Url String url, @HeaderMap Map<String, String> header, @QueryMap Map<String,String> query);
    }
}
