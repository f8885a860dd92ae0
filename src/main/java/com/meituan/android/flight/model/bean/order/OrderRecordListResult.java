/*
 * Parses an order's history records. convertData reads the "history" array of a JSON object into a
 * list of OrderRecord through Gson, takes the optional "otaname" string, and returns the same
 * instance. When the root is not an object or has no "history", both fields keep their earlier
 * values, so getRecordList and getOtaName can return null. Each OrderRecord is a read-only holder
 * that Gson fills from keys equal to its field names.
 */
package com.meituan.android.flight.model.bean.order;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.reuse.retrofit.BaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class OrderRecordListResult extends BaseResponse<OrderRecordListResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<OrderRecord> recordList;
    private String otaName;

    public OrderRecordListResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7fa2d2f17c462bbaffcc784852f21c39", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7fa2d2f17c462bbaffcc784852f21c39", new Class[0], Void.TYPE);
        }
    }

    @Override
    public OrderRecordListResult convertData(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "0c90f468fe87ba58adc678de26336955", 4611686018427387904L, new Class[]{JsonElement.class}, OrderRecordListResult.class)) {
            return (OrderRecordListResult) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "0c90f468fe87ba58adc678de26336955", new Class[]{JsonElement.class}, OrderRecordListResult.class);
        }

        // getAsJsonObject would throw on a non-object root, so the type check must come first.
        // Without a "history" key nothing is parsed, not even "otaname".
        if (jsonElement.isJsonObject() && jsonElement.getAsJsonObject().has("history")) {
            // The anonymous TypeToken keeps the element type OrderRecord at runtime, so Gson
            // builds OrderRecord objects rather than maps. A JSON null under "history" yields a
            // null list, not an empty one.
            recordList = new Gson().fromJson(jsonElement.getAsJsonObject().get("history"), new TypeToken<List<OrderRecord>>() {}.getType());
            JsonElement ota = jsonElement.getAsJsonObject().get("otaname");
            // A missing key and an explicit JSON null both give null. A numeric otaname such as 5
            // becomes "5".
            otaName = ota != null && !ota.isJsonNull() ? ota.getAsString() : null;
        }
        return this;
    }

    public List<OrderRecord> getRecordList() {
        return recordList;
    }

    public String getOtaName() {
        return otaName;
    }

    @Keep
    public static class OrderRecord {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String acttime;
        private String status;
        private String desc;
        private String rdurl;

        public OrderRecord() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0df07b784292cdc109220727519910d1", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0df07b784292cdc109220727519910d1", new Class[0], Void.TYPE);
            }
        }

        public String getStatus() {
            return status;
        }

        /**
         * Returns acttime under a longer name; Gson still fills it from the JSON key "acttime".
         */
        public String getActionTime() {
            return acttime;
        }

        public String getDesc() {
            return desc;
        }

        public String getRdurl() {
            return rdurl;
        }
    }
}
