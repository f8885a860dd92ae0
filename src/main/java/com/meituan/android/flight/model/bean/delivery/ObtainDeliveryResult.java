/*
 * Holds the delivery and invoice options for a flight order, filled either from a response body or
 * by copying a CheckReimburseResult through the constructor. Callers read it through getters, and
 * vouchers, deliveryKinds and calendarTips can also be replaced through setters. isSuccess is the
 * only method that computes anything, comparing apicode with a fixed code. The copying constructor
 * leaves fields such as apicode, mergeDelivery and buttonContent at their Java defaults, so an
 * object built that way reports isSuccess as false.
 */
package com.meituan.android.flight.model.bean.delivery;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.model.bean.Voucher;
import com.meituan.android.flight.model.bean.pricecheck.Reimbursement;
import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ObtainDeliveryResult {
    /**
     * Static hook passed to every PatchProxy check in this class; MergeDeliveryInfo keeps its own
     * separate hook.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @ConvertField(source = "msg")
    private String msg;
    /**
     * apicode is the only input to isSuccess.
     */
    @ConvertField(source = "apicode", target = "apicode")
    private String apicode;
    /**
     * Gson reads this field from the JSON key invoice, not invoiceInfo, so renaming the field must
     * keep the annotation.
     */
    @SerializedName("invoice")
    private Reimbursement invoiceInfo;
    private String siteNo;
    private AddressBean address;
    private String deliveryType;
    private int deliveryTypeCode;
    private String notice;
    private String expressTip;
    private String postWay;
    private boolean showInvoice;
    private boolean wellChoice;
    private String buttonContent;
    private String customerServiceUrl;
    private boolean canMergeDelivery;
    private MergeDeliveryInfo mergeDelivery;
    private String calendarTips;

    private List<Voucher> vouchers;
    private List<DeliveryKindBean> deliveryKinds;
    private String latestEmail;

    public String getDeliveryType() {
        return deliveryType;
    }

    public int getDeliveryTypeCode() {
        return deliveryTypeCode;
    }

    public String getCustomerServiceUrl() {
        return customerServiceUrl;
    }

    public String getNotice() {
        return notice;
    }

    public String getExpressTip() {
        return expressTip;
    }

    public boolean isShowInvoice() {
        return showInvoice;
    }

    public boolean isWellChoice() {
        return wellChoice;
    }

    public String getSiteNo() {
        return siteNo;
    }

    public String getButtonContent() {
        return buttonContent;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * When PatchProxy reports a replacement, the call is forwarded through accessDispatch and none
     * of the copying below runs, so every field keeps its default.
     */
    public ObtainDeliveryResult(CheckReimburseResult checkResult) {
        if (PatchProxy.isSupport(new Object[]{checkResult}, this, changeQuickRedirect, false,
                       "eec4abfbf44a0af909180d05c6aee491", 6917529027641081856L,
                       new Class[]{CheckReimburseResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{checkResult}, this, changeQuickRedirect, false,
                    "eec4abfbf44a0af909180d05c6aee491", new Class[]{CheckReimburseResult.class}, Void.TYPE);
            return;
        }
        // checkResult must not be null, because the first getter call dereferences it.
        this.deliveryType = checkResult.getDeliveryType();
        this.notice = checkResult.getNotice();
        this.expressTip = checkResult.getExpressTip();
        this.wellChoice = checkResult.isWellChoice();
        this.showInvoice = checkResult.showInvoice();
        this.siteNo = checkResult.getSiteNo();
        this.address = checkResult.getAddressInfo();
        invoiceInfo = checkResult.getInvoiceInfo();
        postWay = checkResult.getPostWay();
        // Each list gets exactly one element, even if the getter returns null, so right after
        // construction both vouchers and deliveryKinds have size 1.
        vouchers = new ArrayList<>();
        vouchers.add(checkResult.getVoucher());
        deliveryKinds = new ArrayList<>();
        deliveryKinds.add(checkResult.getDeliveryKind());
        latestEmail = checkResult.getEmail();
    }

    public AddressBean getAddress() {
        return address;
    }

    public Reimbursement getInvoiceInfo() {
        return invoiceInfo;
    }

    public String getPostWay() {
        return postWay;
    }

    /**
     * Unless the call is forwarded, success means apicode equals the literal "10000"; calling
     * equals on the literal makes a null apicode give false instead of throwing.
     */
    public boolean isSuccess() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                       "25e7a221ab35394f5f61e31dd1ba7301", 4611686018427387904L, new Class[0], Boolean.TYPE)
                ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "25e7a221ab35394f5f61e31dd1ba7301", new Class[0], Boolean.TYPE)).booleanValue() :
                "10000".equals(apicode);
    }

    public boolean isCanMergeDelivery() {
        return canMergeDelivery;
    }

    public MergeDeliveryInfo getMergeDelivery() {
        return mergeDelivery;
    }

    public List<Voucher> getVouchers() {
        return vouchers;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getVouchers.
     */
    public void setVouchers(List<Voucher> vouchers) {
        this.vouchers = vouchers;
    }

    public List<DeliveryKindBean> getDeliveryKinds() {
        return deliveryKinds;
    }

    public void setDeliveryKinds(List<DeliveryKindBean> deliveryKinds) {
        this.deliveryKinds = deliveryKinds;
    }

    public String getLatestEmail() {
        return latestEmail;
    }

    public String getCalendarTips() {
        return calendarTips;
    }

    public void setCalendarTips(String calendarTips) {
        this.calendarTips = calendarTips;
    }

    /**
     * Merge-delivery details with getters only; the outer copying constructor never assigns
     * mergeDelivery, so it stays null there.
     */
    @Keep
    public static class MergeDeliveryInfo {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String mergeOrderId;
        private String expressTip;
        private String buttonContent;
        private String editAddressAlert;

        /**
         * Apart from the PatchProxy check the body is empty, so all four fields start null.
         */
        public MergeDeliveryInfo() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "bd990f0dfca079ad116b536ad571db61", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "bd990f0dfca079ad116b536ad571db61", new Class[0], Void.TYPE);
                return;
            }
        }

        public String getMergeOrderId() {
            return mergeOrderId;
        }

        public String getExpressTip() {
            return expressTip;
        }

        public String getButtonContent() {
            return buttonContent;
        }

        public String getEditAddressAlert() {
            return editAddressAlert;
        }
    }
}
