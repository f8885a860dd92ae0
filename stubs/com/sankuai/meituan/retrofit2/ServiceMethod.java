/* Stand-in for the Meituan Retrofit client's service method parser (outside code, not served). */
package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.Headers;
import com.sankuai.meituan.retrofit2.http.Multipart;
import com.sankuai.meituan.retrofit2.http.Origin;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Part;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What one interface method says about its request (verb, relative url, fixed headers, form or
 * multipart), read once from its annotations; toRequest fills in the arguments.
 */
final class ServiceMethod {
    final Retrofit retrofit;
    final CallAdapter<?> callAdapter;
    final Converter<ResponseBody, ?> responseConverter;
    private final String httpMethod;
    private final String relativeUrl;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final boolean formEncoded;
    private final boolean multipart;
    private final Annotation[][] parameterAnnotations;
    private final String name;

    ServiceMethod(Retrofit retrofit, Method method) {
        this.retrofit = retrofit;
        this.name = method.getDeclaringClass().getSimpleName() + "." + method.getName();
        String verb = null;
        String url = null;
        for (Annotation annotation : method.getAnnotations()) {
            // Only GET and POST are read here, and parameter annotations other than those listed
            // below are passed over without error; Retrofit also accepts the other HTTP verbs and
            // @Body or @Header parameters, and rejects a parameter that carries none of its
            // annotations.
            if (annotation instanceof GET) {
                verb = "GET";
                url = ((GET) annotation).value();
            } else if (annotation instanceof POST) {
                verb = "POST";
                url = ((POST) annotation).value();
            } else if (annotation instanceof Headers) {
                for (String header : ((Headers) annotation).value()) {
                    int colon = header.indexOf(':');
                    if (colon <= 0) {
                        throw new IllegalArgumentException(name + ": @Headers value must be \"Name: Value\": " + header);
                    }
                    headers.put(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
                }
            }
        }
        if (verb == null) {
            throw new IllegalArgumentException(name + ": HTTP method annotation is required (e.g., @GET, @POST).");
        }
        this.httpMethod = verb;
        this.relativeUrl = url;
        this.formEncoded = method.isAnnotationPresent(FormUrlEncoded.class);
        this.multipart = method.isAnnotationPresent(Multipart.class);
        this.parameterAnnotations = method.getParameterAnnotations();
        this.callAdapter = retrofit.callAdapter(method.getGenericReturnType(), method.getAnnotations());
        this.responseConverter = retrofit.responseBodyConverter(callAdapter.responseType(), method.getAnnotations());
    }

    @SuppressWarnings("unchecked")
    Request toRequest(Object[] args) throws IOException {
        String url = relativeUrl;
        Map<String, String> requestHeaders = new LinkedHashMap<>(headers);
        List<String[]> queries = new ArrayList<>();
        List<String[]> fields = new ArrayList<>();
        List<MultipartBody.Part> parts = new ArrayList<>();
        CacheOrigin origin = null;
        for (int i = 0; i < parameterAnnotations.length; i++) {
            Object value = args[i];
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof Query) {
                    add(queries, ((Query) annotation).value(), value);
                } else if (annotation instanceof QueryMap) {
                    addAll(queries, (Map<String, ?>) value);
                } else if (annotation instanceof Field) {
                    add(fields, ((Field) annotation).value(), value);
                } else if (annotation instanceof FieldMap) {
                    addAll(fields, (Map<String, ?>) value);
                } else if (annotation instanceof HeaderMap) {
                    // A null header map is skipped here; Retrofit throws IllegalArgumentException
                    // for a null @HeaderMap and for a null value inside one.
                    if (value != null) {
                        for (Map.Entry<String, ?> entry : ((Map<String, ?>) value).entrySet()) {
                            if (entry.getValue() != null) {
                                requestHeaders.put(entry.getKey(), String.valueOf(entry.getValue()));
                            }
                        }
                    }
                } else if (annotation instanceof Path) {
                    if (value == null) {
                        throw new IllegalArgumentException(name + ": @Path \"" + ((Path) annotation).value() + "\" value must not be null.");
                    }
                    url = url.replace("{" + ((Path) annotation).value() + "}", encode(String.valueOf(value)).replace("+", "%20"));
                } else if (annotation instanceof Url) {
                    url = String.valueOf(value);
                } else if (annotation instanceof Part) {
                    if (value != null) {
                        parts.add((MultipartBody.Part) value);
                    }
                } else if (annotation instanceof Origin) {
                    origin = (CacheOrigin) value;
                }
            }
        }
        if (url == null || url.isEmpty()) {
            throw new IllegalArgumentException(name + ": missing either @GET/@POST URL or @Url parameter.");
        }
        com.squareup.okhttp.HttpUrl base = com.squareup.okhttp.HttpUrl.parse(retrofit.baseUrl());
        com.squareup.okhttp.HttpUrl resolved = base.resolve(url);
        if (resolved == null) {
            throw new IllegalArgumentException(name + ": malformed URL. Base: " + base + ", Relative: " + url);
        }
        com.squareup.okhttp.HttpUrl.Builder urlBuilder = resolved.newBuilder();
        for (String[] query : queries) {
            // Encoded here as the client does: OkHttp 2 alone would leave [ ] { } | raw in the query.
            urlBuilder.addEncodedQueryParameter(encode(query[0]), encode(query[1]).replace("+", "%20"));
        }
        RequestBody body = null;
        if (formEncoded) {
            StringBuilder form = new StringBuilder();
            for (String[] field : fields) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(encode(field[0])).append('=').append(encode(field[1]));
            }
            body = new RequestBody("application/x-www-form-urlencoded", form.toString().getBytes(Charset.forName("UTF-8")));
        } else if (multipart) {
            body = MultipartBody.build(parts);
        } else if ("POST".equals(httpMethod)) {
            body = new RequestBody(null, new byte[0]);
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build().toString()).method(httpMethod).body(body).origin(origin);
        for (Map.Entry<String, String> header : requestHeaders.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder.build();
    }

    /**
     * Null values are left out, as Retrofit does.
     */
    private static void add(List<String[]> pairs, String name, Object value) {
        if (value != null) {
            pairs.add(new String[]{name, String.valueOf(value)});
        }
    }

    private void addAll(List<String[]> pairs, Map<String, ?> values) {
        if (values == null) {
            throw new IllegalArgumentException(name + ": map parameter was null.");
        }
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            add(pairs, entry.getKey(), entry.getValue());
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
