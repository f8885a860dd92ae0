/*
 * Converts a raw JSON response into a cancel outcome. convert requires an object root, sets
 * success when its apicode equals "10000", and returns this same instance. So isSuccess only means
 * something after convert has run, and a non-object root ends in ConvertException.
 */
package com.meituan.android.flight.model.bean.order;

import android.support.annotation.Keep;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.flight.retrofit.ConvertData;
import com.meituan.android.flight.reuse.retrofit.ConvertException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class OrderCancelResult implements ConvertData<OrderCancelResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts false, and convert sets it only when apicode is present. A response without apicode
     * keeps the previous value.
     */
    private boolean success;

    public OrderCancelResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c11794dab2dbdb429103fd96013d76f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c11794dab2dbdb429103fd96013d76f", new Class[0], Void.TYPE);
        }
    }

    @Override
    public OrderCancelResult convert(JsonElement data) throws ConvertException {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "a8a50bc95a466b3cddf1b52e94085772", 4611686018427387904L, new Class[]{JsonElement.class}, OrderCancelResult.class)) {
            return (OrderCancelResult) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "a8a50bc95a466b3cddf1b52e94085772", new Class[]{JsonElement.class}, OrderCancelResult.class);
        }
        // Arrays, primitives and JsonNull are rejected with ConvertException before any field is
        // read. A null data reference fails on this call with NullPointerException instead.
        if (!data.isJsonObject()) {
            throw new ConvertException("Root is not JsonObject");
        }
        if(data.isJsonObject()) {
            JsonObject obj = data.getAsJsonObject();
            if(obj.has("apicode")) {
                // getAsString also accepts a numeric apicode, so the integer 10000 and the string
                // "10000" both give true. A JSON null or an object value under apicode makes Gson
                // throw rather than give false.
                success = "10000".equals(obj.get("apicode").getAsString());
            }
        }
        return this;
    }

    public boolean isSuccess() {
        return success;
    }
}
