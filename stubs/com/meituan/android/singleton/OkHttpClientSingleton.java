/* Stand-in for the host app's OkHttpClientSingleton (outside code, not served). */
package com.meituan.android.singleton;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

/**
 * The host's one OkHttp 2 client.
 */
public final class OkHttpClientSingleton {
    private static final OkHttpClientSingleton INSTANCE = new OkHttpClientSingleton();
    private final OkHttpClient client = new OkHttpClient();

    private OkHttpClientSingleton() {
        client.setConnectTimeout(15, TimeUnit.SECONDS);
        client.setReadTimeout(30, TimeUnit.SECONDS);
        client.setWriteTimeout(30, TimeUnit.SECONDS);
    }

    public static OkHttpClientSingleton getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
