/* Stand-in for the Meituan Retrofit client's HttpException (outside code, not served). */
package com.sankuai.meituan.retrofit2;

/**
 * Raised by the call adapter when the server answers with a status outside 2xx.
 */
public class HttpException extends Exception {
    private final transient Response<?> response;

    public HttpException(Response<?> response) {
        super("HTTP " + response.code() + " " + response.message());
        this.response = response;
    }

    public int code() {
        return response.code();
    }

    public Response<?> response() {
        return response;
    }
}
