package com.meituan.android.flight.business.order.detail;

import rx.functions.Action1;

/**
 * The payment countdown of the shown order ran out: the server has cancelled it by now, so the
 * order is loaded again.
 */
public final class CountTimeEndAction implements Action1<Object> {
    public final FlightOrderDetailFragment fragment;

    public CountTimeEndAction(FlightOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Object obj) {
        if (fragment.getActivity() instanceof FlightOrderDetailActivity) {
            FlightOrderDetailActivity activity = (FlightOrderDetailActivity) fragment.getActivity();
            if (activity.countTimeEnded) {
                return;
            }
            activity.countTimeEnded = true;
        }
        fragment.refresh();
    }
}
