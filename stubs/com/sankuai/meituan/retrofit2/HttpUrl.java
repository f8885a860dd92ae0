/* Stand-in for the Meituan Retrofit client's HttpUrl (outside code, not served); wraps OkHttp's. */
package com.sankuai.meituan.retrofit2;

import java.util.Set;

public final class HttpUrl {
    private final com.squareup.okhttp.HttpUrl url;

    private HttpUrl(com.squareup.okhttp.HttpUrl url) {
        this.url = url;
    }

    /**
     * Returns null when the text is not a well-formed http or https URL.
     */
    public static HttpUrl parse(String url) {
        com.squareup.okhttp.HttpUrl parsed = com.squareup.okhttp.HttpUrl.parse(url);
        return parsed == null ? null : new HttpUrl(parsed);
    }

    public String host() {
        return url.host();
    }

    public String encodedPath() {
        return url.encodedPath();
    }

    public Set<String> queryParameterNames() {
        return url.queryParameterNames();
    }

    public String queryParameter(String name) {
        return url.queryParameter(name);
    }

    public Builder newBuilder() {
        return new Builder(url.newBuilder());
    }

    @Override
    public String toString() {
        return url.toString();
    }

    public static final class Builder {
        private final com.squareup.okhttp.HttpUrl.Builder builder;

        private Builder(com.squareup.okhttp.HttpUrl.Builder builder) {
            this.builder = builder;
        }

        public Builder addQueryParameter(String name, String value) {
            builder.addQueryParameter(name, value);
            return this;
        }

        public Builder setQueryParameter(String name, String value) {
            builder.setQueryParameter(name, value);
            return this;
        }

        public HttpUrl build() {
            return new HttpUrl(builder.build());
        }
    }
}
