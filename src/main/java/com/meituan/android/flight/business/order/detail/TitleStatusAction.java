package com.meituan.android.flight.business.order.detail;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.order.detail.status.OrderStatusData;

import rx.functions.Action1;

/**
 * Once the status block has scrolled out of sight (tip.code is its height), the title shows the
 * order status (tip.message); above that, the plain title.
 */
public final class TitleStatusAction implements Action1<OrderStatusData.Tip> {
    public final FlightOrderDetailFragment fragment;

    public TitleStatusAction(FlightOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(OrderStatusData.Tip tip) {
        if (tip == null || fragment.getActivity() == null) {
            return;
        }
        fragment.getActivity().setTitle(fragment.scrollY > tip.code ? tip.message : fragment.getString(R.string.trip_flight_title_order_detail));
    }
}
