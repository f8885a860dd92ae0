/*
 * Carries a conversion failure either as a message alone or with the server's code and the
 * response text, handing both unchanged to ConvertException.
 */
package com.meituan.android.flight.retrofit;

import com.meituan.android.flight.reuse.retrofit.ConvertException;

/**
 * A ConvertException raised by FlightConvertData.
 */
public class FlightConvertException extends ConvertException {
    /**
     * Code becomes 0 and json null, through ConvertException's one-argument constructor.
     */
    public FlightConvertException(String message) {
        super(message);
    }

    public FlightConvertException(String message, int code, String json) {
        super(message, code, json);
    }
}
