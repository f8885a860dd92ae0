/*
 * Opens refund progress for one order after sending an analytics event. International orders open
 * a web page built from the order id. Other orders open their own refund ticket URL when they have
 * one, and otherwise fall back to the order record list screen for the order id and site number.
 * At most one screen is started per call. Any exception along the way is caught and ignored, so a
 * failure leaves the user on the list.
 */
package com.meituan.android.flight.business.order.list;

import android.content.Intent;
import android.text.TextUtils;

import com.meituan.android.flight.business.order.record.FlightOrderRecordListActivity;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.FlightOrder;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class RefundClickListener implements Action1<Void> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightOrder order;
    public final OrderListAdapter adapter;

    public RefundClickListener(OrderListAdapter adapter, FlightOrder order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void call(Void aVoid) {
        if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "ba8cef44d15864f79ef81597cb23af78", 4611686018427387904L, new Class[]{Void.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "ba8cef44d15864f79ef81597cb23af78", new Class[]{Void.class}, Void.TYPE);
            return;
        }
        try {
            AnalyticsUtils.sendEvent("0402100067", "订单列表页-机票", "点击退款进度");
            // The international check comes first, so such an order never uses its refund ticket
            // URL.
            if (order.isInternational()) {
                OrderListAdapter.getContext(adapter).startActivity(ErrorMessageUtils.buildWebIntent(String.format("http://i.travel.example/awp/hfe/hfe-flight/inter-order-detail-log/index.html?flightOrderId=%s&h5_source=app",
                        order.getOrderId())));
                return;
            }
            // TextUtils.isEmpty treats null and an empty URL alike, so both fall through to the
            // record list screen.
            if (!TextUtils.isEmpty(order.getRefundTicketUrl())) {
                Intent intent = ErrorMessageUtils.buildWebIntent(order.getRefundTicketUrl());
                OrderListAdapter.getContext(adapter).startActivity(intent);
                return;
            }
            OrderListAdapter.getContext(adapter).startActivity(FlightOrderRecordListActivity.newIntent("", order.getOrderId(),
                    order.getSiteNo()));
        } catch (Exception e) {
            //ignored
        }
    }
}
