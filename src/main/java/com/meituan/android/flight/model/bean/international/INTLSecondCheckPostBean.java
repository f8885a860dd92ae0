/*
 * Builds the request body for the international flight second check from a SubmitState and turns
 * it into JSON with Gson. getInstance copies values into a fresh bean from the state's base net
 * data, its submitParams and its getters, and toJsonStr serializes that bean. The nested static
 * classes describe the JSON sub-objects, and several of them carry preset string values that are
 * written out unchanged. Each method first asks PatchProxy.isSupport whether to hand the call to
 * PatchProxy.accessDispatch; only when it declines does the body run.
 */
package com.meituan.android.flight.model.bean.international;

import android.content.Context;
import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.meituan.android.flight.business.internation.submit.SubmitState;
import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.model.bean.pricecheck.Reimbursement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public final class INTLSecondCheckPostBean {
    /**
     * Static hook passed to PatchProxy.isSupport in every method here; the patched route is taken
     * only when that check succeeds.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String purchaseId;
    private List<INTLPassengerInfo> passengerInfo;
    private String siteNo;
    private int invoiceType;
    private String totalPrice;
    private List<Insurance> insuranceInfo;
    private IntlPostAddress receiverInfo;
    private ContactInfo linkmanInfo;
    private int needInvoiceExpress;
    private Reimbursement invoiceInfo;
    private String subPrice;
    private Coupon coupon;
    private RiskManagement riskManagement;
    private Active activeInfo;
    private String campaignType;
    private int loginMode;

    private PayUrlReq payUrlReq;
    private int checkUrgentTip;
    private String combineType;
    private String combinePurchaseId;
    private int combineInvoiceType;

    /**
     * The constructor's unpatched path sets this to "0", and getInstance never changes it, so a
     * built bean sends that value.
     */
    private String activeType;

    public final List<INTLPassengerInfo> getPassengerInfo() {
        return passengerInfo;
    }

    /**
     * getInstance always creates a fresh instance, so these preset values reach the JSON as
     * written. Gson reads fields by reflection, so the private ones are serialized as well.
     */
    @Keep
    public static class PayUrlReq {

        public static ChangeQuickRedirect changeQuickRedirect;

        private String paySource = "2";
        private String channelId = "19";
        public String cardType = "3";
    }

    @Keep
    public static class Coupon {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String password;
        public String campaignId;
    }

    /**
     * Price is held as a String and count as an int, so the receiver gets the price text
     * unchanged.
     */
    @Keep
    public static class Insurance {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String insuranceId;
        public String insurancePrice;
        public int insuranceCount;
        public String insuranceType;
    }

    /**
     * Receiver address taken from submitState.getReceiverInfo(); payMethod is private with a
     * preset value, so callers can only fill the public fields.
     */
    @Keep
    public static class IntlPostAddress {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String phoneNum;
        public String province;
        public String provinceCode;
        public String city;
        public String cityCode;
        public String district;
        public String districtCode;
        public String address;
        public String postCode;
        public String name;
        private String payMethod = "1";
        public String amount;
        public String addressId;
    }

    @Keep
    public static class Active {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String id;
        public int value;
    }

    /**
     * Built by submitState.getRiskManagement(context). The private preset fields cannot be
     * assigned from outside this class, so they are serialized with their initial values.
     */
    @Keep
    public static class RiskManagement {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String dpUUID;
        public String uuid;
        public String price;
        public String cityId;
        public String originalPrice;
        public String unionId;
        public String fingerprint;
        private String partner = "54";
        private String platform = "4";
        private String applyId = "-1";
        private String app = "13";
        private String fromDp = "0";
    }

    /**
     * If the patch takes the call, the else branch is skipped and activeType keeps its field
     * default of null.
     */
    public INTLSecondCheckPostBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5721be0a8012af83bc6779ef153f5826", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5721be0a8012af83bc6779ef153f5826", new Class[0], Void.TYPE);
        } else {
            activeType = "0";
        }
    }

    /**
     * Returns "" rather than null when getInstance yields null, which happens when the state has
     * no base net data. A new Gson with default settings is created on each call, so null fields
     * are left out of the output.
     */
    public static String toJsonStr(Context context, SubmitState submitState) {
        if (PatchProxy.isSupport(new Object[]{context, submitState}, null, changeQuickRedirect, true, "eddc3ca63f5e0abf76cada39d6e34106", 4611686018427387904L, new Class[]{Context.class, SubmitState.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, submitState}, null, changeQuickRedirect, true, "eddc3ca63f5e0abf76cada39d6e34106", new Class[]{Context.class, SubmitState.class}, String.class);
        }
        INTLSecondCheckPostBean instance = getInstance(context, submitState);
        return instance != null ? new Gson().toJson(instance) : "";
    }

    /**
     * submitState must be non-null because it is dereferenced at once. Returns null when base net
     * data is missing; otherwise every field is copied straight from the state, with no validation
     * or defaulting here.
     */
    public static INTLSecondCheckPostBean getInstance(Context context, SubmitState submitState) {
        if (PatchProxy.isSupport(new Object[]{context, submitState}, null, changeQuickRedirect, true, "2a266d711ad8b558d6f6c662cd43a6dd", 4611686018427387904L, new Class[]{Context.class, SubmitState.class}, INTLSecondCheckPostBean.class)) {
            return (INTLSecondCheckPostBean) PatchProxy.accessDispatch(new Object[]{context, submitState}, null, changeQuickRedirect, true, "2a266d711ad8b558d6f6c662cd43a6dd", new Class[]{Context.class, SubmitState.class}, INTLSecondCheckPostBean.class);
        }
        if (submitState.getBaseNetData() == null) {
            return null;
        }
        INTLSecondCheckPostBean bean = new INTLSecondCheckPostBean();
        bean.purchaseId = submitState.getBaseNetData().getPurchaseId();
        bean.siteNo = submitState.submitParams.siteNumber;
        bean.totalPrice = submitState.getTotalPrice();
        bean.subPrice = submitState.getSubPrice();
        bean.passengerInfo = submitState.getPassengerInfo();
        bean.insuranceInfo = submitState.getInsuranceInfo();
        bean.linkmanInfo = submitState.getContactInfo();
        bean.needInvoiceExpress = submitState.getNeedInvoiceExpress();
        bean.invoiceType = submitState.getInvoiceType();
        bean.receiverInfo = submitState.getReceiverInfo();
        bean.riskManagement = submitState.getRiskManagement(context);
        // Not taken from the state: every request carries a new PayUrlReq with its preset values.
        bean.payUrlReq = new PayUrlReq();
        bean.coupon = submitState.getCoupon();
        bean.activeInfo = submitState.getActiveInfo();
        bean.invoiceInfo = submitState.getInvoiceInfo();
        bean.campaignType = submitState.submitParams.campaignType;
        bean.loginMode = submitState.submitParams.loginStatus;
        bean.checkUrgentTip = submitState.checkUrgentTip;
        bean.combineType = submitState.submitParams.combineType;
        // Consults SubmitState's own patch hook before reading the combine purchase id, so a
        // patched SubmitState can supply the value; otherwise the id comes from base net data, or
        // null when that is absent.
        if (PatchProxy.isSupport(new Object[0], submitState, SubmitState.changeQuickRedirect, false, "fa0443faf75710d8018b7e566166acdb", 4611686018427387904L, new Class[0], String.class)) {
            bean.combinePurchaseId = (String) PatchProxy.accessDispatch(new Object[0], submitState, SubmitState.changeQuickRedirect, false, "fa0443faf75710d8018b7e566166acdb", new Class[0], String.class);
        } else {
            bean.combinePurchaseId = submitState.getBaseNetData() != null ? submitState.getBaseNetData().getCombinePurchaseId() : null;
        }
        // Same pattern for the combine invoice type: a patched value is unboxed from Integer,
        // otherwise it is read from base net data, with -1 when that is absent.
        if (PatchProxy.isSupport(new Object[0], submitState, SubmitState.changeQuickRedirect, false, "88dd929c34e79bde19be8d56e60449ad", 4611686018427387904L, new Class[0], int.class)) {
            bean.combineInvoiceType = ((Integer) PatchProxy.accessDispatch(new Object[0], submitState, SubmitState.changeQuickRedirect, false, "88dd929c34e79bde19be8d56e60449ad", new Class[0], int.class)).intValue();
        } else {
            bean.combineInvoiceType = submitState.getBaseNetData() != null ? submitState.getBaseNetData().getCombineInvoiceType() : -1;
        }
        return bean;
    }
}
