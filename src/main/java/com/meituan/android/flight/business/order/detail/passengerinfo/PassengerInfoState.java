/*
 * Stores the order detail for the passenger section and derives three values from it: the
 * passenger list, the contact and the order status string. Each of these is null when any link in
 * its chain is missing.
 */
package com.meituan.android.flight.business.order.detail.passengerinfo;

import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.flight.model.bean.orderdetail.OrderDetailPassengerInfo;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Block的状态管理.
 */
public class PassengerInfoState extends RipperBlockState {

    public static ChangeQuickRedirect patchRedirect;

    public PassengerInfoState(){
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2fdeabb9d6308fd063a350e334302181", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2fdeabb9d6308fd063a350e334302181", new Class[0], Void.TYPE);
        }
    }
    /**
     * Package-private so that PassengerInfoBlock can assign it directly. It stays null until the
     * first result arrives, which makes every getter return null.
     */
    FlightOrderDetailResult orderDetail;

    /**
     * Returns null for a missing order or traveller. Otherwise it returns the traveller's
     * passenger list as it is, which may be null or empty; the view block checks for both.
     */
    public final List<OrderDetailPassengerInfo> getPassengers() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5d4d284dc285179d262de3d7b48e6a3d", 4611686018427387904L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5d4d284dc285179d262de3d7b48e6a3d", new Class[0], List.class) : this.orderDetail == null || orderDetail.getTraveller() == null ? null : orderDetail.getTraveller().getPassenger();
    }

    /**
     * Follows the same null chain as getPassengers but ends at the traveller's contact. The view
     * block leaves the phone text untouched when this returns null.
     */
    public final ContactInfo getContact2() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "348e8be32a85c0e4a074c2088d048ce7", 4611686018427387904L, new Class[0], ContactInfo.class) ? (ContactInfo) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "348e8be32a85c0e4a074c2088d048ce7", new Class[0], ContactInfo.class) : this.orderDetail == null || orderDetail.getTraveller() == null ? null : orderDetail.getTraveller().getContact();
    }

    /**
     * Returns null when the order detail or its status info is missing. updateView treats a null
     * state as one that shows data masked.
     */
    public final String getOrderState() {
        // The local is declared before the patch check and stays null unless both links of the
        // chain exist. The value is returned unchanged, so an empty string also reaches the
        // masking check and ends up masked.
        String state = null;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "deaa8daf3e1ee9338c9904204b643dce", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "deaa8daf3e1ee9338c9904204b643dce", new Class[0], String.class);
        }
        if (orderDetail != null && orderDetail.getOrderStatusInfo() != null) {
            state = orderDetail.getOrderStatusInfo().getState();
        }
        return state;
    }

}
