/* Stand-in for the Meituan Retrofit client's RequestBody (outside code, not served). */
package com.sankuai.meituan.retrofit2;

/**
 * A request body held in memory with its content type.
 */
public final class RequestBody {
    private final String contentType;
    private final byte[] content;

    public RequestBody(String contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content == null ? new byte[0] : content;
    }

    public String contentType() {
        return contentType;
    }

    public long contentLength() {
        return content.length;
    }

    public byte[] content() {
        return content;
    }
}
