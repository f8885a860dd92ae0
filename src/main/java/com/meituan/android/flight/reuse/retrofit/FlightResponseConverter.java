/*
 * Reads the whole body into one Gson tree, then picks a path by the raw class of the declared
 * type; each path builds T from that same tree. Afterwards checkNotNull looks at annotated fields
 * of checkable results and only reports what it finds, so the result is returned either way.
 * modelClass is a public field set from outside, and while it is null the second path is skipped.
 */
package com.meituan.android.flight.reuse.retrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.retrofit.ConvertData;
import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.checkexception.ResponseCheckable;
import com.meituan.checkexception.SkipCheckable;
import com.meituan.checkexception.reponsecheck.CheckNotNull;
import com.meituan.checkexception.report.CatReportUtil;
import com.meituan.checkexception.report.been.ExceptionLog;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

/**
 * Turns a flight API answer into the declared type:
 * - a ConvertData bean (FlightConvertData, BaseResponse, ...) parses the whole answer itself;
 * - a modelClass type (the nethawk NHResult) is the whole answer;
 * - anything else is the answer's data node, with the envelope members its @ConvertField fields
 * name copied in first.
 * A failure is thrown as an IOException caused by the bean's own exception (e.g. a
 * ConvertException carrying the server's code).
 */
public class FlightResponseConverter<T> implements Converter<ResponseBody, T> {
    /**
     * Null by default; whoever builds the converter sets it.
     */
    public Class<?> modelClass;
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private final Type type;
    private final Context context;

    public FlightResponseConverter(Gson gson, TypeAdapter<T> adapter, Type type, Context context) {
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T convert(ResponseBody value) throws IOException {
        T result;
        try {
            // string() reads the entire body; a parse failure is wrapped in an IOException below.
            JsonElement root = new JsonParser().parse(value.string());
            Class<?> rawType = TypeToken.get(type).getRawType();
            // An interface or abstract ConvertData type, such as BaseResponse itself, cannot be
            // instantiated, so it falls through to the other paths.
            if (ConvertData.class.isAssignableFrom(rawType) && !rawType.isInterface() && !Modifier.isAbstract(rawType.getModifiers())) {
                // Deserializing an empty object is how Gson builds the bean without a payload; the
                // bean's own convert then does the parsing.
                ConvertData<T> bean = (ConvertData<T>) gson.fromJson(new JsonObject(), rawType);
                result = bean.convert(root);
            } else if (modelClass != null && modelClass.isAssignableFrom(rawType)) {
                result = adapter.fromJsonTree(root);
            } else if (root.isJsonObject() && root.getAsJsonObject().has("data")) {
                JsonElement data = root.getAsJsonObject().get("data");
                if (data.isJsonObject()) {
                    // Envelope members are copied only into an object; array or primitive data is
                    // converted as it is.
                    copyConvertFields(root.getAsJsonObject(), data.getAsJsonObject(), rawType);
                }
                result = adapter.fromJsonTree(data);
            } else {
                result = adapter.fromJsonTree(root);
            }
        } catch (Exception e) {
            // Any failure, runtime ones included, keeps the original as its cause, so callers can
            // unwrap it and read, say, a ConvertException's code.
            throw new IOException(e.getMessage(), e);
        }
        checkNotNull(result);
        return result;
    }

    private static void copyConvertFields(JsonObject root, JsonObject data, Class<?> rawType) {
        // Walks the superclasses too, so inherited @ConvertField fields also receive their values.
        for (Class<?> c = rawType; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ConvertField convertField = field.getAnnotation(ConvertField.class);
                // A field whose source is absent from the envelope is skipped.
                if (convertField == null || !root.has(convertField.source())) {
                    continue;
                }
                String target = convertField.target();
                // With an empty target, the JSON name comes from @SerializedName or else the field
                // name. A field requestId with source "rid" gets root "rid" copied into data as
                // "requestId".
                if (target.isEmpty()) {
                    SerializedName serializedName = field.getAnnotation(SerializedName.class);
                    target = serializedName != null ? serializedName.value() : field.getName();
                }
                // A member that data already has wins; the envelope never overwrites it.
                if (!data.has(target)) {
                    data.add(target, root.get(convertField.source()));
                }
            }
        }
    }

    /**
     * Reports (does not fail) a checked answer whose @CheckNotNull fields came back null.
     */
    private void checkNotNull(Object result) {
        // Only results that are ResponseCheckable or SkipCheckable are checked.
        if (result == null || !(result instanceof ResponseCheckable || result instanceof SkipCheckable)) {
            return;
        }
        // Either interface can opt out through isSkipCheck.
        if (result instanceof ResponseCheckable && ((ResponseCheckable) result).isSkipCheck()
                || result instanceof SkipCheckable && ((SkipCheckable) result).isSkipCheck()) {
            return;
        }
        // Walks the class hierarchy; each null annotated field gives one report naming its
        // declaring class and the field.
        for (Class<?> c = result.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(CheckNotNull.class)) {
                    try {
                        // Needed to read private fields.
                        field.setAccessible(true);
                        if (field.get(result) == null) {
                            CatReportUtil.report(result.getClass(), "alert", new ExceptionLog("NET_RESPONSE_ERROR", "非空数据返回为空", c.getName() + "." + field.getName()));
                        }
                    } catch (IllegalAccessException ignored) {
                        // not readable: nothing to check
                    }
                }
            }
        }
    }
}
