/* Stand-in for the Meituan Retrofit client's OkHttp call factory (outside code, not served). */
package com.sankuai.meituan.retrofit2.callfactory.okhttp;

import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.RawResponse;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Sends requests with an OkHttp 2 client. The header "retrofit-mt-request-timeout" (milliseconds)
 * sets that call's timeouts and is not sent on.
 *
 * On this machine the fixed hosts (*.example) can't be reached: when the system property
 * flight.api.base (e.g. http://127.0.0.1:8080) is set, their scheme, host and port are replaced
 * by it, so the requests go to the stand-in API server.
 */
public final class OkHttpCallFactory implements RawCall.Factory {
    public static final String BASE_PROPERTY = "flight.api.base";
    static final String TIMEOUT_HEADER = "retrofit-mt-request-timeout";

    private final OkHttpClient client;

    private OkHttpCallFactory(OkHttpClient client) {
        this.client = client;
    }

    public static OkHttpCallFactory create(OkHttpClient client) {
        if (client == null) {
            throw new NullPointerException("client == null");
        }
        return new OkHttpCallFactory(client);
    }

    @Override
    public RawCall get(Request request) {
        return new OkHttpRawCall(request);
    }

    /**
     * Points a *.example URL at flight.api.base when that property is set; other URLs pass as
     * they are.
     */
    static String redirect(String url) {
        String base = System.getProperty(BASE_PROPERTY);
        HttpUrl parsed = HttpUrl.parse(url);
        HttpUrl target = base == null || base.isEmpty() ? null : HttpUrl.parse(base);
        if (parsed == null || target == null || !parsed.host().endsWith(".example")) {
            return url;
        }
        return parsed.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    private final class OkHttpRawCall implements RawCall {
        private final Request request;
        private volatile Call call;
        private volatile boolean canceled;

        OkHttpRawCall(Request request) {
            this.request = request;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public RawResponse execute() throws IOException {
            com.squareup.okhttp.Request.Builder builder = new com.squareup.okhttp.Request.Builder().url(redirect(request.url()));
            OkHttpClient callClient = client;
            for (Map.Entry<String, String> header : request.headers().entrySet()) {
                if (TIMEOUT_HEADER.equalsIgnoreCase(header.getKey())) {
                    long millis = Long.parseLong(header.getValue().trim());
                    callClient = client.clone();
                    callClient.setConnectTimeout(millis, TimeUnit.MILLISECONDS);
                    callClient.setReadTimeout(millis, TimeUnit.MILLISECONDS);
                    callClient.setWriteTimeout(millis, TimeUnit.MILLISECONDS);
                } else {
                    builder.addHeader(header.getKey(), header.getValue());
                }
            }
            com.sankuai.meituan.retrofit2.RequestBody body = request.body();
            builder.method(request.method(), body == null ? null
                    : RequestBody.create(body.contentType() == null ? null : MediaType.parse(body.contentType()), body.content()));
            call = callClient.newCall(builder.build());
            if (canceled) {
                call.cancel();
            }
            Response response = call.execute();
            Map<String, String> headers = new LinkedHashMap<>();
            for (String name : response.headers().names()) {
                headers.put(name, response.header(name));
            }
            MediaType contentType = response.body().contentType();
            byte[] bytes = response.body().bytes();
            return new RawResponse(request.url(), response.code(), response.message(), headers,
                    new ResponseBody(contentType == null ? null : contentType.toString(), bytes));
        }

        @Override
        public void cancel() {
            canceled = true;
            Call current = call;
            if (current != null) {
                current.cancel();
            }
        }
    }
}
