/*
 * Builds and caches raw-call factories keyed by a string, each wrapping a clone of the shared
 * OkHttp client. Each clone gets an interceptor that copies Cache-Control from the request onto
 * the response, an optional per-key customizer, and one disk response cache shared by all keys.
 * getDefaultFactory is getFactory under the fixed key "okdefault". getNvNetworkFactory separately
 * holds one factory fetched by name from CallFactorySingleton. Reads go to a ConcurrentHashMap
 * without locking, and creation is serialized on the class lock so each key is built once.
 */
package com.meituan.android.flight.retrofit;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.singleton.CallFactorySingleton;
import com.meituan.android.singleton.OkHttpClientSingleton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.callfactory.okhttp.OkHttpCallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CallFactoryCache {
    /**
     * Patch hook checked by PatchProxy at the top of every method here; when it reports a patch
     * for a method, the call is dispatched to the patch and the body below is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Filled once by getNvNetworkFactory and returned unchanged after that.
     */
    private static RawCall.Factory nvNetworkFactory;
    /**
     * Holds one factory per key; entries are only added inside getFactory under the class lock and
     * are never replaced or removed.
     */
    private static Map<String, RawCall.Factory> factories;
    /**
     * A customizer only affects its key if it is in this map before that key's first getFactory
     * call, because later calls return the cached factory.
     */
    private static Map<String, ClientCustomizer> customizers;
    /**
     * Created on the first factory build from that call's context and then reused by every later
     * key, so the first context decides the cache directory.
     */
    private static Cache responseCache;

    public interface ClientCustomizer {
        OkHttpClient customize(OkHttpClient client);
    }

    static {
        // When a patch handles static initialisation, the two maps are not created here.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "6aab07e9e8eab6c418b06138da20ce10", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "6aab07e9e8eab6c418b06138da20ce10", new Class[0], Void.TYPE);
        } else {
            factories = new ConcurrentHashMap();
            customizers = new ConcurrentHashMap();
        }
    }

    public CallFactoryCache() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "74d1083765558eb65c2465fd08935d13", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "74d1083765558eb65c2465fd08935d13", new Class[0], Void.TYPE);
        }
    }

    public static RawCall.Factory getDefaultFactory(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, "56219d5aa634103f609a4f81fd002375", 4611686018427387904L, new Class[]{Context.class}, RawCall.Factory.class)) {
            return (RawCall.Factory) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, "56219d5aa634103f609a4f81fd002375", new Class[]{Context.class}, RawCall.Factory.class);
        }
        return getFactory(context, "okdefault");
    }

    /**
     * Double-checked lookup: a lock-free read first, then creation under the class lock only when
     * the key is still missing.
     */
    public static RawCall.Factory getFactory(final Context context, String key) {
        if (PatchProxy.isSupport(new Object[]{context, key}, null, patchRedirect, true, "0909dbbb3d2d1cacb8fcc33fe4b21654", 4611686018427387904L, new Class[]{Context.class, String.class}, RawCall.Factory.class)) {
            return (RawCall.Factory) PatchProxy.accessDispatch(new Object[]{context, key}, null, patchRedirect, true, "0909dbbb3d2d1cacb8fcc33fe4b21654", new Class[]{Context.class, String.class}, RawCall.Factory.class);
        } else if (factories.get(key) != null) {
            return factories.get(key);
        } else {
            synchronized (CallFactoryCache.class) {
                // Rechecked because another thread may have built this key while this one waited
                // for the lock.
                if (factories.get(key) == null) {
                    // Cloning keeps the interceptor and cache added below off the shared singleton
                    // client.
                    OkHttpClient client = OkHttpClientSingleton.getInstance().getClient().clone();
                    // Copies the request's Cache-Control header onto the response
                    client.interceptors().add(0, new Interceptor() {
                        public ChangeQuickRedirect patchRedirect;

                        // Added at index 0, so it runs before any other application interceptor
                        // and sees the response after all of them return.
                        public final Response intercept(Interceptor.Chain chain) throws IOException {
                            if (PatchProxy.isSupport(new Object[]{chain}, this, patchRedirect, false, "0cdde61eb64e11f5b87035035f8426b1", 4611686018427387904L, new Class[]{Interceptor.Chain.class}, Response.class)) {
                                return (Response) PatchProxy.accessDispatch(new Object[]{chain}, this, patchRedirect, false, "0cdde61eb64e11f5b87035035f8426b1", new Class[]{Interceptor.Chain.class}, Response.class);
                            }
                            Request request = chain.request();
                            Response response = chain.proceed(request);
                            // Without a request Cache-Control the response is only rebuilt. With
                            // one, for example max-age=60, that value replaces the server's
                            // Cache-Control and the response's request is set to this request.
                            if (TextUtils.isEmpty(request.header("Cache-Control"))) {
                                return response.newBuilder().build();
                            }
                            Response.Builder builder = response.newBuilder();
                            builder.request(request);
                            return builder.header("Cache-Control", request.header("Cache-Control")).build();
                        }
                    });
                    // The customizer's returned client replaces the clone, so the cache set next
                    // applies to whatever it returns.
                    ClientCustomizer clientCustomizer = customizers.get(key);
                    if (clientCustomizer != null) {
                        client = clientCustomizer.customize(client);
                    }
                    if (responseCache == null) {
                        // 10485760 bytes is 10 MiB, stored in a "responses" folder under the app
                        // cache directory.
                        responseCache = new Cache(new File(context.getCacheDir(), "responses"), 10485760L);
                    }
                    client.setCache(responseCache);
                    // The factory is stored only after the client is fully configured, so
                    // lock-free readers never get a partly set-up client.
                    factories.put(key, OkHttpCallFactory.create(client));
                }
            }
            // Returns the map entry rather than a local, so the caller gets whichever factory was
            // stored for the key.
            return factories.get(key);
        }
    }

    public static RawCall.Factory getNvNetworkFactory(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, "17383c729e08af1027478979a924c87d", 4611686018427387904L, new Class[]{Context.class}, RawCall.Factory.class)) {
            return (RawCall.Factory) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, "17383c729e08af1027478979a924c87d", new Class[]{Context.class}, RawCall.Factory.class);
        } else if (nvNetworkFactory != null) {
            return nvNetworkFactory;
        } else {
            synchronized (CallFactoryCache.class) {
                if (nvNetworkFactory == null) {
                    // The named factory is fetched once; later calls skip the lock through the
                    // null check above.
                    nvNetworkFactory = CallFactorySingleton.getInstance("nvnetwork");
                }
            }
            return nvNetworkFactory;
        }
    }
}
