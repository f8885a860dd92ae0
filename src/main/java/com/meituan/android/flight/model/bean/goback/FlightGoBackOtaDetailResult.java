/*
 * Parses the round-trip, non-combined price-adjustment response. convertFlightData first pulls the
 * forward and backward flight objects from the root JSON, then defers to the base conversion and
 * copies both onto whatever object that returns. convertData turns the data element into the list
 * of OtaDetailInfo, or yields null for the empty-result code.
 */
package com.meituan.android.flight.model.bean.goback;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.model.bean.ota.OtaDetail;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.reuse.retrofit.BaseResponse;
import com.meituan.android.flight.reuse.retrofit.ConvertException;

import java.util.List;

/**
 * Desc: 往返非联调调价bean
 */
@Keep
public class FlightGoBackOtaDetailResult extends BaseResponse<FlightGoBackOtaDetailResult> {

    /**
     * Response code that means no price details; convertData returns null for it, so callers get a
     * null result rather than an empty list.
     */
    private static final String EMPTY_CODE = "10004";

    private List<OtaDetailInfo> otaDetailList;

    private OtaFlightInfo goOtaFlightInfo;

    private OtaFlightInfo backOtaFlightInfo;

    /**
     * 获取价格详情
     */
    public List<OtaDetailInfo> getOtaDetailList() {
        return otaDetailList;
    }

    /**
     * 去程信息
     */
    public OtaFlightInfo getGoOtaFlightInfo() {
        return goOtaFlightInfo;
    }

    /**
     * 返程信息
     */
    public OtaFlightInfo getBackOtaFlightInfo() {
        return backOtaFlightInfo;
    }

    @Override
    public FlightGoBackOtaDetailResult convertFlightData(JsonElement rootElement) throws ConvertException {
        if (rootElement.isJsonObject()) {
            JsonObject objectRoot = rootElement.getAsJsonObject();
            // A key that is missing or not an object leaves the matching field null instead of
            // failing.
            if (objectRoot.has("forward") && objectRoot.get("forward").isJsonObject()) {
                goOtaFlightInfo = new Gson().fromJson(objectRoot.get("forward"), OtaFlightInfo.class);
            }
            if (objectRoot.has("backward") && objectRoot.get("backward").isJsonObject()) {
                backOtaFlightInfo = new Gson().fromJson(objectRoot.get("backward"), OtaFlightInfo.class);
            }

            FlightGoBackOtaDetailResult result = super.convertFlightData(rootElement);
            if (result != null) {
                // Copied explicitly because the returned object need not be this instance; when
                // the result is null, the parsed flight info is dropped.
                result.goOtaFlightInfo = goOtaFlightInfo;
                result.backOtaFlightInfo = backOtaFlightInfo;

            }
            return result;
        } else {
            throw new ConvertException("Root is not JsonObject");
        }
    }

    @Override
    public FlightGoBackOtaDetailResult convertData(JsonElement dataElement) {
        if (EMPTY_CODE.equals(apicode)) {
            return null;
        }

        // The data element must be a JSON array for this type token, and each element carries its
        // own forward and backward OtaDetail.
        otaDetailList = new Gson().fromJson(dataElement, new TypeToken<List<OtaDetailInfo>>() {
        }.getType());

        return this;
    }

    /**
     * 往返调价信息，包括去程信息和返程信息
     */
    @Keep
    public static class OtaDetailInfo extends OtaDetail {
        private OtaDetail forward;
        private OtaDetail backward;

        public OtaDetail getForward() {
            return forward;
        }

        public OtaDetail getBackward() {
            return backward;
        }
    }
}
