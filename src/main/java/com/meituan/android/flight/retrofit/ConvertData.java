package com.meituan.android.flight.retrofit;

import android.support.annotation.Keep;

import com.google.gson.JsonElement;

/**
 * convert data callback
 */
@Keep
public interface ConvertData<T> {

    /**
     * convert json data
     * @param data json data
     * @return object data
     * @throws Exception Exception
     */
    T convert(JsonElement data) throws Exception;

}
