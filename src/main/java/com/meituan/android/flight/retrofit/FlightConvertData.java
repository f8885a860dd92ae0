/*
 * Turns a JSON response envelope into a typed result. convert delegates to convertFlightData,
 * which stores apicode, spendTime and a string notice on the instance and copies them, with the
 * outer msg, into the data object. It then either throws or parses data with Gson into the type
 * argument that getType finds on the subclass's generic superclass chain. A response that has both
 * a non-empty msg and an apicode is thrown unless its code is in EXCEPTION_CODES. Each field is
 * set only when its key is present, so a reused instance can keep values from an earlier response.
 */
package com.meituan.android.flight.retrofit;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.flight.reuse.retrofit.ConvertException;
import com.meituan.android.trafficayers.utils.NumberUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 解析Flight接口的返回数据
 */
public abstract class FlightConvertData<T> implements ConvertData<T> {

    public static final String MSG_DATA_NOT_FOUND = "Fail to get data";

    public static final String CODE_PRICE_CHANGE = "50001";

    public static final String CODE_PRICE_ERROR2 = "50002";
    public static final String CODE_PRICE_ERROR3 = "50003";

    /**
     * Codes listed here let a response that carries a msg still be parsed instead of thrown;
     * CODE_PRICE_ERROR2 and CODE_PRICE_ERROR3 are not added.
     */
    private static final List<String> EXCEPTION_CODES = new ArrayList<>();

    static {
        // 例外状况的code，等同异常处理、但是需要拿到 data数据
        EXCEPTION_CODES.add(CODE_PRICE_CHANGE);
        EXCEPTION_CODES.add("10025");
        EXCEPTION_CODES.add("90017");
    }

    protected String apicode;
    protected double spendTime;
    protected String notice;

    @Override
    public T convert(JsonElement data) throws ConvertException {
        return convertFlightData(data);
    }

    /**
     * 解析数据
     */
    public T convertFlightData(JsonElement data) throws ConvertException {
        // A root that is an array, primitive or JSON null fails here, before any field is
        // assigned.
        if (!data.isJsonObject()) {
            throw new FlightConvertException("Root is not JsonObject");
        } else {
            JsonObject root = data.getAsJsonObject();

            if (root.has("apicode")) {
                apicode = root.get("apicode").getAsString();
            }

            if (root.has("spendTime")) {
                spendTime = root.get("spendTime").getAsDouble();
            }

            // international home notice
            JsonElement noticeElement = null;
            if (root.has("notice")) {
                noticeElement = root.get("notice");
                // A string notice is kept for getNotice whatever the data node holds.
                if (noticeElement.isJsonPrimitive()) {
                    notice = noticeElement.getAsString();
                }
            }

            // data节点外面的msg
            String msgOutside = getMsg(root);

            if (!root.has("data")) {
                // A missing data node always throws; when the outer msg is empty the message
                // becomes MSG_DATA_NOT_FOUND, and the raw response text goes with the exception.
                throw new FlightConvertException(TextUtils.isEmpty(msgOutside) ? MSG_DATA_NOT_FOUND : msgOutside, NumberUtils.parseInt(apicode, 0), data.toString());
            } else {
                JsonElement dataObject = root.get("data");
                // Injection only happens when data is an object; array or primitive data reaches
                // Gson unchanged.
                if (dataObject.isJsonObject()) {
                    // 注入数据
                    dataObject.getAsJsonObject().addProperty("spendTime", spendTime);
                    // notice可能是String 或者Array
                    if (noticeElement != null) {
                        // An array notice is stored under homeNotices, while a primitive notice is
                        // stored under notice.
                        if (noticeElement.isJsonArray()) {
                            dataObject.getAsJsonObject().add("homeNotices", noticeElement.getAsJsonArray());
                        } else {
                            dataObject.getAsJsonObject().addProperty("notice", noticeElement.getAsString());
                        }
                    }
                    dataObject.getAsJsonObject().addProperty("apicode", apicode);
                    // msg优先取data节点内的数据
                    String msgInside = getMsg(dataObject);
                    // The inner msg wins. For example, an outer msg of "sold out" with no inner
                    // msg gives data.msg = "sold out".
                    if (TextUtils.isEmpty(msgInside) && !TextUtils.isEmpty(msgOutside)) {
                        dataObject.getAsJsonObject().addProperty("msg", msgOutside);
                    }
                }

                // For example, apicode "50001" with a msg is parsed because the code is listed,
                // but "50002" with a msg throws. Without a msg or an apicode, the data is parsed
                // whatever the code is.
                if (isMsgNotEmpty(root, dataObject) && apicode != null) {
                    // 非例外状况的code，报异常
                    if (!isCodeValid(apicode)) {
                        throw new FlightConvertException(getMsg(root, dataObject), NumberUtils.parseInt(apicode, 0), data.toString());
                    } else {
                        return convertData(dataObject);
                    }
                } else {
                    return convertData(dataObject);
                }
            }
        }
    }

    private boolean isMsgNotEmpty(JsonObject root, JsonElement dataObject) {
        return !TextUtils.isEmpty(getMsg(root, dataObject));
    }

    /**
     * The outer msg is preferred; the data node is only read when the outer msg is empty and data
     * is an object.
     */
    private String getMsg(JsonObject root, JsonElement dataObject) {
        String msgOutside = getMsg(root);
        if (TextUtils.isEmpty(msgOutside) && dataObject.isJsonObject()) {
            return getMsg(dataObject.getAsJsonObject());
        }
        return msgOutside;
    }

    private String getMsg(JsonElement element) {
        if (element.isJsonObject()) {
            return getMsg(element.getAsJsonObject());
        }
        return null;
    }

    private String getMsg(JsonObject jsonObject) {
        // Returns null when the key is absent, which TextUtils.isEmpty treats as empty.
        return jsonObject.has("msg") ? jsonObject.get("msg").getAsString() : null;
    }

    public boolean isCodeValid(String code) {
        return EXCEPTION_CODES.contains(code);
    }

    public T convertData(JsonElement dataObject) {
        // A new Gson is built on every call, so no parser state is shared between responses.
        Gson gson = new Gson();
        Type type = getType();
        return gson.fromJson(dataObject, type);
    }

    public Type getType() {
        // 沿继承链找到FlightConvertData的泛型参数
        Type superClass = getClass().getGenericSuperclass();
        // The loop stops at the first parameterized superclass, which may be an intermediate
        // generic class rather than FlightConvertData itself. For example, in B extends A and A
        // extends FlightConvertData<Foo>, it moves from A to FlightConvertData<Foo> and returns
        // Foo.
        while (superClass instanceof Class && !superClass.equals(FlightConvertData.class)) {
            superClass = ((Class) superClass).getGenericSuperclass();
        }
        if (superClass instanceof Class) {
            // 子类没有指定泛型参数
            throw new RuntimeException("Missing type parameter.");
        } else {
            try {
                ParameterizedType pSuperClass = (ParameterizedType) superClass;
                Type t = pSuperClass.getActualTypeArguments()[0];
                return t;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * These getters report the values from the most recent convertFlightData call.
     */
    public double getSpendTime() {
        return spendTime;
    }

    public String getNotice() {
        return notice;
    }

    public String getApiCode() {
        return apicode;
    }
}
