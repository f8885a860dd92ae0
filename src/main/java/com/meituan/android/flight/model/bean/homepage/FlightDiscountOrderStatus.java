/*
 * Parses a JSON response into either a message string or a list of FlightBottomTip entries,
 * depending on the shape of its data member. convert checks the root is an object, records
 * spendTime and apicode into fields inherited from FlightConvertData, then branches on data and
 * returns this same filled instance.
 */
package com.meituan.android.flight.model.bean.homepage;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.reuse.retrofit.ConvertException;
import com.meituan.android.flight.retrofit.FlightConvertData;
import com.meituan.android.trafficayers.utils.NumberUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class FlightDiscountOrderStatus extends FlightConvertData<FlightDiscountOrderStatus> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String msg;
    private List<FlightBottomTip> bottomTips;

    public FlightDiscountOrderStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d414716d61667a1b52be3fd1b501916", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d414716d61667a1b52be3fd1b501916", new Class[0], Void.TYPE);
        }
    }

    public List<FlightBottomTip> getBottomTips() {
        return bottomTips;
    }

    @Override
    public FlightDiscountOrderStatus convert(JsonElement json) throws ConvertException {
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "874002f82d622ef628dceadb40a4f1f2", 4611686018427387904L, new Class[]{JsonElement.class}, FlightDiscountOrderStatus.class)) {
            return (FlightDiscountOrderStatus) PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "874002f82d622ef628dceadb40a4f1f2", new Class[]{JsonElement.class}, FlightDiscountOrderStatus.class);
        }
        // A root that is an array or primitive is rejected before any field is touched.
        if (!json.isJsonObject()) {
            throw new ConvertException("Root is not JsonObject");
        }

        JsonObject root = json.getAsJsonObject();
        // spendTime and apicode are not declared here, so they come from FlightConvertData; each
        // is set only when its key exists.
        if (root.has("spendTime")) {
            spendTime = root.get("spendTime").getAsDouble();
        }
        if (root.has("apicode")) {
            apicode = root.get("apicode").getAsString();
        }
        // Example: data {"msg":"x"} sets msg to x and leaves bottomTips null, while data as an
        // array of tip objects fills bottomTips and leaves msg null.
        if (root.has("data")) {
            JsonElement data = root.get("data");
            if (data.isJsonObject() && data.getAsJsonObject().has("msg")) {
                msg = data.getAsJsonObject().get("msg").getAsString();
            } else {
                // The anonymous TypeToken subclass keeps the generic type List<FlightBottomTip>,
                // so Gson builds tip objects rather than generic maps.
                bottomTips = new Gson().fromJson(data, new TypeToken<List<FlightBottomTip>>() {
                }.getType());

            }
        } else {
            // apicode was read above, so a response with apicode but no data reports that code in
            // the exception, with 0 given as the parse fallback.
            throw new ConvertException("Fail to get data", NumberUtils.parseInt(apicode, 0));
        }
        return this;
    }

    public String getMsg() {
        return msg;
    }
}
