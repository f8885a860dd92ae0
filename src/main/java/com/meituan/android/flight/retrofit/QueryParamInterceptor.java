/*
 * Retrofit interceptor that appends common query parameters to each outgoing request URL before
 * passing it down the chain. These are query id, platform, device id, API and app versions, source
 * tags, city, login state, token and user id for signed-in users, OS SDK level and traffic source.
 * A parameter already in the URL is left unchanged, so a caller can override any of them by
 * setting it. Native v1 paths, and requests made before the app context singleton exists, pass
 * through untouched. getInstance hands out one shared instance.
 */
package com.meituan.android.flight.retrofit;

import android.content.Context;
import android.os.Build;

import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.singleton.ContextSingleton;
import com.meituan.hotel.android.compat.config.CompatConfig;
import com.meituan.hotel.android.compat.geo.GeoProvider;
import com.meituan.hotel.android.compat.passport.PassportProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.HttpUrl;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;

public class QueryParamInterceptor implements Interceptor {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created lazily by getInstance and then shared by every caller.
     */
    private static QueryParamInterceptor instance;

    public QueryParamInterceptor() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9999dc3945067cbee670daf535fb7a51", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9999dc3945067cbee670daf535fb7a51", new Class[0], Void.TYPE);
        }
    }

    /**
     * Double-checked locking on the class, so concurrent first calls create a single instance.
     */
    public static QueryParamInterceptor getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "07b91f8f5256e384fc5be073772858be", 4611686018427387904L, new Class[0], com.meituan.android.flight.retrofit.QueryParamInterceptor.class)) {
            return (com.meituan.android.flight.retrofit.QueryParamInterceptor) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "07b91f8f5256e384fc5be073772858be", new Class[0], com.meituan.android.flight.retrofit.QueryParamInterceptor.class);
        }
        if (instance == null) {
            synchronized (QueryParamInterceptor.class) {
                if (instance == null) {
                    instance = new QueryParamInterceptor();
                }
            }
        }
        return instance;
    }

    public RawResponse intercept(Chain chain) throws IOException {
        if (PatchProxy.isSupport(new Object[]{chain}, this, patchRedirect, false, "489c18059a7fee2f2aa6fc50aa539d94", 4611686018427387904L, new Class[]{Chain.class}, RawResponse.class)) {
            return (RawResponse) PatchProxy.accessDispatch(new Object[]{chain}, this, patchRedirect, false, "489c18059a7fee2f2aa6fc50aa539d94", new Class[]{Chain.class}, RawResponse.class);
        }
        Request request = chain.request();
        // The URL is parsed so its existing parameter names can be checked before anything is
        // added.
        HttpUrl parse = HttpUrl.parse(request.url());
        // Native API requests are passed through without the common parameters
        if (parse.queryParameterNames() == null || request.url().contains("/native/v1/") || ContextSingleton.getInstance() == null) {
            // A null set of parameter names or a missing app context also bypasses the parameters,
            // since the values below are read through that context.
            return chain.proceed(request);
        }
        Context context = ContextSingleton.getInstance();
        // The builder starts from the parsed URL, so existing parameters keep their order and new
        // ones are appended after them.
        HttpUrl.Builder newBuilder = parse.newBuilder();
        // Each presence check looks at the original parsed URL, not the builder, so the order of
        // the checks does not change which parameters get added.
        if (!hasQueryParameter("queryId", parse)) {
            newBuilder.addQueryParameter("queryId", FlightConfigStore.getQueryId(context));
        }
        if (!hasQueryParameter("category", parse)) {
            newBuilder.addQueryParameter("category", "android");
        }
        if (!hasQueryParameter("deviceid", parse)) {
            newBuilder.addQueryParameter("deviceid", CompatConfig.getInstance().getDeviceId());
        }
        if (!hasQueryParameter("version", parse)) {
            // A fixed interface version, separate from the app's own version name added below.
            newBuilder.addQueryParameter("version", "4");
        }
        if (!hasQueryParameter("version_name", parse)) {
            newBuilder.addQueryParameter("version_name", CompatConfig.getInstance().getVersionName());
        }
        if (!hasQueryParameter("src", parse)) {
            newBuilder.addQueryParameter("src", "kxmb_mt");
        }
        if (!hasQueryParameter("cityId", parse)) {
            // The city id is turned into text by string concatenation, for example 10 becomes
            // "10".
            newBuilder.addQueryParameter("cityId", "" + GeoProvider.getInstance(context).getCityId());
        }
        if (!hasQueryParameter("fromid", parse)) {
            newBuilder.addQueryParameter("fromid", "kxmb_mt_android");
        }
        // Read once so the login flag and the token and user id checks below all use the same
        // login state.
        boolean isLogin = PassportProvider.getInstance(context).isLogin(context);
        if (!hasQueryParameter("login", parse)) {
            newBuilder.addQueryParameter("login", isLogin ? "1" : "0");
        }
        // A signed-out request gets login=0 and no token or userid, unless the caller already put
        // them in the URL.
        if (isLogin) {
            if (!hasQueryParameter("token", parse)) {
                newBuilder.addQueryParameter("token", PassportProvider.getInstance(context).getToken(context));
            }
            if (!hasQueryParameter("userid", parse)) {
                newBuilder.addQueryParameter("userid", "" + PassportProvider.getInstance(context).getUserId(context));
            }
        }
        if (!hasQueryParameter("clientSysVersion", parse)) {
            // The platform API level as a decimal string, for example 28 becomes "28".
            newBuilder.addQueryParameter("clientSysVersion", String.valueOf(Build.VERSION.SDK_INT));
        }
        if (!hasQueryParameter("trafficsource", parse)) {
            newBuilder.addQueryParameter("trafficsource", ErrorMessageUtils.getTrafficSource());
        }
        // Only the URL is replaced; the method, headers and body are carried over by the request
        // builder.
        return chain.proceed(request.newBuilder().url(newBuilder.build().toString()).build());
    }

    /**
     * Matches parameter names exactly and case-sensitively, so an existing "cityid" does not stop
     * "cityId" from being added.
     */
    private boolean hasQueryParameter(String name, HttpUrl httpUrl) {
        if (PatchProxy.isSupport(new Object[]{name, httpUrl}, this, patchRedirect, false, "1231799a90ebfbf07aa1dfe06115f756", 4611686018427387904L, new Class[]{String.class, HttpUrl.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{name, httpUrl}, this, patchRedirect, false, "1231799a90ebfbf07aa1dfe06115f756", new Class[]{String.class, HttpUrl.class}, Boolean.TYPE)).booleanValue();
        } else if (httpUrl.queryParameterNames().contains(name)) {
            return true;
        } else {
            return false;
        }
    }
}
