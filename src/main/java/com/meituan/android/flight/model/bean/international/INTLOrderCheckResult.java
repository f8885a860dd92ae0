/*
 * Response of an international order check: message and code, order id, order status, PNR code,
 * price change status and payment parameters, all read through getters.
 */
package com.meituan.android.flight.model.bean.international;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.twopricecheck.PayParameterBean;
import com.meituan.android.trafficayers.network.ConvertField;

@Keep
public class INTLOrderCheckResult {

    public INTLOrderCheckResult() {
    }

    @ConvertField(source = "msg")
    private String msg;

    @ConvertField(source = "apiCode")
    private String apiCode;

    private String flightOrderId;

    private int orderStatus;
    private String pnrCode;
    private PriceChangeStatus priceChange;

    private PayParameterBean pay;

    public String getApiCode() {
        return apiCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getFlightOrderId() {
        return flightOrderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getPnrCode() {
        return pnrCode;
    }

    public PriceChangeStatus getPriceChange() {
        return priceChange;
    }

    public PayParameterBean getPay() {
        return pay;
    }

    /**
     * 是否是 成功的返回值
     */
    public boolean isSuccess() {
        // Counts two codes as success, "10000" and "-10003", compared as exact strings; a null
        // apiCode is not success.
        return "10000".equals(apiCode) || "-10003".equals(apiCode);
    }
}
