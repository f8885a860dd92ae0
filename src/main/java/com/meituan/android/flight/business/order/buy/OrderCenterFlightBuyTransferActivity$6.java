/*
 * Rx error consumer that behaves the same as the $4 one: the Throwable is forwarded with the
 * owning activity to handleError.
 */
package com.meituan.android.flight.business.order.buy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OrderCenterFlightBuyTransferActivity$6 implements Action1<Throwable> {
    public static ChangeQuickRedirect patchRedirect;
    public final OrderCenterFlightBuyTransferActivity activity;

    public OrderCenterFlightBuyTransferActivity$6(OrderCenterFlightBuyTransferActivity orderCenterFlightBuyTransferActivity) {
        this.activity = orderCenterFlightBuyTransferActivity;
    }

    @Override // rx.functions.Action1
    public final void call(Throwable error) {
        // When PatchProxy finds a redirect in patchRedirect, accessDispatch runs instead and
        // handleError is skipped.
        if (PatchProxy.isSupport(new Object[]{error}, this, patchRedirect, false, "106c2cdfe8d94801941e7a0ed90c075b", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, patchRedirect, false, "106c2cdfe8d94801941e7a0ed90c075b", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // The error is passed on as received, with no type check or wrapping.
            OrderCenterFlightBuyTransferActivity.handleError(this.activity, error);
        }
    }
}
