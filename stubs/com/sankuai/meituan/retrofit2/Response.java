/* Stand-in for the Meituan Retrofit client's Response (outside code, not served). */
package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.RawResponse;

/**
 * A converted response: the raw response plus the body converted to T (null when the call did
 * not succeed).
 */
public final class Response<T> {
    private final RawResponse raw;
    private final T body;

    Response(RawResponse raw, T body) {
        this.raw = raw;
        this.body = body;
    }

    public RawResponse raw() {
        return raw;
    }

    public int code() {
        return raw.code();
    }

    public String message() {
        return raw.reason();
    }

    public boolean isSuccessful() {
        return raw.code() >= 200 && raw.code() < 300;
    }

    public T body() {
        return body;
    }

    /**
     * The body of an unsuccessful response, as it came.
     */
    public ResponseBody errorBody() {
        return isSuccessful() ? null : raw.body();
    }
}
