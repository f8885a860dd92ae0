/*
 * Turns a JSON response into a list of tracking entries. convert is the entry point: it rejects a
 * non-object root, copies spendTime and apicode into the inherited fields, then reads "data" in
 * one of two ways. A data object that carries "msg" goes through the code check and convertData.
 * Any other data value is parsed by Gson straight into expressDetailItems. Afterwards
 * hasDetailItem and getExpressDetailItems read the parsed list, while trackingNo and supplier
 * change only through their setters, because convert does not assign them itself.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.reuse.retrofit.BaseResponse;
import com.meituan.android.flight.reuse.retrofit.ConvertException;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.NumberUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

@Keep
public class ExpressDetailResult extends BaseResponse<ExpressDetailResult> implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<ExpressDetailItem> expressDetailItems;
    private String msg;
    private String trackingNo;
    private String supplier;

    public ExpressDetailResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56eea82ec281691d6b3d336a4c207943", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56eea82ec281691d6b3d336a4c207943", new Class[0], Void.TYPE);
        }
    }

    /**
     * Null until convert parses a list from the data value.
     */
    public List<ExpressDetailItem> getExpressDetailItems() {
        return this.expressDetailItems;
    }

    @Override
    public ExpressDetailResult convert(JsonElement jsonElement) throws ConvertException {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "71b1ece7f1c730348a6038f470530402", 4611686018427387904L, new Class[]{JsonElement.class}, ExpressDetailResult.class)) {
            return (ExpressDetailResult) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "71b1ece7f1c730348a6038f470530402", new Class[]{JsonElement.class}, ExpressDetailResult.class);
        }
        // A root that is not an object is rejected before any field is read.
        if (!jsonElement.isJsonObject()) {
            throw new ConvertException("Root is not JsonObject");
        }
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        // spendTime and apicode are optional; an absent key leaves the inherited field as it was.
        if (jsonObject.has("spendTime")) {
            spendTime = jsonObject.get("spendTime").getAsDouble();
        }
        if (jsonObject.has("apicode")) {
            apicode = jsonObject.get("apicode").getAsString();
        }
        if (jsonObject.has("data")) {
            JsonElement detailJsonElement = jsonObject.get("data");
            // Only an object with a msg key takes this branch, and its msg is stored even when the
            // code check below then throws.
            if (detailJsonElement.isJsonObject() && detailJsonElement.getAsJsonObject().has("msg")) {
                msg = detailJsonElement.getAsJsonObject().get("msg").getAsString();
                // With a null apicode this branch does nothing more, and the method returns this
                // with msg set and no items.
                if (apicode != null) {
                    if (!isCodeValid(apicode)) {
                        // The exception carries the msg text, the apicode parsed as an int with 0
                        // passed as the fallback, and the whole raw response string.
                        throw new ConvertException(detailJsonElement.getAsJsonObject().get("msg").getAsString(), NumberUtils.parseInt(apicode, 0), jsonElement.toString());
                    }
                    return convertData(detailJsonElement);
                }
            } else {
                // Any other data value is mapped by Gson into the item list, for example an array
                // of objects with ftime, context and time keys; the anonymous TypeToken subclass
                // keeps the generic List<ExpressDetailItem> type available at runtime.
                expressDetailItems = new Gson().fromJson(detailJsonElement, new TypeToken<List<ExpressDetailItem>>() {
                    public ChangeQuickRedirect changeQuickRedirect;
                }.getType());
            }
        } else {
            // A response with no data key always fails, with the parsed apicode as the error code.
            throw new ConvertException("Fail to get data", NumberUtils.parseInt(apicode, 0));
        }
        return this;
    }

    public boolean hasDetailItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc548a4ef7cef033e188d4924dead1b7", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc548a4ef7cef033e188d4924dead1b7", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Reports whether the parsed list has entries, leaving the null and empty checks to
        // CollectionUtils2.
        return !CollectionUtils2.isEmpty(this.expressDetailItems);
    }

    public String getMsg() {
        return msg;
    }

    @Keep
    public static class ExpressDetailItem implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String ftime;
        private String context;
        private String time;

        public ExpressDetailItem() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b59472739b3aab328dd8c54b4e4f5b5", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b59472739b3aab328dd8c54b4e4f5b5", new Class[0], Void.TYPE);
            }
        }

        public String getTime() {
            return time;
        }

        public String getFtime() {
            return ftime;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }
    }

    public String getTrackingNo() {
        return trackingNo;
    }

    public void setTrackingNo(String trackingNo) {
        this.trackingNo = trackingNo;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }
}
