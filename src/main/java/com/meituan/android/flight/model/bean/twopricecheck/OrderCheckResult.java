package com.meituan.android.flight.model.bean.twopricecheck;

import android.support.annotation.Keep;

import com.meituan.android.flight.reuse.retrofit.BaseResponse;

/**
 * The answer to an order submission (the second price check): the order ids created, what the
 * cashier needs (pay), and, when the price changed (apicode 50001), the message to show. A
 * high-risk user is sent through verification (yodaJumperUrl) before paying.
 */
@Keep
public class OrderCheckResult extends BaseResponse<OrderCheckResult> {
    private String msg;
    private String orderid;
    private String transOrderid;
    private String flightOrderId;
    private String encodeOrderId;
    private String forwrdOrderId;
    private String bacwardOrderId;
    private String insuranceorderId;
    private PayParameterBean pay;
    private boolean highRiskUser;
    private String yodaJumperUrl;
    private String applyId;
    private String userName;
    private String requestCode;
    private String pjProduct;
    private String roundByDoubleSingle;
    private String allowSameItinerary;

    public String getMsg() {
        return msg;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getTransOrderid() {
        return transOrderid;
    }

    public String getFlightOrderId() {
        return flightOrderId;
    }

    public String getEncodeOrderId() {
        return encodeOrderId;
    }

    public String getForwrdOrderId() {
        return forwrdOrderId;
    }

    public String getBacwardOrderId() {
        return bacwardOrderId;
    }

    public String getInsuranceorderId() {
        return insuranceorderId;
    }

    public PayParameterBean getPay() {
        return pay;
    }

    public boolean isHighRiskUser() {
        return highRiskUser;
    }

    public String getYodaJumperUrl() {
        return yodaJumperUrl;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getUserName() {
        return userName;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public String getPjProduct() {
        return pjProduct;
    }

    public String getRoundByDoubleSingle() {
        return roundByDoubleSingle;
    }

    public String getAllowSameItinerary() {
        return allowSameItinerary;
    }
}
