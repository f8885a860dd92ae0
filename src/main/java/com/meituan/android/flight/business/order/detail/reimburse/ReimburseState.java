/*
 * Holds what the reimbursement block renders: an order detail and an express-tracking result,
 * package-private so code in the same package assigns them directly. getReceiverInfo reads the
 * receiver info through the order detail and returns null when no order detail is stored; the view
 * uses that null to hide its whole section.
 */
package com.meituan.android.flight.business.order.detail.reimburse;

import com.meituan.android.flight.model.bean.ExpressDetailResult;
import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReimburseState extends RipperBlockState {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Null until a tracking result is stored; updateExpressDetails hides the tracking content
     * while it is null.
     */
    ExpressDetailResult expressDetail;
    /**
     * Source of the receiver info, the order status used for phone masking, and the delivery
     * details.
     */
    FlightOrderDetailResult orderDetail;

    public ReimburseState() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "fb64059ca385bfdfc65b92192e89d51e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "fb64059ca385bfdfc65b92192e89d51e", new Class[0], Void.TYPE);
        }
    }

    public final FlightOrderDetailResult.ReceiverInfo getReceiverInfo() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4f89e7cc01ab91fefeed9aee9a00013d", 4611686018427387904L, new Class[0], FlightOrderDetailResult.ReceiverInfo.class)) {
            return (FlightOrderDetailResult.ReceiverInfo) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4f89e7cc01ab91fefeed9aee9a00013d", new Class[0], FlightOrderDetailResult.ReceiverInfo.class);
        }
        // Guards the lookup, so a missing order detail and a missing receiver info both come back
        // as null.
        if (this.orderDetail == null) {
            return null;
        }
        return this.orderDetail.getReceiverInfo();
    }
}
