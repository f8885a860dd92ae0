package com.meituan.android.flight.business.order.detail;

import rx.functions.Action1;

/**
 * The order was cancelled: hides the progress dialog and loads the order again to show its new
 * status.
 */
public final class OrderCancelSuccessAction implements Action1<Object> {
    public final FlightOrderDetailFragment fragment;

    public OrderCancelSuccessAction(FlightOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Object obj) {
        fragment.hideProgressDialog();
        fragment.refresh();
    }
}
