/*
 * Holds the view state of the submit-order delivery and invoice block: the server's express info,
 * the chosen delivery kind and voucher, the delivery address and the shipping price. setData
 * copies the express info and reimbursement from a SubmitOrderAddressInfo, and copies the address
 * too unless the user has already picked one. The getters then lazily default the delivery kind
 * and voucher to the first entry of the express info's lists and cache them in fields. The
 * callbacks in this package write into this object and then call notifyChanged. Most methods first
 * ask PatchProxy whether a redirect is registered and, if so, return its result instead of running
 * their own body.
 */
package com.meituan.android.flight.business.submitorder.address;

import com.meituan.android.flight.business.submitorder.SubmitOrderInfo;
import com.meituan.android.flight.business.submitorder.address.viewmodel.SubmitOrderAddressInfo;
import com.meituan.android.flight.model.bean.Voucher;
import com.meituan.android.flight.model.bean.delivery.DeliveryKindBean;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.flight.model.bean.pricecheck.Reimbursement;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class AddressBlock2 extends RipperBlockState<SubmitOrderAddressInfo> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The address for separate delivery; setData overwrites it only while addressChanged is false,
     * so a pick made by the user survives a later server refresh.
     */
    public AddressBean address;
    public boolean addressChanged;
    /**
     * Cached selected kind; null until getDeliveryKind defaults it to the first of the express
     * info's kinds or setDeliveryKind sets it.
     */
    DeliveryKindBean deliveryKind;
    public CheckResult.ExpressInfo expressInfo;
    /**
     * Holds "free" or "separate" once set: setData sets "free" when the express info supports free
     * delivery, and setDeliveryKind derives it from the kind's type.
     */
    public String feeType;
    private String invoiceTitle;
    public Reimbursement reimbursement;
    public boolean selected;
    public SubmitOrderInfo submitOrder;
    public String text;
    /**
     * Cached voucher, filled lazily by getVoucher with the express info's first voucher.
     */
    Voucher voucher;
    boolean visible;
    public boolean enabled;
    /**
     * Shipping price, where -1 means not known yet; getPrice resolves it from the delivery kind
     * and clamps negatives to 0.
     */
    int price;

    public AddressBlock2() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a26afe20907d99f21d154f6ade5f8a01", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a26afe20907d99f21d154f6ade5f8a01", new Class[0], Void.TYPE);
            return;
        }
        // enabled stays false until ReimburseCallback turns it on; price starts at the -1 sentinel
        // that getPrice treats as unset.
        this.enabled = false;
        this.visible = true;
        this.price = -1;
    }

    public final boolean isViewModelFlagSet() {
        // True only when data has been set and its provideItinerary is non-zero.
        return this.data != null && this.data.provideItinerary != 0;
    }

    @Override
    public final void setData(SubmitOrderAddressInfo submitOrderAddressInfo) {
        if (PatchProxy.isSupport(new Object[]{submitOrderAddressInfo}, this, patchRedirect, false, "9d9b254768be477ae3c839e2c47ad85d", 4611686018427387904L, new Class[]{SubmitOrderAddressInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{submitOrderAddressInfo}, this, patchRedirect, false, "9d9b254768be477ae3c839e2c47ad85d", new Class[]{SubmitOrderAddressInfo.class}, Void.TYPE);
            return;
        }
        super.setData(submitOrderAddressInfo);
        // A user-chosen address (flagged by AddressCallback) takes priority over the address in a
        // refreshed result.
        if (!this.addressChanged) {
            this.address = submitOrderAddressInfo.address;
        }
        this.expressInfo = submitOrderAddressInfo.expressInfo;
        this.reimbursement = submitOrderAddressInfo.reimbursement;
        // feeType is only forced to "free" here and never cleared, so an earlier "separate" stays
        // when free delivery is not supported.
        if (this.expressInfo != null && this.expressInfo.isSupportFree()) {
            this.feeType = "free";
        }
    }

    public final boolean isFree() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "46db51aac45ab16a9465928e22bad8c3", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "46db51aac45ab16a9465928e22bad8c3", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (this.expressInfo != null && this.expressInfo.isSupportFree()) {
            return true;
        }
        return false;
    }

    public final boolean hasSpecialVoucher() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "74f0769666b77e8c77ad5d444c574782", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "74f0769666b77e8c77ad5d444c574782", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Goes through getVoucher so the cached voucher is defaulted before the check; true only
        // for a voucher of type 3.
        this.voucher = getVoucher();
        if (this.voucher == null || this.voucher.getType() != 3) {
            return false;
        }
        return true;
    }

    public final AddressBean getDeliveryAddress() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "57ce7d8889b6859b67c6b2e6da9dcc1d", 4611686018427387904L, new Class[0], AddressBean.class)) {
            return (AddressBean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "57ce7d8889b6859b67c6b2e6da9dcc1d", new Class[0], AddressBean.class);
        } else if (!isFree() || !this.feeType.equals("free")) {
            return this.address;
        } else {
            // A second redirect check guards the merged-address lookup, which runs as its own
            // step.
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cd0689538a6a50bb0910f1ed32da0741", 4611686018427387904L, new Class[0], AddressBean.class)) {
                return (AddressBean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cd0689538a6a50bb0910f1ed32da0741", new Class[0], AddressBean.class);
            }
            // Yields null without merged express info, so callers such as getNamePhone must cope
            // with a missing address.
            if (this.expressInfo == null || this.expressInfo.getMergeExpressInfo() == null) {
                return null;
            }
            return this.expressInfo.getMergeExpressInfo().getMergeDeliveryAddress();
        }
    }

    public final DeliveryKindBean getDeliveryKind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1abda7ec5eef27fdc3e9e445fcefb594", 4611686018427387904L, new Class[0], DeliveryKindBean.class)) {
            return (DeliveryKindBean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1abda7ec5eef27fdc3e9e445fcefb594", new Class[0], DeliveryKindBean.class);
        }
        // Lazy default: with no kind chosen, the first kind is selected through setDeliveryKind so
        // that price and feeType are filled too; with an empty or absent list the kind stays null.
        if (this.deliveryKind == null && this.expressInfo != null && !CollectionUtils2.isEmpty(this.expressInfo.getDeliveryKinds())) {
            setDeliveryKind(this.expressInfo.getDeliveryKinds().get(0));
        }
        return this.deliveryKind;
    }

    public final int getDeliveryType() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "dad3e6cdbaf54893c29edc382347ecc3", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "dad3e6cdbaf54893c29edc382347ecc3", new Class[0], Integer.TYPE)).intValue();
        }
        DeliveryKindBean kind = getDeliveryKind();
        this.deliveryKind = kind;
        // -1 means no kind could be resolved.
        return kind != null ? kind.getType() : -1;
    }

    public final void setDeliveryKind(DeliveryKindBean deliveryKindBean) {
        if (PatchProxy.isSupport(new Object[]{deliveryKindBean}, this, patchRedirect, false, "b6089cedf57bcbbe0d59d4ebff06a628", 4611686018427387904L, new Class[]{DeliveryKindBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deliveryKindBean}, this, patchRedirect, false, "b6089cedf57bcbbe0d59d4ebff06a628", new Class[]{DeliveryKindBean.class}, Void.TYPE);
            return;
        }
        this.deliveryKind = deliveryKindBean;
        if (deliveryKindBean != null) {
            this.price = deliveryKindBean.getPrice();
            // Type 1 maps to "free" and every other type to "separate"; a null kind clears
            // deliveryKind but leaves price and feeType unchanged.
            if (1 == deliveryKindBean.getType()) {
                this.feeType = "free";
            } else {
                this.feeType = "separate";
            }
        }
    }

    public final void selectTypeTwoDelivery(int i) {
        if (PatchProxy.isSupport(new Object[]{2}, this, patchRedirect, false, "e8a4caca2045879b8589efd1353b8ca2", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{2}, this, patchRedirect, false, "e8a4caca2045879b8589efd1353b8ca2", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (2 != getDeliveryType() && this.expressInfo != null) {
            List<DeliveryKindBean> deliveryKinds = this.expressInfo.getDeliveryKinds();
            if (!CollectionUtils2.isEmpty(deliveryKinds)) {
                Iterator<DeliveryKindBean> it = deliveryKinds.iterator();
                while (true) {
                    if (it.hasNext()) {
                        DeliveryKindBean next = it.next();
                        if (next != null && 2 == next.getType()) {
                            setDeliveryKind(next);
                            return;
                        }
                    } else {
                        return;
                    }
                }
            }
        }
    }

    public final Voucher getVoucher() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fd829ef09593c9347d3f9a95e5827d4e", 4611686018427387904L, new Class[0], Voucher.class)) {
            return (Voucher) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fd829ef09593c9347d3f9a95e5827d4e", new Class[0], Voucher.class);
        }
        // Defaults to the first voucher in the express info and keeps it cached, so later calls
        // return the same object.
        if (this.voucher == null && this.expressInfo != null && !CollectionUtils2.isEmpty(this.expressInfo.getVouchers())) {
            this.voucher = this.expressInfo.getVouchers().get(0);
        }
        return this.voucher;
    }

    public final int getVoucherType() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "87973989c0a744c2ca2c6417729a17ca", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "87973989c0a744c2ca2c6417729a17ca", new Class[0], Integer.TYPE)).intValue();
        }
        this.voucher = getVoucher();
        if (this.voucher != null) {
            return this.voucher.getType();
        }
        // -1 stands for no voucher.
        return -1;
    }

    public final boolean hasReimbursementModeA() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "face6dd34c8577d45bc4c668cb03f6a0", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "face6dd34c8577d45bc4c668cb03f6a0", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (this.reimbursement == null || !"A".equals(this.reimbursement.getMode())) {
            return false;
        } else {
            return true;
        }
    }

    public final void setInvoiceTitle(String invoiceTitle) {
        Voucher firstPaperVoucher = null;
        if (PatchProxy.isSupport(new Object[]{invoiceTitle}, this, patchRedirect, false, "52933bc0c3fa7cfa23bd97d6d6eb0772", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{invoiceTitle}, this, patchRedirect, false, "52933bc0c3fa7cfa23bd97d6d6eb0772", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.invoiceTitle = invoiceTitle;
        // A null title yields just the prefix. Each "+" between item names becomes the enumeration
        // comma, so "A+B" turns into "A、B".
        String include = "含：" + (invoiceTitle == null ? "" : invoiceTitle.replace("+", "、"));
        String desc = "纸质发票我们将通过邮寄的方式送达（" + include + "）";
        // The cached voucher is rewritten only if it is type 1; the first type-1 voucher of the
        // express list is rewritten after it. The two may be the same object, which is then simply
        // written twice.
        if (this.voucher != null && this.voucher.getType() == 1) {
            this.voucher.setInclude(include);
            this.voucher.setDesc(desc);
            this.voucher.setInvoiceCertificateText(this.invoiceTitle);
        }
        if (this.expressInfo != null && !CollectionUtils2.isEmpty(this.expressInfo.getVouchers())) {
            Iterator<Voucher> it = this.expressInfo.getVouchers().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Voucher next = it.next();
                // Only the first non-null type-1 voucher in the list is changed; later ones keep
                // their old texts.
                if (next != null && next.getType() == 1) {
                    firstPaperVoucher = next;
                    break;
                }
            }
            if (firstPaperVoucher != null) {
                firstPaperVoucher.setInclude(include);
                firstPaperVoucher.setDesc(desc);
                firstPaperVoucher.setInvoiceCertificateText(this.invoiceTitle);
            }
        }
    }

    public final String getDateText() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "463ba103b49f469b8595dc01ba0e0e78", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "463ba103b49f469b8595dc01ba0e0e78", new Class[0], String.class);
        }
        // Formats the selected date as month and day. With no delivery kind the selected date is
        // 0, so the epoch date is shown.
        return TimeUtils.getDateFormat("M月d日").format(new Date(getSelectedDate()));
    }

    public final long getSelectedDate() {
        long j;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ae802bee4d6195edc1c15ec4a09af09c", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ae802bee4d6195edc1c15ec4a09af09c", new Class[0], Long.TYPE)).longValue();
        }
        DeliveryKindBean kind = getDeliveryKind();
        this.deliveryKind = kind;
        // A selectDate the user picked wins. A value of 0 falls back to parsing the kind's date
        // string, and no kind at all yields 0.
        if (kind != null) {
            j = kind.selectDate;
            if (j == 0) {
                j = TimeUtils.parseDate(kind.getDate()).getTime();
            }
        } else {
            j = 0;
        }
        return j;
    }

    public final int getPrice() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d4604ac38f19738055e325922cd91ea1", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d4604ac38f19738055e325922cd91ea1", new Class[0], Integer.TYPE)).intValue();
        }
        // A price of 0 or below is treated as unset and reread from the kind, so a real zero price
        // is reread on each call. A value still negative afterwards, such as the initial -1 with
        // no kind, is stored and returned as 0.
        if (this.price <= 0 && this.deliveryKind != null) {
            this.price = this.deliveryKind.getPrice();
        }
        if (this.price < 0) {
            this.price = 0;
        }
        return this.price;
    }

    void updatePrice(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, "008a7b97a83a61a0e38d5d764741ee47", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, "008a7b97a83a61a0e38d5d764741ee47", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Writes the new price into the selected kind and then into the list kind of the same
        // type, keeping both copies in step when they are different objects.
        if (this.deliveryKind != null) {
            this.deliveryKind.setPrice(i);
        }
        // The list copy is matched by type rather than identity, and only the first match is
        // updated.
        if (!CollectionUtils2.isEmpty(this.expressInfo.getDeliveryKinds()) && this.deliveryKind != null) {
            Iterator<DeliveryKindBean> it = this.expressInfo.getDeliveryKinds().iterator();
            while (true) {
                if (it.hasNext()) {
                    DeliveryKindBean next = it.next();
                    if (next.getType() == this.deliveryKind.getType()) {
                        next.setPrice(i);
                        break;
                    }
                } else {
                    break;
                }
            }
        }
    }

    /** The delivery-date calendar's tip, from the express info. */
    public final String getCalendarTips() {
        return this.expressInfo == null ? null : this.expressInfo.getCalendarTips();
    }

    /** The merged delivery's description (the papers ride with another order), or null. */
    public final String getMergeDesc() {
        return this.expressInfo == null || this.expressInfo.getMergeExpressInfo() == null ? null
                : this.expressInfo.getMergeExpressInfo().getMergeExpressDesc();
    }

    /** "name  phone" of the delivery address, or "" without one. */
    public final String getNamePhone() {
        AddressBean addressBean = getDeliveryAddress();
        // Name and phone are separated by two spaces. The address comes from getDeliveryAddress,
        // so under merged free delivery it is the merged address.
        return addressBean == null ? "" : addressBean.getName() + "  " + addressBean.getPhoneNumber();
    }
}
