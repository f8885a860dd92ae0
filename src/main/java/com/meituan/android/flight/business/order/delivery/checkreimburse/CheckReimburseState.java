/*
 * Holds the data the reimbursement block draws: the check result, the loaded express tracking
 * detail and a delivery pay-param bean. All three are public fields filled in by other code. The
 * getters here derive display values from reimburseResult and tolerate missing data by returning
 * null, an empty string or false. The block calls them on every full redraw, so their results
 * always reflect the fields as they are at that moment.
 */
package com.meituan.android.flight.business.order.delivery.checkreimburse;

import android.text.TextUtils;

import com.meituan.android.flight.model.bean.ExpressDetailResult;
import com.meituan.android.flight.model.bean.delivery.CheckReimburseResult;
import com.meituan.android.flight.model.bean.delivery.DeliveryPayParamBean;
import com.meituan.android.flight.model.bean.pricecheck.Reimbursement;
import com.meituan.android.trafficayers.base.ripper.block.BlockState;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CheckReimburseState extends BlockState {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Every getter in this class reads this field. While it is null, getAddress and getInvoice
     * return null, the two text getters return "" and isExpressMode returns false.
     */
    public CheckReimburseResult reimburseResult;
    /**
     * When this field is non-null, the block shows tracking items from it and allows opening the
     * detail view.
     */
    public ExpressDetailResult expressDetail;
    public DeliveryPayParamBean deliveryPayParam;

    public CheckReimburseState() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d3313a4a02937fc2f1cc16d662be0fa1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d3313a4a02937fc2f1cc16d662be0fa1", new Class[0], Void.TYPE);
        }
    }

    public final AddressBean getAddress() {
        // The address info can itself be null, even when a result is present.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2f090053d28e391e3ae81d53d789c6be", 4611686018427387904L, new Class[0], AddressBean.class) ? (AddressBean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2f090053d28e391e3ae81d53d789c6be", new Class[0], AddressBean.class) : this.reimburseResult == null ? null : this.reimburseResult.getAddressInfo();
    }

    public final Reimbursement getInvoice() {
        // The invoice info can be null even when a result is present. The block checks for null
        // before showing the invoice section.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "35510b7c0c941b0c9a55a7be1bd8e0e9", 4611686018427387904L, new Class[0], Reimbursement.class) ? (Reimbursement) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "35510b7c0c941b0c9a55a7be1bd8e0e9", new Class[0], Reimbursement.class) : this.reimburseResult == null ? null : this.reimburseResult.getInvoiceInfo();
    }

    // Paper vouchers (type 1) show tracking once there is a tracking number or the express status is 1, 2 or 3.
    public final boolean isExpressMode() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c8d54d163508772b00ea407ef81c884d", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c8d54d163508772b00ea407ef81c884d", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The voucher is checked before its type, so a missing voucher gives false. For example, a
        // type 1 voucher with no tracking number and express status 5 gives false, while the same
        // voucher with status 2 gives true.
        return this.reimburseResult != null && this.reimburseResult.getVoucher() != null && this.reimburseResult.getVoucher().getType() == 1
                && (!TextUtils.isEmpty(this.reimburseResult.getTrackingNo()) || this.reimburseResult.getExpressStatus() == 2
                || this.reimburseResult.getExpressStatus() == 3 || this.reimburseResult.getExpressStatus() == 1);
    }

    public final String getContactNameAndPhone() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fae666c87391a1080b1082434b57360a", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fae666c87391a1080b1082434b57360a", new Class[0], String.class);
        }
        // Name and phone are joined with two spaces, so "A" and "123" become "A  123". The result
        // is empty when there is no result or no address.
        return this.reimburseResult != null && this.reimburseResult.getAddressInfo() != null
                ? this.reimburseResult.getAddressInfo().getName() + "  " + this.reimburseResult.getAddressInfo().getPhoneNumber()
                : "";
    }

    public final String getInvoiceTypeDesc() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f3298de617ba2c283025a2e1dcde48f9", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f3298de617ba2c283025a2e1dcde48f9", new Class[0], String.class);
        }
        String desc = "";
        if (this.reimburseResult != null && this.reimburseResult.getInvoiceInfo() != null) {
            // The result is "" only when there is no result or no invoice. Otherwise the invoice's
            // own description is returned as it is.
            desc = this.reimburseResult.getInvoiceInfo().getInvoiceDesc();
        }
        return desc;
    }
}
