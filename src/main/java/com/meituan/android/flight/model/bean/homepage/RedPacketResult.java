/*
 * Parses a JSON response holding a status, a message and a data member, with fields for separate
 * train and air RedPacket entries and an ActiveInfo. convert records status and message from the
 * root, copies both into the data object when it is one, and hands data to the inherited
 * convertData, returning that result rather than this instance. Only activeInfo has a setter;
 * train and air have getters only.
 */
package com.meituan.android.flight.model.bean.homepage;

import android.support.annotation.Keep;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.flight.reuse.retrofit.ConvertException;
import com.meituan.android.flight.retrofit.FlightConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class RedPacketResult extends FlightConvertData<RedPacketResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int status;
    private String message;
    private RedPacket train;
    private RedPacket air;
    private ActiveInfo activeInfo;

    public RedPacketResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a53fa42c2f6dc79a01793e50ab9c3e7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a53fa42c2f6dc79a01793e50ab9c3e7", new Class[0], Void.TYPE);
        }
    }

    @Override
    public RedPacketResult convert(JsonElement json) throws ConvertException {
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "ff168ca3b95299591f52737f7c74025b", 4611686018427387904L, new Class[]{JsonElement.class}, RedPacketResult.class)) {
            return (RedPacketResult) PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "ff168ca3b95299591f52737f7c74025b", new Class[]{JsonElement.class}, RedPacketResult.class);
        }
        if (!json.isJsonObject()) {
            throw new ConvertException("Root is not JsonObject");
        }
        JsonObject root = json.getAsJsonObject();
        // status stays 0 and message null when their keys are absent, and those defaults are then
        // copied into data as well.
        if (root.has("status")) {
            status = root.get("status").getAsInt();
        }
        if (root.has("message")) {
            message = root.get("message").getAsString();
        }
        if (root.has("data")) {
            JsonElement data = root.get("data");
            // addProperty replaces any status or message already inside data with the root values;
            // a data member that is an array or primitive is passed on without them.
            if (data.isJsonObject()) {
                data.getAsJsonObject().addProperty("status", status);
                data.getAsJsonObject().addProperty("message", message);
            }
            // When data exists, the result is whatever convertData returns; copying status and
            // message into data above is what carries them into that call.
            return convertData(data);
        }
        // Without data, this instance is returned with only status and message set by this call;
        // train, air and activeInfo keep whatever they held.
        return this;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public RedPacket getTrain() {
        return train;
    }

    public RedPacket getAir() {
        return air;
    }


    public ActiveInfo getActiveInfo() {
        return activeInfo;
    }

    public void setActiveInfo(ActiveInfo activeInfo) {
        this.activeInfo = activeInfo;
    }
}
