package com.meituan.android.flight.reuse.retrofit;

import com.meituan.android.flight.retrofit.FlightConvertData;

/**
 * Base of the response beans that parse the flight API's envelope themselves: T is the bean the
 * data node becomes.
 */
public abstract class BaseResponse<T> extends FlightConvertData<T> {
}
