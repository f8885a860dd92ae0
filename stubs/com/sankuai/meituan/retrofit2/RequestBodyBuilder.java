/* Stand-in for the Meituan Retrofit client's RequestBodyBuilder (outside code, not served). */
package com.sankuai.meituan.retrofit2;

public final class RequestBodyBuilder {
    private RequestBodyBuilder() {
    }

    public static RequestBody build(byte[] content, String contentType) {
        return new RequestBody(contentType, content);
    }
}
