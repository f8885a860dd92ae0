/* Stand-in for the host app's CallFactorySingleton (outside code, not served). */
package com.meituan.android.singleton;

import com.sankuai.meituan.retrofit2.callfactory.okhttp.OkHttpCallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The host's call factories by name. Every name (e.g. "nvnetwork", the host's own transport)
 * is served here by OkHttp over the host's client.
 */
public final class CallFactorySingleton {
    private static final Map<String, RawCall.Factory> FACTORIES = new ConcurrentHashMap<>();

    private CallFactorySingleton() {
    }

    public static RawCall.Factory getInstance(String name) {
        RawCall.Factory factory = FACTORIES.get(name);
        if (factory == null) {
            synchronized (FACTORIES) {
                factory = FACTORIES.get(name);
                if (factory == null) {
                    factory = OkHttpCallFactory.create(OkHttpClientSingleton.getInstance().getClient());
                    FACTORIES.put(name, factory);
                }
            }
        }
        return factory;
    }
}
