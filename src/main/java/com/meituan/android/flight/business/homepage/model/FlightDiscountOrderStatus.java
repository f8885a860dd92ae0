/*
 * Turns a raw JSON response into this object and returns the same instance. It copies the
 * spendTime and apicode fields inherited from BaseResponse. It then reads the "data" element
 * either as a single message string or as a list of FlightBottomTip entries. Callers should check
 * getMsg before getBottomTips, because a single convert call fills only one of them.
 */
package com.meituan.android.flight.business.homepage.model;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.reuse.retrofit.BaseResponse;
import com.meituan.android.flight.reuse.retrofit.ConvertException;
import com.meituan.android.trafficayers.utils.NumberUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Description: 请求的订单Status model
 */
@Keep
public class FlightDiscountOrderStatus extends BaseResponse<FlightDiscountOrderStatus> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled only when "data" is not an object carrying "msg"; otherwise it stays null.
     */
    private List<FlightBottomTip> bottomTips;
    /**
     * Filled only when "data" is an object with a "msg" key; null in the bottom-tip case.
     */
    private String msg;


    public FlightDiscountOrderStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af438cad4b85dea671fa68a6ebe50073", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af438cad4b85dea671fa68a6ebe50073", new Class[0], Void.TYPE);
        }
    }

    public List<FlightBottomTip> getBottomTips() {
        return bottomTips;
    }

    @Override
    public FlightDiscountOrderStatus convert(JsonElement root) throws ConvertException {
        if (PatchProxy.isSupport(new Object[]{root}, this, changeQuickRedirect, false, "843c8b04da028cfc55788fdfc4484a26", 4611686018427387904L, new Class[]{JsonElement.class}, FlightDiscountOrderStatus.class)) {
            return (FlightDiscountOrderStatus) PatchProxy.accessDispatch(new Object[]{root}, this, changeQuickRedirect, false, "843c8b04da028cfc55788fdfc4484a26", new Class[]{JsonElement.class}, FlightDiscountOrderStatus.class);
        }
        // Anything other than an object at the root, such as an array or primitive, is rejected
        // before any field is touched.
        if (!root.isJsonObject()) {
            throw new ConvertException("Root is not JsonObject");
        }
        JsonObject rootObj = root.getAsJsonObject();
        // Missing keys leave the inherited spendTime and apicode at their previous values, so
        // apicode may still be null when the error below is built.
        if (rootObj.has("spendTime")) {
            spendTime = rootObj.get("spendTime").getAsDouble();
        }
        if (rootObj.has("apicode")) {
            apicode = rootObj.get("apicode").getAsString();
        }
        // A response without "data" becomes a ConvertException carrying apicode as an int, with 0
        // passed as the fallback for an absent or non-numeric code.
        if (!rootObj.has("data")) {
            throw new ConvertException("Fail to get data", NumberUtils.parseInt(apicode, 0));
        }
        JsonElement dataElem = rootObj.get("data");
        // For example, {"data":{"msg":"x"}} sets msg to "x", while
        // {"data":[{"iconId":1,"desc":"a"}]} parses into a one-element bottomTips list.
        if (dataElem.isJsonObject() && dataElem.getAsJsonObject().has("msg")) {
            msg = dataElem.getAsJsonObject().get("msg").getAsString();
        } else {
            // The anonymous TypeToken subclass keeps the generic List<FlightBottomTip> type so
            // Gson builds FlightBottomTip elements instead of untyped maps.
            bottomTips = new Gson().fromJson(dataElem, new TypeToken<List<FlightBottomTip>>() {
            }.getType());
        }
        return this;
    }


    public String getMsg() {
        return msg;
    }
}
