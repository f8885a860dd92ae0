/*
 * A Retrofit request converter that serializes the value with the given Gson TypeAdapter. It sends
 * the resulting UTF-8 bytes under a JSON content type.
 */
package com.meituan.android.flight.reuse.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Sends a request body as JSON.
 */
public class FlightRequestConverter<T> implements Converter<T, RequestBody> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public FlightRequestConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        // The charset is named explicitly, so the bytes always match the charset declared in the
        // header, whatever the platform default is.
        return RequestBodyBuilder.build(adapter.toJson(value).getBytes(Charset.forName("UTF-8")), "application/json; charset=UTF-8");
    }
}
