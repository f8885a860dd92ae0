/* Stand-in for the Iceberg tagging SDK's network interceptor (outside code, not served). */
package com.meituan.android.iceberg.tag.net;

import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;

/**
 * Iceberg ties page tags to requests for its analytics. No tagging service runs here, so requests
 * go on unchanged.
 */
public final class TagInterceptor implements Interceptor {
    private static final TagInterceptor INSTANCE = new TagInterceptor();

    private TagInterceptor() {
    }

    public static TagInterceptor getInstance() {
        return INSTANCE;
    }

    @Override
    public RawResponse intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
