/* Stand-in for the Meituan Retrofit client's MultipartBody (outside code, not served). */
package com.sankuai.meituan.retrofit2;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.UUID;

/**
 * Builds a multipart/form-data body from the @Part arguments of a @Multipart method.
 */
public final class MultipartBody {
    private MultipartBody() {
    }

    static RequestBody build(List<Part> parts) {
        String boundary = UUID.randomUUID().toString();
        Charset utf8 = Charset.forName("UTF-8");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Part part : parts) {
            StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: ").append(part.disposition).append("\r\n");
            if (part.body.contentType() != null) {
                head.append("Content-Type: ").append(part.body.contentType()).append("\r\n");
            }
            head.append("Content-Length: ").append(part.body.contentLength()).append("\r\n\r\n");
            byte[] headBytes = head.toString().getBytes(utf8);
            out.write(headBytes, 0, headBytes.length);
            out.write(part.body.content(), 0, part.body.content().length);
            out.write('\r');
            out.write('\n');
        }
        byte[] tail = ("--" + boundary + "--\r\n").getBytes(utf8);
        out.write(tail, 0, tail.length);
        return new RequestBody("multipart/form-data; boundary=" + boundary, out.toByteArray());
    }

    public static final class Part {
        final String disposition;
        final RequestBody body;

        private Part(String disposition, RequestBody body) {
            this.disposition = disposition;
            this.body = body;
        }

        public static Part createFormData(String name, String value) {
            return createFormData(name, null, new RequestBody("text/plain; charset=utf-8", value.getBytes(Charset.forName("UTF-8"))));
        }

        public static Part createFormData(String name, String filename, RequestBody body) {
            StringBuilder disposition = new StringBuilder("form-data; name=\"").append(name).append('"');
            if (filename != null) {
                disposition.append("; filename=\"").append(filename).append('"');
            }
            return new Part(disposition.toString(), body);
        }
    }
}
