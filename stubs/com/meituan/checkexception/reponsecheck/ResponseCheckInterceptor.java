/* Stand-in for the check-exception library's ResponseCheckInterceptor (outside code, not served). */
package com.meituan.checkexception.reponsecheck;

import com.google.gson.JsonParser;
import com.meituan.checkexception.report.CatReportUtil;
import com.meituan.checkexception.report.been.ExceptionLog;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;

/**
 * Passes every response on unchanged and reports the ones that are not usable: an HTTP error
 * status, or a body that is not JSON.
 */
public class ResponseCheckInterceptor implements Interceptor {
    @Override
    public RawResponse intercept(Chain chain) throws IOException {
        RawResponse response = chain.proceed(chain.request());
        if (response.code() < 200 || response.code() >= 300) {
            CatReportUtil.report(ResponseCheckInterceptor.class, "alert", new ExceptionLog("NET_RESPONSE_ERROR", "HTTP " + response.code(), chain.request().url()));
        } else if (response.body() != null && response.body().contentLength() > 0) {
            try {
                new JsonParser().parse(response.body().string());
            } catch (RuntimeException e) {
                CatReportUtil.report(ResponseCheckInterceptor.class, "alert", new ExceptionLog("NET_RESPONSE_ERROR", "invalid json", chain.request().url()));
            }
        }
        return response;
    }
}
