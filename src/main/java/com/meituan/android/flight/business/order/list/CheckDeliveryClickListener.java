/*
 * Handles a click on a row's check-delivery button in the order list. It sends an analytics event,
 * then opens FlightCheckDeliveryActivity for the row's order from the adapter's context, with
 * request code 107 for the result. OrderListAdapter subscribes a new instance each time it binds a
 * row that shows this button.
 */
package com.meituan.android.flight.business.order.list;

import android.app.Activity;
import android.content.Intent;

import com.meituan.android.flight.business.order.delivery.checkreimburse.FlightCheckDeliveryActivity;
import com.meituan.android.flight.model.bean.FlightOrder;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CheckDeliveryClickListener implements Action1<Void> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderListAdapter adapter;
    public final FlightOrder order;

    public CheckDeliveryClickListener(OrderListAdapter orderListAdapter, FlightOrder flightOrder) {
        this.adapter = orderListAdapter;
        this.order = flightOrder;
    }

    @Override
    public final void call(Void event) {
        // If a replacement is registered in changeQuickRedirect, PatchProxy runs it and the body
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "c5f32e84723ca928db0752c045867eee", 4611686018427387904L, new Class[]{Void.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "c5f32e84723ca928db0752c045867eee", new Class[]{Void.class}, Void.TYPE);
            return;
        }
        // Any exception is swallowed and the click then does nothing. This includes a
        // ClassCastException when the adapter's context is not an Activity.
        try {
            AnalyticsUtils.sendEvent("0102101183", "订单列表页-机票", "点击报销凭证邮寄进度按钮");
            Intent createIntent = FlightCheckDeliveryActivity.createIntent(this.order.getOrderId());
            ((Activity) OrderListAdapter.getContext(this.adapter)).startActivityForResult(createIntent, 107);
        } catch (Exception e) {
        }
    }
}
