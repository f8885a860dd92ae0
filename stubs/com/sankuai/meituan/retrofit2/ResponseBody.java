/* Stand-in for the Meituan Retrofit client's ResponseBody (outside code, not served). */
package com.sankuai.meituan.retrofit2;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.Locale;

/**
 * A response body read fully into memory, so it can be read more than once (the cache and the
 * converters both read it).
 */
public final class ResponseBody implements Closeable {
    private final String contentType;
    private final byte[] content;

    public ResponseBody(String contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content == null ? new byte[0] : content;
    }

    public String contentType() {
        return contentType;
    }

    public long contentLength() {
        return content.length;
    }

    public byte[] bytes() {
        return content;
    }

    public InputStream source() {
        return new ByteArrayInputStream(content);
    }

    public Reader charStream() {
        return new InputStreamReader(source(), charset());
    }

    public String string() {
        return new String(content, charset());
    }

    private Charset charset() {
        if (contentType != null) {
            int at = contentType.toLowerCase(Locale.US).indexOf("charset=");
            if (at >= 0) {
                try {
                    return Charset.forName(contentType.substring(at + 8).split(";")[0].trim());
                } catch (RuntimeException ignored) {
                    // falls back to UTF-8
                }
            }
        }
        return Charset.forName("UTF-8");
    }

    @Override
    public void close() {
    }
}
