/* Stand-in for the Meituan Retrofit client's Request (outside code, not served). */
package com.sankuai.meituan.retrofit2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP request as the interceptors see it: url, method, headers, body and the cache origin
 * the service method was given (or null).
 */
public final class Request {
    private final String url;
    private final String method;
    private final Map<String, String> headers;
    private final RequestBody body;
    private final CacheOrigin origin;

    private Request(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(builder.headers));
        this.body = builder.body;
        this.origin = builder.origin;
    }

    public String url() {
        return url;
    }

    public String method() {
        return method;
    }

    public Map<String, String> headers() {
        return headers;
    }

    public String header(String name) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public RequestBody body() {
        return body;
    }

    public CacheOrigin origin() {
        return origin;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    @Override
    public String toString() {
        return method + " " + url;
    }

    public static final class Builder {
        private String url;
        private String method = "GET";
        private final Map<String, String> headers = new LinkedHashMap<>();
        private RequestBody body;
        private CacheOrigin origin;

        public Builder() {
        }

        private Builder(Request request) {
            url = request.url;
            method = request.method;
            headers.putAll(request.headers);
            body = request.body;
            origin = request.origin;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder body(RequestBody body) {
            this.body = body;
            return this;
        }

        public Builder header(String name, String value) {
            removeHeader(name);
            headers.put(name, value);
            return this;
        }

        public Builder addHeader(String name, String value) {
            String old = headers.get(name);
            headers.put(name, old == null ? value : old + "," + value);
            return this;
        }

        public Builder removeHeader(String name) {
            headers.keySet().removeIf(key -> key.equalsIgnoreCase(name));
            return this;
        }

        public Builder origin(CacheOrigin origin) {
            this.origin = origin;
            return this;
        }

        public Request build() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            return new Request(this);
        }
    }
}
