/*
 * Response bean for the combined round-trip price-adjustment request, where Gson fills the per-OTA
 * item list from the JSON key otaInfo.
 */
package com.meituan.android.flight.model.bean.goback;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.reuse.retrofit.BaseResponse;

import java.util.List;

/**
 * 往返合并调价返回结果
 */
@Keep
public class FlightCombineOfGoBackOtaDetailResult extends BaseResponse<FlightCombineOfGoBackOtaDetailResult> {
    private static final String EMPTY_CODE = "10004";

    /**
     * The field can be renamed freely, but the annotation value must match the response key.
     */
    @SerializedName("otaInfo")
    private List<GoBackOtaItemInfo> otaDetailList;

    public List<GoBackOtaItemInfo> getOtaDetailList() {
        return otaDetailList;
    }
}
