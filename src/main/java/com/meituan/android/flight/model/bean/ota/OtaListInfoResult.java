/*
 * Turns a raw JSON response into an OTA list result. convert copies header keys onto this object,
 * then either hands a "data" object carrying "msg" to the inherited convertData or parses "data"
 * as a list of OtaDetail. Header fields are written before the "data" checks, so a thrown
 * ConvertException can leave them already set on this instance. createErrorResult builds an
 * otherwise empty result that carries only the error code.
 */
package com.meituan.android.flight.model.bean.ota;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.model.bean.Stop;
import com.meituan.android.flight.reuse.retrofit.BaseResponse;
import com.meituan.android.flight.reuse.retrofit.ConvertException;
import com.meituan.android.trafficayers.utils.NumberUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class OtaListInfoResult extends BaseResponse<OtaListInfoResult> {
    private List<Stop> stops;
    private OtaListInfo otaListInfo;
    private String planeTypeInfo;
    @SerializedName("banner_info")
    private OtaBannerInfo otaBannerInfo;
    public static ChangeQuickRedirect changeQuickRedirect;

    public OtaListInfoResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80ca42e1f016139b0e57970463a72ffc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80ca42e1f016139b0e57970463a72ffc", new Class[0], Void.TYPE);
        }
    }

    @Override
    public OtaListInfoResult convert(JsonElement jsonElement) throws ConvertException {
        String asString;
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "e7250668c25fedefab856c852d94cfcf", 4611686018427387904L, new Class[]{JsonElement.class}, OtaListInfoResult.class)) {
            return (OtaListInfoResult) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "e7250668c25fedefab856c852d94cfcf", new Class[]{JsonElement.class}, OtaListInfoResult.class);
        } else if (!jsonElement.isJsonObject()) {
            throw new ConvertException("Root is not JsonObject");
        } else {
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            if (asJsonObject.has("apicode")) {
                asString = asJsonObject.get("apicode").getAsString();
            } else {
                asString = null;
            }
            if (asJsonObject.has("spendTime")) {
                // spendTime and notice are inherited fields; getAsDouble and getAsString throw if
                // the values cannot be read as those types.
                this.spendTime = asJsonObject.get("spendTime").getAsDouble();
            }
            if (asJsonObject.has("notice")) {
                this.notice = asJsonObject.get("notice").getAsString();
            }
            if (asJsonObject.has("banner_info")) {
                // The anonymous TypeToken subclass keeps the generic type so Gson knows the
                // target; here it is the plain OtaBannerInfo type.
                this.otaBannerInfo = (OtaBannerInfo) new Gson().fromJson(asJsonObject.get("banner_info"), new TypeToken<OtaBannerInfo>() {
                    public ChangeQuickRedirect changeQuickRedirect;
                }.getType());
            }
            // "flightinfo" is used only when it is a JSON object; any other shape is skipped
            // silently, leaving stops and planeTypeInfo null.
            if (asJsonObject.has("flightinfo") && asJsonObject.get("flightinfo").isJsonObject()) {
                JsonObject asJsonObject2 = asJsonObject.get("flightinfo").getAsJsonObject();
                if (asJsonObject2.has("stops")) {
                    this.stops = (List) new Gson().fromJson(asJsonObject2.get("stops"), new TypeToken<List<Stop>>() {
                        public ChangeQuickRedirect changeQuickRedirect;
                    }.getType());
                }
                if (asJsonObject2.has("planeTypeInfo")) {
                    this.planeTypeInfo = asJsonObject2.get("planeTypeInfo").getAsString();
                }
            }
            if (!asJsonObject.has("data")) {
                // The exception code comes from NumberUtils.parseInt(apicode, 0) and may be built
                // from a null apicode.
                throw new ConvertException("Fail to get data", NumberUtils.parseInt(asString, 0));
            }
            JsonElement jsonElement3 = asJsonObject.get("data");
            // A "data" object with "msg" is treated as a message response rather than a list; a
            // "data" object without "msg" falls through to the list parse below.
            if (jsonElement3.isJsonObject() && jsonElement3.getAsJsonObject().has("msg")) {
                // Only a non-null apicode that isCodeValid accepts lets the message through;
                // otherwise the "msg" text becomes the exception message.
                if (asString == null || !isCodeValid(asString)) {
                    throw new ConvertException(jsonElement3.getAsJsonObject().get("msg").getAsString(), NumberUtils.parseInt(asString, 0));
                }
                // apicode is copied into the data object so convertData sees it next to "msg". The
                // method then returns whatever convertData builds instead of this.
                jsonElement3.getAsJsonObject().addProperty("apicode", asString);
                return convertData(jsonElement3);
            }
            // Parsed from the whole root, not from "data", so token comes from a root-level
            // "token" key. Example: {"token":"t","data":[…]} gives token "t", with the details set
            // just below.
            this.otaListInfo = new Gson().fromJson(jsonElement, OtaListInfo.class);
            // Gson parses "data" as an array of OtaDetail; a JSON null here gives a null list,
            // which is stored as is.
            List list = (List) new Gson().fromJson(jsonElement3, new TypeToken<List<OtaDetail>>() {
                public ChangeQuickRedirect changeQuickRedirect;
            }.getType());
            // Replaces any otaDetailList Gson may have filled from the root, so the list always
            // reflects "data".
            this.otaListInfo.setOtaDetailList(list);
            return this;
        }
    }

    public OtaListInfo getOtaListInfo() {
        return this.otaListInfo;
    }

    public List<Stop> getStops() {
        return this.stops;
    }

    public String getPlaneTypeInfo() {
        return this.planeTypeInfo;
    }

    public OtaBannerInfo getOtaBannerInfo() {
        return this.otaBannerInfo;
    }

    /**
     * Builds a blank result whose apicode carries the error's code only for a ConvertException;
     * any other Throwable leaves apicode null. All other fields stay unset.
     */
    public static OtaListInfoResult createErrorResult(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, null, changeQuickRedirect, true, "cf3c75b59a1ae1d2c733b86a8b862b86", 4611686018427387904L, new Class[]{Throwable.class}, OtaListInfoResult.class)) {
            return (OtaListInfoResult) PatchProxy.accessDispatch(new Object[]{error}, null, changeQuickRedirect, true, "cf3c75b59a1ae1d2c733b86a8b862b86", new Class[]{Throwable.class}, OtaListInfoResult.class);
        }
        OtaListInfoResult otaListInfoResult = new OtaListInfoResult();
        otaListInfoResult.apicode = null;
        if (error instanceof ConvertException) {
            // Example: a ConvertException with code 500 yields apicode "500".
            otaListInfoResult.apicode = String.valueOf(((ConvertException) error).code);
        }
        return otaListInfoResult;
    }
}
