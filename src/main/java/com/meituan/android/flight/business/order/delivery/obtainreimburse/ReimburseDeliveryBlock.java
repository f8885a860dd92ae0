/*
 * Holds the state of the reimbursement delivery form on top of an ObtainDeliveryResult. setData
 * copies the invoice from the result and, when the result allows merged delivery, also sets the
 * "free" mode and the merged address. The delivery-kind listener later writes selectedIndex,
 * deliveryKind, deliveryMode and deliveryPrice. The getters turn this state into display text.
 * Contact and address lines use the merged address in "free" mode while merging is enabled, and
 * the selected address otherwise; price and button text depend on deliveryPrice.
 */
package com.meituan.android.flight.business.order.delivery.obtainreimburse;

import android.content.Context;

import com.meituan.android.flight.R;
import com.meituan.android.flight.common.FlightCommonUtils;
import com.meituan.android.flight.model.bean.Voucher;
import com.meituan.android.flight.model.bean.delivery.DeliveryKindBean;
import com.meituan.android.flight.model.bean.delivery.DeliveryPayParamBean;
import com.meituan.android.flight.model.bean.delivery.ObtainDeliveryResult;
import com.meituan.android.flight.model.bean.pricecheck.Reimbursement;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 物流的信息状态数据
 */

public class ReimburseDeliveryBlock extends RipperBlockState<ObtainDeliveryResult> {

    /**
     * Passed to each PatchProxy check in this class; when no redirect is reported, the method body
     * below the check runs.
     */
    public static ChangeQuickRedirect patchRedirect;

    // 合单配送标记
    private static final String MODE_FREE = "free";

    // 是否使用订单配送地址
    boolean useAddressFromResult;
    // 选择的收货地址
    AddressBean selectedAddress;
    // 选择的合单地址
    public AddressBean mergedAddress;

    public String deliveryDesc;
    public String deliveryNote;

    // 发票选择状态
    public int reimbursementIndex;
    Reimbursement invoiceInfo;

    // 配送方式选择状态
    public int selectedIndex;
    /**
     * Starts null. The delivery-kind listener sets it together with selectedIndex and
     * deliveryPrice, and its type decides deliveryMode.
     */
    public DeliveryKindBean deliveryKind;

    // 配送模式: 合单或分开配送
    String deliveryMode;

    // 配送费
    public int deliveryPrice;

    public String deliveryTip;

    // 创建配送的支付参数
    public DeliveryPayParamBean payParam;

    public Voucher voucher;


    public ReimburseDeliveryBlock() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0929db3797bc5d518e88c84af39a6773", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0929db3797bc5d518e88c84af39a6773", new Class[0], Void.TYPE);
        } else {
            // -1 marks the price as unknown until a kind's price is copied in. Until then getPrice
            // returns null and getButtonName gives the plain "提交" label.
            deliveryPrice = -1;
            reimbursementIndex = 0;
            selectedIndex = 0;
        }
    }

    public final ObtainDeliveryResult getResult() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8aa93bf7270ce088ce53d4853cd2ccec", 4611686018427387904L, new Class[0], ObtainDeliveryResult.class)) {
            return (ObtainDeliveryResult) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8aa93bf7270ce088ce53d4853cd2ccec", new Class[0], ObtainDeliveryResult.class);
        }
        // Returns null while no result has been set.
        return getData() != null ? getData() : null;
    }

    @Override
    public final void setData(ObtainDeliveryResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, patchRedirect, false, "15b3ae3b4c5d8f80e1a78f550601a700", 4611686018427387904L, new Class[]{ObtainDeliveryResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, patchRedirect, false, "15b3ae3b4c5d8f80e1a78f550601a700", new Class[]{ObtainDeliveryResult.class}, Void.TYPE);
            return;
        }
        super.setData(result);
        this.data = result;
        // 设置结果中的配送地址
        if (useAddressFromResult) {
            // Overwritten only when useAddressFromResult is set; otherwise the address chosen
            // earlier stays.
            selectedAddress = result.getAddress();
        }
        // 发票信息设置
        invoiceInfo = result.getInvoiceInfo();

        // 合单配送模式标记并设置合单地址
        if (result.isCanMergeDelivery()) {
            // Reached only when merging is allowed. A result that cannot merge leaves deliveryMode
            // and mergedAddress as they were, so a mode picked earlier is kept.
            deliveryMode = MODE_FREE;
            mergedAddress = result.getAddress();
        }
    }

    /**
     * 获取联系人信息行
     */
    public final String getContactLine() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "13f31f38f3ee91ba1fa9bd43066049f0", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "13f31f38f3ee91ba1fa9bd43066049f0", new Class[0], String.class);
        }
        // The merged branch yields "" when no merged address is known, while the other branch
        // yields null when nothing was selected. For example, merging disabled with no
        // selectedAddress returns null.
        String contactLine = null;
        // 判断配送方式, 合单时为合单地址, 否则为用户选择地址
        if (isMergeDeliveryEnabled() && deliveryMode.equals(MODE_FREE)) {
            contactLine = mergedAddress == null ? "" :
                    mergedAddress.getName() + " " + mergedAddress.getPhoneNumber();
        } else if (selectedAddress != null) {
            contactLine = selectedAddress.getName() + "  " + selectedAddress.getPhoneNumber();
        }
        return contactLine;
    }

    /**
     * 获取地址信息行
     */
    public final String getAddressText() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "dcd5d83e7a839602225222ef6a5aa0cf", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "dcd5d83e7a839602225222ef6a5aa0cf", new Class[0], String.class);
        }
        String addressText = "";
        // 判断配送方式, 合单时为合单地址, 否则为用户选择地址
        if (isMergeDeliveryEnabled() && deliveryMode.equals(MODE_FREE)) {
            addressText = mergedAddress == null ? "" : mergedAddress.getAddress();
        } else if (selectedAddress != null) {
            // The full address is built only when city and province are both at least 1. For
            // example, city 0 with province 3 falls back to the raw address text.
            addressText = selectedAddress.getCity() >= 1 && selectedAddress.getProvince() >= 1 ?
                    FlightCommonUtils.getFullAddress(selectedAddress) : selectedAddress.getAddress();
        }
        return addressText;
    }

    public final boolean isMergeDeliveryEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "28acf076336072e51a41eebbb14c528d", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "28acf076336072e51a41eebbb14c528d", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // False while no result is set, so the contact and address getters then use the selected
        // address.
        return getData() != null && getData().isCanMergeDelivery();
    }

    /**
     * 发票类型说明, empty without an invoice.
     */
    public final String getInvoiceText() {
        return invoiceInfo == null || invoiceInfo.getInvoiceDesc() == null ? "" : invoiceInfo.getInvoiceDesc();
    }

    /**
     * 配送费文案, null until a price is known (-1); a free delivery shows no amount.
     */
    public final String getPrice(Context context) {
        // Worked values: -1 gives null, 0 gives "", and 15 gives the trip_flight_rmb_symbol string
        // followed by 15.
        if (deliveryPrice < 0) {
            return null;
        }
        return deliveryPrice == 0 ? "" : context.getString(R.string.trip_flight_rmb_symbol) + deliveryPrice;
    }

    /**
     * 邮寄凭证的按钮文案: a fee is paid on submitting.
     */
    public final String getButtonName() {
        // A price of 0 or below, including the unknown -1, gives the plain label.
        return deliveryPrice > 0 ? "支付并提交" : "提交";
    }
}
