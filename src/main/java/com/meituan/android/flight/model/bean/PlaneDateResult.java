/*
 * Response model for the flight price calendar, holding the current presale year, the outbound and
 * return date lists, and holiday descriptions keyed by a string. It can be filled by Gson through
 * the @SerializedName fields, or through convert, which reads the same keys from a JsonElement
 * into this instance.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.common.utils.DebugLog;
import com.meituan.android.flight.model.PlaneDate;
import com.meituan.android.flight.retrofit.ConvertData;
import com.meituan.android.flight.reuse.retrofit.ConvertException;

import java.util.HashMap;
import java.util.List;

@Keep
public class PlaneDateResult implements ConvertData<PlaneDateResult> {

    /**
     * 当前使用机票预售年限
     */
    @SerializedName("currentyear")
    private int currentYear;
    /**
     * 去程机票日历价格
     */
    @SerializedName("go")
    private List<PlaneDate> goList;
    /**
     * 返程机票日历价格
     */
    @SerializedName("back")
    private List<PlaneDate> backList;
    /**
     * 机票节假日描述
     */
    @SerializedName("holiday")
    private HashMap<String, HolidayDesc> dayHolidayMap;

    @Keep
    public class HolidayDesc {
        public String desc;
    }

    public List<PlaneDate> getGoList() {
        return goList;
    }

    public void setGoList(List<PlaneDate> goList) {
        this.goList = goList;
    }

    public List<PlaneDate> getBackList() {
        return backList;
    }

    public void setBackList(List<PlaneDate> backList) {
        this.backList = backList;
    }

    public HashMap<String, HolidayDesc> getDayHolidayMap() {
        return dayHolidayMap;
    }

    public void setDayHolidayMap(HashMap<String, HolidayDesc> dayHolidayMap) {
        this.dayHolidayMap = dayHolidayMap;
    }

    public int getCurrentYear() {
        return currentYear;
    }

    @Override
    public PlaneDateResult convert(JsonElement jsonElement) throws ConvertException {
        // A root that is not an object is rejected before any field is assigned.
        if (!jsonElement.isJsonObject()) {
            throw new ConvertException("Root is not JsonObject");
        }
        try {
            JsonObject obj = jsonElement.getAsJsonObject();
            // Unlike the other keys, currentyear has to be present: get returns null for a missing
            // key, and getAsInt would then throw outside the JsonSyntaxException catch.
            currentYear = obj.get("currentyear").getAsInt();
            Gson gson = new Gson();
            final JsonElement goJson = obj.get("go");
            // The TypeToken keeps the generic element type. For a missing "go" key, fromJson gets
            // a null element and returns null, leaving goList null.
            this.goList = gson.fromJson(goJson, new TypeToken<List<PlaneDate>>() {
            }.getType());
            final JsonElement backJson = obj.get("back");
            this.backList = gson.fromJson(backJson, new TypeToken<List<PlaneDate>>() {
            }.getType());
            final JsonElement holidayJson = obj.get("holiday");
            this.dayHolidayMap = gson.fromJson(holidayJson, new TypeToken<HashMap<String, HolidayDesc>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            DebugLog.logException(e);
            // Syntax errors are logged and rethrown as ConvertException; fields assigned before
            // the error keep their new values.
            throw new ConvertException("this Json is not valid");
        }
        // convert fills this same instance and returns it rather than creating a new object.
        return this;
    }
}
