/* Stand-in for the Meituan Retrofit client's Call (outside code, not served). */
package com.sankuai.meituan.retrofit2;

import java.io.IOException;

/**
 * One invocation of a service method. execute runs it once; clone gives a fresh one.
 */
public interface Call<T> extends Cloneable {
    Response<T> execute() throws IOException;

    void cancel();

    boolean isCanceled();

    Request request() throws IOException;

    Call<T> clone();
}
