package com.meituan.android.flight.retrofit;

/**
 * An error answered by the flight API, with the server's code.
 */
public class ApiException extends Exception {
    public final int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }
}
