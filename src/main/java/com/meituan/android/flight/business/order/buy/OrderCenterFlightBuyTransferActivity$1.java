/*
 * Receives a loaded international order transfer bean, stores it on the owning activity and then
 * passes it to the activity's international result handler.
 */
package com.meituan.android.flight.business.order.buy;

import com.meituan.android.flight.model.bean.INTLOrderBuyTransferBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OrderCenterFlightBuyTransferActivity$1 implements Action1<INTLOrderBuyTransferBean> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owning activity; it receives the bean and is passed to its static helpers.
     */
    public final OrderCenterFlightBuyTransferActivity activity;

    public OrderCenterFlightBuyTransferActivity$1(OrderCenterFlightBuyTransferActivity orderCenterFlightBuyTransferActivity) {
        this.activity = orderCenterFlightBuyTransferActivity;
    }

    @Override // rx.functions.Action1
    public final void call(INTLOrderBuyTransferBean bean) {
        // When PatchProxy reports a redirect registered in patchRedirect, the call goes to
        // accessDispatch and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{bean}, this, patchRedirect, false, "ff5fbc69ded712668406e5b063683315", 4611686018427387904L, new Class[]{INTLOrderBuyTransferBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bean}, this, patchRedirect, false, "ff5fbc69ded712668406e5b063683315", new Class[]{INTLOrderBuyTransferBean.class}, Void.TYPE);
            return;
        }
        // The field is set first, so the bean is already on the activity when handleINTLBuyResult
        // runs.
        this.activity.intlOrderBuyTransfer = bean;
        OrderCenterFlightBuyTransferActivity.handleINTLBuyResult(this.activity, bean);
    }
}
