/*
 * Carries the order detail and express detail that ReimburseExpressBlock reads.
 */
package com.meituan.android.flight.business.order.detail.reimburse;

import com.meituan.android.flight.model.bean.ExpressDetailResult;
import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;

/**
 * 报销物流区块的状态
 */
public class ReimburseState2 extends RipperBlockState {

    public static com.meituan.robust.ChangeQuickRedirect quickRedirect;
    FlightOrderDetailResult orderDetail;
    ExpressDetailResult expressDetail;


    /**
     * Null when no order detail is set; the block then hides itself.
     */
    public final FlightOrderDetailResult.DeliveryInfo getDeliveryInfo(){
        return orderDetail == null ? null : orderDetail.getDeliveryInfo();
    }
}
