/*
 * Success consumer for an Rx stream of domestic buy transfer beans; each emitted bean goes to the
 * activity's handleBuyResult.
 */
package com.meituan.android.flight.business.order.buy;

import com.meituan.android.flight.model.bean.OrderCenterFlightBuyTransferBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OrderCenterFlightBuyTransferActivity$5 implements Action1<OrderCenterFlightBuyTransferBean> {
    public static ChangeQuickRedirect patchRedirect;
    public final OrderCenterFlightBuyTransferActivity activity;

    public OrderCenterFlightBuyTransferActivity$5(OrderCenterFlightBuyTransferActivity orderCenterFlightBuyTransferActivity) {
        this.activity = orderCenterFlightBuyTransferActivity;
    }

    @Override // rx.functions.Action1
    public final void call(OrderCenterFlightBuyTransferBean bean) {
        // Patch redirect check; a redirected call does not reach handleBuyResult.
        if (PatchProxy.isSupport(new Object[]{bean}, this, patchRedirect, false, "277d41299f4156749c9d7984e90e759b", 4611686018427387904L, new Class[]{OrderCenterFlightBuyTransferBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bean}, this, patchRedirect, false, "277d41299f4156749c9d7984e90e759b", new Class[]{OrderCenterFlightBuyTransferBean.class}, Void.TYPE);
        } else {
            // Unlike the PayResultHandler callback, no progress state is set before
            // handleBuyResult. Unlike the international consumer, the bean is not stored on the
            // activity.
            OrderCenterFlightBuyTransferActivity.handleBuyResult(this.activity, bean);
        }
    }
}
