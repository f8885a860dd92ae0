/* Stand-in for the Meituan Retrofit client's call implementation (outside code, not served). */
package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.cache.RetrofitCache;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;
import java.util.List;

/**
 * Runs one service method call: builds the request, answers it from the RetrofitCache when its
 * CacheOrigin allows, otherwise passes it through the interceptors to the raw call, then converts
 * the body. A converter's failure reaches the caller as a ConversionException caused by it.
 */
final class ServiceCall<T> implements Call<T> {
    private final Retrofit retrofit;
    private final ServiceMethod serviceMethod;
    private final Object[] args;
    private volatile boolean canceled;
    private volatile RawCall rawCall;
    private boolean executed;

    ServiceCall(Retrofit retrofit, ServiceMethod serviceMethod, Object[] args) {
        this.retrofit = retrofit;
        this.serviceMethod = serviceMethod;
        this.args = args == null ? new Object[0] : args;
    }

    @Override
    public Request request() throws IOException {
        return serviceMethod.toRequest(args);
    }

    @Override
    public Response<T> execute() throws IOException {
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;
        }
        Request request = request();
        CacheOrigin origin = request.origin();
        RetrofitCache cache = retrofit.cache();
        if (cache != null && origin != null && origin.key != null && origin.mode != CacheOrigin.Mode.NET) {
            RawResponse cached = cache.get(origin.key, origin.validMillis);
            if (cached != null) {
                return parse(cached);
            }
            if (origin.mode == CacheOrigin.Mode.LOCAL_ONLY) {
                throw new IOException("No cached response for " + origin.key);
            }
        }
        RawResponse raw = new RealChain(retrofit.interceptors(), 0, request).proceed(request);
        Response<T> response = parse(raw);
        if (cache != null && origin != null && origin.key != null && origin.saveNet && response.isSuccessful()) {
            cache.put(origin.key, raw);
        }
        return response;
    }

    @SuppressWarnings("unchecked")
    private Response<T> parse(RawResponse raw) throws IOException {
        if (raw.code() < 200 || raw.code() >= 300 || raw.code() == 204 || raw.code() == 205) {
            return new Response<>(raw, null);
        }
        try {
            return new Response<>(raw, (T) serviceMethod.responseConverter.convert(raw.body()));
        } catch (Exception e) {
            throw new ConversionException(e);
        }
    }

    @Override
    public void cancel() {
        canceled = true;
        RawCall call = rawCall;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public Call<T> clone() {
        return new ServiceCall<>(retrofit, serviceMethod, args);
    }

    /**
     * Hands the request to each interceptor in turn; past the last one it goes to the raw call.
     */
    private final class RealChain implements Interceptor.Chain {
        private final List<Interceptor> interceptors;
        private final int index;
        private final Request request;

        RealChain(List<Interceptor> interceptors, int index, Request request) {
            this.interceptors = interceptors;
            this.index = index;
            this.request = request;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public RawResponse proceed(Request request) throws IOException {
            if (canceled) {
                throw new IOException("Canceled");
            }
            if (index < interceptors.size()) {
                RawResponse response = interceptors.get(index).intercept(new RealChain(interceptors, index + 1, request));
                if (response == null) {
                    throw new NullPointerException("interceptor " + interceptors.get(index) + " returned null");
                }
                return response;
            }
            RawCall call = retrofit.callFactory().get(request);
            rawCall = call;
            return call.execute();
        }
    }
}
