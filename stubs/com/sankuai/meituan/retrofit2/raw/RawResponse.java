/* Stand-in for the Meituan Retrofit client's RawResponse (outside code, not served). */
package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.ResponseBody;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A transport-level response: status, headers and a body held in memory.
 */
public final class RawResponse {
    private final String url;
    private final int code;
    private final String reason;
    private final Map<String, String> headers;
    private final ResponseBody body;

    public RawResponse(String url, int code, String reason, Map<String, String> headers, ResponseBody body) {
        this.url = url;
        this.code = code;
        this.reason = reason;
        this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(headers));
        this.body = body;
    }

    public String url() {
        return url;
    }

    public int code() {
        return code;
    }

    public String reason() {
        return reason;
    }

    public Map<String, String> headers() {
        return headers;
    }

    public String header(String name) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public ResponseBody body() {
        return body;
    }
}
