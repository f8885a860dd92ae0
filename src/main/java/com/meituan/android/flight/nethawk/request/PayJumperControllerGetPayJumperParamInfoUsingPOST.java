/*
 * Sends a form-encoded POST to /booking/payjumper and hands back the pay-jump parameter result as
 * an Observable. The caller fills the public fields, then calls getPayJumperParamInfo with a
 * Retrofit instance. That call creates the Service proxy and passes it the header map, the query
 * map built from the non-null fields, and content as the form body. Each method first asks
 * PatchProxy.isSupport; when that returns true, the work goes through PatchProxy.accessDispatch
 * and the rest of the method body is skipped.
 */
package com.meituan.android.flight.nethawk.request;

import com.meituan.android.flight.model.bean.twopricecheck.PayParameterBean;
import com.meituan.android.flight.nethawk.bean.NHResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

/**
 * description: 获取支付跳转参数信息
 */
public final class PayJumperControllerGetPayJumperParamInfoUsingPOST {
    /**
     * Passed to every PatchProxy check in this class; whether a method runs its own body or the
     * dispatched one depends on those checks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created empty by the constructor's normal branch and sent unchanged as the request's header
     * map.
     */
    private Map<String, String> headers;

    /**
     * Every field from here to mis becomes a query parameter of the same name when non-null;
     * versionName is the one renamed, to version_name.
     */
    public String category;
    public String src;
    public String uuid;
    public String clientSysVersion;
    public String userid;
    public String cityId;
    public String token;
    public String version;
    public String queryId;
    public String versionName;
    public String fromid;
    public String mis;

    /**
     * Sent as the form field "content" in the URL-encoded body, not as a query parameter.
     */
    public String content;

    public PayJumperControllerGetPayJumperParamInfoUsingPOST() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "edf7374d83522732c7b05db0d1d0fb28",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "edf7374d83522732c7b05db0d1d0fb28",
                    new Class[0], Void.TYPE);
        } else {
            // Created only when the constructor is not dispatched, so headers is set up in that
            // branch alone.
            this.headers = new HashMap();
        }
    }

    /**
     * The query map is built at the moment this is called, so fields changed afterwards do not
     * reach this request. Work is subscribed on the io scheduler and results are delivered on the
     * Android main thread.
     */
    public final Observable<NHResult<PayParameterBean>> getPayJumperParamInfo(Retrofit retrofit) {
        return PatchProxy.isSupport(new Object[]{retrofit}, this, changeQuickRedirect, false, "18c6331eff4caf21de231a1f7f6d0653",
                4611686018427387904L, new Class[]{Retrofit.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{retrofit}, this, changeQuickRedirect, false, "18c6331eff4caf21de231a1f7f6d0653", new Class[]{Retrofit.class}, Observable.class) : retrofit.create(Service.class).execute(this.headers, getQueryParams(), this.content).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private Map<String, String> getQueryParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7b37dc3223a7ee9f0b5f8ab6399b713",
                4611686018427387904L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7b37dc3223a7ee9f0b5f8ab6399b713", new Class[0], Map.class);
        }
        // Only non-null fields are added. For example, category "a", token "t" and all other
        // fields null give {category=a, token=t}; all fields null give an empty map.
        HashMap hashMap = new HashMap();
        if (this.category != null) {
            hashMap.put("category", this.category);
        }
        if (this.src != null) {
            hashMap.put("src", this.src);
        }
        if (this.uuid != null) {
            hashMap.put("uuid", this.uuid);
        }
        if (this.clientSysVersion != null) {
            hashMap.put("clientSysVersion", this.clientSysVersion);
        }
        if (this.userid != null) {
            hashMap.put("userid", this.userid);
        }
        if (this.cityId != null) {
            hashMap.put("cityId", this.cityId);
        }
        if (this.token != null) {
            hashMap.put("token", this.token);
        }
        if (this.version != null) {
            hashMap.put("version", this.version);
        }
        if (this.queryId != null) {
            hashMap.put("queryId", this.queryId);
        }
        if (this.versionName != null) {
            // The field name and the wire key differ here, so renaming the field does not change
            // the request.
            hashMap.put("version_name", this.versionName);
        }
        if (this.fromid != null) {
            hashMap.put("fromid", this.fromid);
        }
        if (this.mis != null) {
            hashMap.put("mis", this.mis);
        }
        return hashMap;
    }

    private interface Service {
        @FormUrlEncoded
        @POST("/booking/payjumper")
        Observable<NHResult<PayParameterBean>> execute(@HeaderMap Map<String, String> map, @QueryMap Map<String, String> map2, @Field("content") String str);
    }
}
