/*
 * Response for a delivery and reimbursement query. It bundles the address, invoice, voucher,
 * delivery kind, express status, fee and tracking data, email status, and several alert and tip
 * texts. Most members are plain accessors, and three methods derive values. isSuccess compares
 * apicode with "10000". getInvoiceType reads the type from the nested Reimbursement, or gives an
 * empty string when there is none. showInvoice builds on getInvoiceType and accepts only types "1"
 * and "2".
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

@Keep
public class CheckReimburseResult {
    /**
     * Invoice type codes tested in showInvoice. They are strings because getInvoiceType returns
     * the String from Reimbursement.getType.
     */
    public static final String INVOICE_COMPANY = "2";
    public static final String INVOICE_PERSONAL = "1";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gson fills this from the JSON key address, not addressInfo. Likewise, invoiceInfo below
     * comes from the key invoice.
     */
    @SerializedName("address")
    private AddressBean addressInfo;
    /**
     * ConvertField maps apicode onto this field, and isSuccess tests it against "10000".
     */
    @ConvertField(source = "apicode", target = "apicode")
    private String apicode;
    private String calendarTips;
    private String cancelAlert;
    private String context;
    private String customerServiceUrl;
    private DeliveryKindBean deliveryKind;
    private String deliveryType;
    private String editAddressAlert;
    private String email;
    /**
     * Primitive int, so a missing value reads as 0 rather than null. The same holds for
     * expressStatus and supplierId.
     */
    private int emailStatus;
    private String emailStatusDesc;
    private String expressFee;
    private int expressStatus;
    private String expressTip;
    private String flightDate;
    @SerializedName("invoice")
    private Reimbursement invoiceInfo;
    @ConvertField(source = "msg")
    private String msg;
    private String notice;
    private String postWay;
    private String siteNo;
    private String supplier;
    private int supplierId;
    private String time;
    private String trackingNo;
    private Voucher voucher;
    /**
     * Primitive boolean, so a missing value reads as false.
     */
    private boolean wellChoice;

    public CheckReimburseResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f4b141f85bf98c697d0ee0c34a12a3e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f4b141f85bf98c697d0ee0c34a12a3e", new Class[0], Void.TYPE);
        }
    }

    public String getExpressFee() {
        return this.expressFee;
    }

    public String getApicode() {
        return this.apicode;
    }

    public String getDeliveryType() {
        return this.deliveryType;
    }

    public String getTrackingNo() {
        return this.trackingNo;
    }

    public String getPostWay() {
        return this.postWay;
    }

    public String getSiteNo() {
        return this.siteNo;
    }

    public int getExpressStatus() {
        return this.expressStatus;
    }

    public String getCancelAlert() {
        return this.cancelAlert;
    }

    public boolean isWellChoice() {
        return this.wellChoice;
    }

    public int getSupplierId() {
        return this.supplierId;
    }

    public String getSupplier() {
        return this.supplier;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getCustomerServiceUrl() {
        return this.customerServiceUrl;
    }

    public String getContext() {
        return this.context;
    }

    public String getTime() {
        return this.time;
    }

    public String getNotice() {
        return this.notice;
    }

    public String getExpressTip() {
        return this.expressTip;
    }

    /**
     * True only for invoice type "1" (the same value as INVOICE_PERSONAL) or "2". With no invoice,
     * getInvoiceType gives "" and the result is false, and type "3" also gives false.
     * getInvoiceType can be called twice, and each call passes its own PatchProxy check.
     */
    public boolean showInvoice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "032d0c1ecf0bea56880ea9eda907cf59", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "032d0c1ecf0bea56880ea9eda907cf59", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return "1".equals(getInvoiceType()) || INVOICE_COMPANY.equals(getInvoiceType());
    }

    /**
     * With no invoice object this returns the empty string rather than null, so callers can
     * compare it without a null check. An invoice whose own type is null still yields null.
     */
    public String getInvoiceType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de5c74c27ff6e3956dd0e585001010d4", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de5c74c27ff6e3956dd0e585001010d4", new Class[0], String.class);
        }
        return getInvoiceInfo() != null ? getInvoiceInfo().getType() : "";
    }

    public AddressBean getAddressInfo() {
        return this.addressInfo;
    }

    public Reimbursement getInvoiceInfo() {
        return this.invoiceInfo;
    }

    public String getFlightDate() {
        return this.flightDate;
    }

    /**
     * Literal check against "10000", so a null or different apicode gives false unless PatchProxy
     * supplies the result instead.
     */
    public boolean isSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d79c76e8585e8432121ab321c8c7746", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d79c76e8585e8432121ab321c8c7746", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return "10000".equals(this.apicode);
    }

    public String getEditAddressAlert() {
        return this.editAddressAlert;
    }

    public Voucher getVoucher() {
        return this.voucher;
    }

    /**
     * The voucher and the other fields below also have setters, so code can patch a parsed result
     * before it is shown.
     */
    public void setVoucher(Voucher voucher) {
        this.voucher = voucher;
    }

    public DeliveryKindBean getDeliveryKind() {
        return this.deliveryKind;
    }

    public void setDeliveryKind(DeliveryKindBean deliveryKind) {
        this.deliveryKind = deliveryKind;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getEmailStatus() {
        return this.emailStatus;
    }

    public void setEmailStatus(int emailStatus) {
        this.emailStatus = emailStatus;
    }

    public String getEmailStatusDesc() {
        return this.emailStatusDesc;
    }

    public void setEmailStatusDesc(String emailStatusDesc) {
        this.emailStatusDesc = emailStatusDesc;
    }

    public String getCalendarTips() {
        return this.calendarTips;
    }

    public void setCalendarTips(String calendarTips) {
        this.calendarTips = calendarTips;
    }
}
