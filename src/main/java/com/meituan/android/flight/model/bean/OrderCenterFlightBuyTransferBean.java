/*
 * Holds a payment-related response: a message, a PayParameterBean, and route details such as
 * depart and arrive names, city and airport codes and pinyin. It also carries a long date, inbound
 * and outbound date strings, international and flight-type flags, order and user identifiers, and
 * an optional MergePayBean. Lower-case JSON keys map to camel-case fields through @SerializedName.
 * Apart from setPay and setMergePayBean, the members only read fields.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.model.bean.twopricecheck.PayParameterBean;
import com.meituan.android.flight.reuse.retrofit.BaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class OrderCenterFlightBuyTransferBean extends BaseResponse<OrderCenterFlightBuyTransferBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String msg;
    private PayParameterBean pay;
    /**
     * Kept as a raw long; this class fixes no unit, so convert it where it is read.
     */
    private long date;
    private String depart;
    private String arrive;
    @SerializedName("departcitycode")
    private String departCityCode;
    @SerializedName("arrivecitycode")
    private String arriveCityCode;
    @SerializedName("departairportcode")
    private String departAirportCode;
    @SerializedName("arriveairportcode")
    private String arriveAirportCode;
    @SerializedName("departpinyin")
    private String departPinyin;
    @SerializedName("arrivepinyin")
    private String arrivePinyin;
    private String inboundDateString;
    private String outboundDateString;
    private boolean international;
    private int flightType;
    private String requestCode;

    private String encodeOrderId;
    private String orderIdUserForPayJumper;
    private String userName;
    /**
     * Maps the "mergePay" key and stays null when the response has none, so callers of
     * getMergePayBean must check for null.
     */
    @SerializedName("mergePay")
    private MergePayBean mergePayBean;
    /**
     * Independent of MergePayBean.yodaJumperUrl and MergePayBean.isHighRiskUser. This code never
     * keeps the two copies in step, so read the one the caller's flow fills.
     */
    private String yodaJumperUrl;
    private boolean isHighRiskUser;

    public OrderCenterFlightBuyTransferBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d886c8c966d09ca91f5ac54c889dfc02", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d886c8c966d09ca91f5ac54c889dfc02", new Class[0], Void.TYPE);
        }
    }

    public String getEncodeOrderId() {
        return encodeOrderId;
    }

    /**
     * Replaces the parsed PayParameterBean, and getPay then returns whatever was set last,
     * including null.
     */
    public void setPay(PayParameterBean pay) {
        this.pay = pay;
    }

    /**
     * Replaces the parsed merge-pay data; passing null drops it, and getMergePayBean then returns
     * null.
     */
    public void setMergePayBean(MergePayBean mergePayBean) {
        this.mergePayBean = mergePayBean;
    }

    public String getYodaJumperUrl() {
        return yodaJumperUrl;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public boolean isHighRiskUser() {
        return isHighRiskUser;
    }

    public String getOrderIdUserForPayJumper() {
        return orderIdUserForPayJumper;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isInternational() {
        return international;
    }

    public String getMsg() {
        return this.msg;
    }

    public PayParameterBean getPay() {
        return this.pay;
    }

    public long getDate() {
        return this.date;
    }

    public String getDepart() {
        return this.depart;
    }

    public String getArrive() {
        return this.arrive;
    }

    public String getDepartPinyin() {
        return this.departPinyin;
    }

    public String getArrivePinyin() {
        return this.arrivePinyin;
    }

    public String getArriveAirportCode() {
        return this.arriveAirportCode;
    }

    public String getDepartAirportCode() {
        return this.departAirportCode;
    }

    public String getDepartCityCode() {
        return this.departCityCode;
    }

    public String getArriveCityCode() {
        return this.arriveCityCode;
    }

    public String getInboundDateString() {
        return inboundDateString;
    }

    public String getOutboundDateString() {
        return outboundDateString;
    }

    public int getFlightType() {
        return flightType;
    }

    public MergePayBean getMergePayBean() {
        return mergePayBean;
    }
}
