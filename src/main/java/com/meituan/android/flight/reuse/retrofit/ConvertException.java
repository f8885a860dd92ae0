package com.meituan.android.flight.reuse.retrofit;

import com.meituan.android.flight.retrofit.ApiException;

/**
 * Thrown while turning a response into its bean: code is the response's apicode (0 when there is
 * none) and json the response text, when known.
 */
public class ConvertException extends ApiException {
    public final String json;

    public ConvertException(String message) {
        this(message, 0, null);
    }

    public ConvertException(String message, int code) {
        this(message, code, null);
    }

    public ConvertException(String message, int code, String json) {
        super(message, code);
        this.json = json;
    }
}
