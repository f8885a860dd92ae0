/*
 * Holds the server's answer to an international flight price check: a status code and message, the
 * seat limit, recent passengers and contacts, invoice and delivery data, insurance, purchase ids
 * and a nested INTLPriceDetail. Price and departure-date accessors read through priceDetail's
 * forward part (and backward part for the return date) and give 0 when priceDetail is null.
 * isSuccess accepts "10000" or CHANGE_PRICE_CODE, while createErrorResult builds a local failing
 * result. The invoice-post checks apply one shared 3-or-4 rule to invoiceType for the outbound leg
 * and to combineInvoiceType for the return leg.
 */
package com.meituan.android.flight.model.bean.international;

import android.content.Context;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.TextImageBean;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.flight.model.bean.pricecheck.Reimbursement;
import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.hotel.android.compat.bean.AddressBean;

import java.util.Arrays;
import java.util.List;

@Keep
public class INTLPriceCheckResult {

    public static final String SERVER_ERROR_CODE = "-10001";
    public static final String RESEARCH_CODE = "-10002";
    public static final String CHANGE_PRICE_CODE = "-10003";
    public static final String KNOW_CODE = "-10004";
    public static final String STILL_GO_PAY = "-10005";

    private int adultPrice;                 //成人售价 不包含额外服务
    private int maxSeats;                   //最大剩余票数
    private int newUser; // 新客标识
    private int reqPhone;// 取票方式 1=需要配送

    /**
     * Gson fills this list from the JSON key "deliveryAddress", not from a key named address.
     */
    @SerializedName("deliveryAddress")
    private List<AddressBean> address;
    private String tips;
    private INTLPriceDetail priceDetail;
    @ConvertField(source = "apiCode")
    private String apiCode;
    @ConvertField(source = "msg")
    private String msg;
    private List<ContactInfo> lastestContacts;
    private List<PlanePassengerData> lastestPassengers;
    private Reimbursement invoice;
    private List<INTLInsurance> insurances;
    private String purchaseId;

    private CheckResult.ExpressInfo expressInfo;
    private String underUrl;
    private String invoiceTip;
    private int invoiceType;
    private List<TextImageBean> guaranteeInfo;
    private List<Desc.Link> termsOfServices;
    public boolean isReal = false;

    private PriceChangeStatus priceChangeStatus;

    private int combineType;
    private String combineInvoiceTip;
    private int combineInvoiceType;

    private INTLHotelCouponInfo hotelCouponInfo;    //酒店优惠信息

    private String backPurchaseId;         //联程购买id
    private String combinePurchaseId;      //联程/往返购买id

    public INTLPriceCheckResult() {
    }

    public List<TextImageBean> getGuaranteeInfo() {
        return guaranteeInfo;
    }

    public INTLHotelCouponInfo getHotelCouponInfo() {
        return hotelCouponInfo;
    }

    public List<Desc.Link> getTermsOfServices() {
        return termsOfServices;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public String getInvoiceTip() {
        return invoiceTip;
    }

    public boolean isReqPhone() {
        return reqPhone == 1;
    }

    public boolean isSuccess() {
        // A CHANGE_PRICE_CODE response also counts as success, so isSuccess alone cannot tell it
        // from "10000"; compare getApiCode for that. The constants are the receivers of equals, so
        // a null apiCode simply yields false.
        return "10000".equals(apiCode) || CHANGE_PRICE_CODE.equals(apiCode);
    }

    public List<PlanePassengerData> getLastestPassengers() {
        return lastestPassengers;
    }

    public long getForwardDepartLongDate() {
        // Gives the outbound departure date as epoch milliseconds via DateUtils.parseDate, or 0
        // without priceDetail; only priceDetail is null-checked here, while the backward variant
        // also checks backwardFlights.
        return priceDetail != null ? DateUtils.parseDate(priceDetail.getForwardFlights().getDepartDate()).getTime() : 0;
    }

    public int getMaxSeats() {
        // A zero or negative value, including the default 0 when the field is absent, becomes 10;
        // a value of 3 is returned as 3.
        return maxSeats <= 0 ? 10 : maxSeats;
    }

    public List<ContactInfo> getLastestContacts() {
        return lastestContacts;
    }

    public long getBackwardDepartLongDate() {
        // Both priceDetail and backwardFlights must be present, so a result without return flights
        // yields 0.
        return priceDetail != null && priceDetail.getBackwardFlights() != null ? DateUtils.parseDate(priceDetail.getBackwardFlights().getDepartDate()).getTime() : 0;
    }

    public INTLPriceDetail getPriceDetail() {
        return priceDetail;
    }

    public List<INTLInsurance> getInsurances() {
        return insurances;
    }

    public String getTips() {
        return tips;
    }

    public List<AddressBean> getAddress() {
        return address;
    }

    public Reimbursement getInvoice() {
        return invoice;
    }

    public boolean isGoBack() {
        return priceDetail != null && priceDetail.isGoBack();
    }

    /**
     * These price and tax accessors all read the forward leg's OTA price info rather than the
     * adultPrice field, and each returns 0 when priceDetail is null.
     */
    public int getAdultPrice() {
        return priceDetail != null ? priceDetail.getForwardOta().getPrice() : 0;
    }

    public int getAdultHasProfitPrice() {
        return priceDetail != null ? priceDetail.getForwardOta().getPriceNoTaxNoInsurance() : 0;
    }

    public int getChildPrice() {
        return priceDetail != null ? priceDetail.getForwardOta().getChildPrice() : 0;
    }

    public int getChildHasProfitPrice() {
        return priceDetail != null ? priceDetail.getForwardOta().getChildPriceNoTaxNoInsurance() : 0;
    }

    public int getAdultTax() {
        return priceDetail != null ? priceDetail.getForwardOta().getTax() : 0;
    }

    public int getChildTax() {
        return priceDetail != null ? priceDetail.getForwardOta().getChildTax() : 0;
    }

    public boolean isAdultPriceEq() {
        // True when there is no priceDetail; otherwise compares the full adult price with its
        // no-tax-no-insurance price, e.g. 1200 and 1200 gives true, 1200 and 1000 gives false.
        return priceDetail == null || getAdultPrice() == getAdultHasProfitPrice();
    }

    public boolean isChildPriceEq() {
        return priceDetail == null || getChildPrice() == getChildHasProfitPrice();
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(final String msg) {
        this.msg = msg;
    }

    public void setApiCode(final String apiCode) {
        this.apiCode = apiCode;
    }

    public static INTLPriceCheckResult createErrorResult(Context context) {
        // The context must be non-null because its string resource is read below.
        INTLPriceCheckResult errorResult = new INTLPriceCheckResult();
        // Only apiCode and msg are set, so isSuccess returns false and every other field keeps its
        // default (null or 0).
        errorResult.setApiCode("90002");
        errorResult.setMsg(context.getString(R.string.trip_flight_pay_bank_check_exception));
        return errorResult;
    }

    public String getApiCode() {
        return apiCode;
    }

    public String getUnderUrl() {
        return underUrl;
    }

    public String getBackPurchaseId() {
        return backPurchaseId;
    }

    public void setBackPurchaseId(final String backPurchaseId) {
        this.backPurchaseId = backPurchaseId;
    }

    public String getCombinePurchaseId() {
        return combinePurchaseId;
    }

    public void setCombinePurchaseId(final String combinePurchaseId) {
        this.combinePurchaseId = combinePurchaseId;
    }

    public int getCombineInvoiceType() {
        return combineInvoiceType;
    }

    public void setCombineInvoiceType(final int combineInvoiceType) {
        this.combineInvoiceType = combineInvoiceType;
    }

    public String getCombineInvoiceTip() {
        return combineInvoiceTip;
    }

    public void setCombineInvoiceTip(final String combineInvoiceTip) {
        this.combineInvoiceTip = combineInvoiceTip;
    }

    public int getCombineType() {
        return combineType;
    }

    public void setCombineType(final int combineType) {
        this.combineType = combineType;
    }

    public boolean isCombineType() {
        // Only the value 1 counts; any other combineType, including the default 0, gives false.
        return combineType == 1;
    }

    /**
     * 当前仅当去程、回程返回 invoiceType 为 3、4时才能支持邮递报销单
     */
    public boolean isGoBackBothSupportPost() {
        // Both legs must qualify, e.g. invoiceType 3 with combineInvoiceType 0 gives false.
        return isItinerarySupportPost(invoiceType) && isItinerarySupportPost(combineInvoiceType);
    }

    private boolean isItinerarySupportPost(final int itineraryInvoiceType) {
        // Arrays.asList boxes 3 and 4 into Integers and contains matches the boxed argument with
        // equals; a new list is built on every call.
        return Arrays.asList(3, 4).contains(itineraryInvoiceType); // 3、4 表示可寄送报销凭证
    }

    public boolean isGoItinerarySupportPost() {
        // The outbound leg is judged by invoiceType alone.
        return isItinerarySupportPost(invoiceType);
    }

    public boolean isBackItinerarySupportPost() {
        // The return leg is judged by combineInvoiceType alone.
        return isItinerarySupportPost(combineInvoiceType);
    }
}
