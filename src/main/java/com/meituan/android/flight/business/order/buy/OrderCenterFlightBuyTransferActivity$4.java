/*
 * Error consumer for an Rx subscription: each Throwable it receives is passed, together with the
 * owning activity, to the activity's handleError.
 */
package com.meituan.android.flight.business.order.buy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OrderCenterFlightBuyTransferActivity$4 implements Action1<Throwable> {
    public static ChangeQuickRedirect patchRedirect;
    public final OrderCenterFlightBuyTransferActivity activity;

    public OrderCenterFlightBuyTransferActivity$4(OrderCenterFlightBuyTransferActivity orderCenterFlightBuyTransferActivity) {
        this.activity = orderCenterFlightBuyTransferActivity;
    }

    @Override // rx.functions.Action1
    public final void call(Throwable error) {
        // When patchRedirect holds a patch for call, PatchProxy handles it and handleError is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{error}, this, patchRedirect, false, "ed21a1591bef633ea95dee836bff7dfa", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, patchRedirect, false, "ed21a1591bef633ea95dee836bff7dfa", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // There is no filtering by error type here; every Throwable reaches handleError
            // unchanged.
            OrderCenterFlightBuyTransferActivity.handleError(this.activity, error);
        }
    }
}
