/* Stand-in for the Meituan Retrofit client's RawCall (outside code, not served). */
package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.Request;

import java.io.IOException;

/**
 * One request sent over some transport (OkHttp here). The Factory is what Retrofit.Builder's
 * callFactory takes.
 */
public interface RawCall {
    Request request();

    RawResponse execute() throws IOException;

    void cancel();

    interface Factory {
        RawCall get(Request request);
    }
}
