/*
 * Holds the order detail received by InsuranceBlock and exposes its insurance to both the view
 * block and the click handler.
 */
package com.meituan.android.flight.business.order.detail.insurance;

import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Block的状态管理.
 */
public class InsuranceInfoState extends RipperBlockState {

    public static ChangeQuickRedirect patchRedirect;

    public InsuranceInfoState(){
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "126598055064c327e23b0de4fc334d9d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "126598055064c327e23b0de4fc334d9d", new Class[0], Void.TYPE);
        }
    }

    /**
     * Package-private so that InsuranceBlock can assign it directly. It stays null until the first
     * order_detail_request result arrives.
     */
    FlightOrderDetailResult orderDetail;

    /**
     * Returns null when no order detail is stored. Otherwise it returns whatever the order's
     * getInsurance returns, which may itself be null.
     */
    public final FlightOrderDetailResult.Insurance getInsurance() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1b4d2897d286d6eb0ecc2f70bd7274e7", 4611686018427387904L, new Class[0], FlightOrderDetailResult.Insurance.class) ? (FlightOrderDetailResult.Insurance) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1b4d2897d286d6eb0ecc2f70bd7274e7", new Class[0], FlightOrderDetailResult.Insurance.class) : this.orderDetail != null ? this.orderDetail.getInsurance() : null;
    }
}
