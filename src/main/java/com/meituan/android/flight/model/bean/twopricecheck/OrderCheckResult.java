/*
 * Holds the fields of the submission answer, each read through a getter; pay alone has a setter,
 * so it can be replaced after the answer is built. The static helpers work the other way. A page
 * fills a ContentParams, and buildContent or buildMilitaryContent turns it into the content JSON
 * string. Both go through buildJson, and the military one adds two keys after it. The helpers keep
 * no state and share nothing between calls.
 */
package com.meituan.android.flight.model.bean.twopricecheck;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meituan.android.flight.model.bean.PassengerInsuranceInfo;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.military.MilitarySubmitAddressResult;
import com.meituan.android.flight.model.bean.military.MilitarySubmitOrderBean;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.flight.model.bean.pricecheck.MemberInfo;
import com.meituan.android.flight.model.bean.pricecheck.Reimbursement;
import com.meituan.android.flight.model.bean.pricecheck.XInsResult;
import com.meituan.android.flight.reuse.retrofit.BaseResponse;
import com.meituan.hotel.android.compat.bean.AddressBean;

import java.util.ArrayList;
import java.util.List;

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
    private String orderIdUserForPayJumper;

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

    public void setPay(PayParameterBean pay) {
        this.pay = pay;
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

    public String getOrderIdUserForPayJumper() {
        return orderIdUserForPayJumper;
    }

    /** What an order submission sends, gathered by the submit page (or the military one). */
    public static class ContentParams {
        /**
         * Only its sid is sent. A null checkResult sends sessid as JSON null rather than failing.
         */
        public CheckResult checkResult;
        /**
         * May be null; buildPassenger turns that into an empty list before it is sent.
         */
        public List<PlanePassengerData> selectedPassenger;
        public List<PassengerInsuranceInfo> passengerInsuranceInfoList;
        public String linkName;
        public String linkPhone;
        public String flightDate;
        /**
         * Sent as a number beside the strings flightDate and backDate, each as the page set it.
         */
        public long departDate;
        public String backDate;
        /** Delivery of the reimbursement papers: sent when needPost. */
        public boolean needPost;
        /**
         * This field and the ones down to voucherType reach the content only when needPost is
         * true.
         */
        public AddressBean address;
        public Reimbursement reimbursement;
        public String mergedOrderId;
        public int deliveryType;
        public String email;
        public String deliveryDate;
        public int voucherType;
        /**
         * Unlike the delivery fields, this is sent whatever needPost is.
         */
        public int expressPrice;
        /**
         * Only each entry's insurance type is sent, in list order, under insurances.
         */
        public List<XInsResult> xInsResultList;
        /**
         * Serialized by Gson as it stands, under xProducts.
         */
        public List xProductSelecteList;
        public String selectCoupon;
        public String selectActiveId;
        public MemberInfo.DhMember dhMember;
        public int singlePrice;
        public int totalPrice;
        public String pandoraExpand;
        public String seckillActivityId;
        public boolean useSlfChild;
        public boolean hasRepeatedOrder;
        public String seatPreference;
        /**
         * These two are read only by buildMilitaryContent; buildContent leaves them out.
         */
        public MilitarySubmitOrderBean militaryOrder;
        public MilitarySubmitAddressResult militaryAddressResult;
    }

    /** The passengers an order is for: those chosen on the page, never null. */
    public static List<PlanePassengerData> buildPassenger(ContentParams params) {
        // Returns the page's own list, not a copy, so the JSON holds the same passengers the page
        // holds. Only null is replaced, by a new empty list, so passengers is always an array.
        return params.selectedPassenger == null ? new ArrayList<PlanePassengerData>() : params.selectedPassenger;
    }

    /**
     * The content field of an order submission: the price check's session, the passengers, the
     * contact, the chosen insurances (their types) and extras, whether the papers are posted
     * (needPost) with the delivery when they are, the page's express price, the chosen coupon,
     * activity and member price, and the prices the page showed.
     */
    public static String buildContent(ContentParams params) {
        // Builds the common JSON and prints it, adding nothing beyond buildJson's keys.
        return buildJson(params).toString();
    }

    /** The same content for a military order, with the military order and its address. */
    public static String buildMilitaryContent(ContentParams params) {
        JsonObject content = buildJson(params);
        Gson gson = new Gson();
        // Added after the common keys. A null military order or address still gets its key,
        // holding JSON null, since Gson maps null to JsonNull.
        content.add("militaryOrder", gson.toJsonTree(params.militaryOrder));
        content.add("militaryAddress", gson.toJsonTree(params.militaryAddressResult));
        return content.toString();
    }

    private static JsonObject buildJson(ContentParams params) {
        // A fresh Gson with default settings on each call serializes the nested beans by their
        // fields.
        Gson gson = new Gson();
        JsonObject content = new JsonObject();
        // The key is present even without a check result, holding JSON null.
        content.addProperty("sessid", params.checkResult == null ? null : params.checkResult.getSid());
        content.add("passengers", gson.toJsonTree(buildPassenger(params)));
        JsonObject contact = new JsonObject();
        contact.addProperty("name", params.linkName);
        contact.addProperty("phone", params.linkPhone);
        content.add("contact", contact);
        // Built by hand so the list shrinks to types. A null xInsResultList gives an empty array,
        // not null.
        JsonArray insurances = new JsonArray();
        if (params.xInsResultList != null) {
            for (XInsResult insurance : params.xInsResultList) {
                insurances.add(insurance.getInsType());
            }
        }
        content.add("insurances", insurances);
        // Per-passenger insurances and extras go in whole, unlike insurances above.
        content.add("passengerInsurances", gson.toJsonTree(params.passengerInsuranceInfoList));
        content.add("xProducts", gson.toJsonTree(params.xProductSelecteList));
        // E.g. with needPost false, address, reimbursement, mergedOrderId, deliveryType, email,
        // deliveryDate and voucherType are absent, not null, while needPost and expressPrice still
        // go.
        if (params.needPost) {
            content.add("address", gson.toJsonTree(params.address));
            content.add("reimbursement", gson.toJsonTree(params.reimbursement));
            content.addProperty("mergedOrderId", params.mergedOrderId);
            content.addProperty("deliveryType", params.deliveryType);
            content.addProperty("email", params.email);
            content.addProperty("deliveryDate", params.deliveryDate);
            content.addProperty("voucherType", params.voucherType);
        }
        // needPost itself is always written, true or false, after the optional block.
        content.addProperty("needPost", params.needPost);
        content.addProperty("expressPrice", params.expressPrice);
        content.addProperty("flightDate", params.flightDate);
        content.addProperty("departDate", params.departDate);
        content.addProperty("backDate", params.backDate);
        content.addProperty("coupon", params.selectCoupon);
        content.addProperty("activeId", params.selectActiveId);
        // dhMember goes in whole; a null member gives JSON null.
        content.add("dhMember", gson.toJsonTree(params.dhMember));
        // Both prices are sent as the ints the page computed, with no check against the price
        // check.
        content.addProperty("singlePrice", params.singlePrice);
        content.addProperty("totalPrice", params.totalPrice);
        content.addProperty("pandoraExpand", params.pandoraExpand);
        content.addProperty("seckillActivityId", params.seckillActivityId);
        content.addProperty("useSlfChild", params.useSlfChild);
        content.addProperty("hasRepeatedOrder", params.hasRepeatedOrder);
        content.addProperty("seatPreference", params.seatPreference);
        // Returned unprinted so buildMilitaryContent can add to it before toString.
        return content;
    }
}
