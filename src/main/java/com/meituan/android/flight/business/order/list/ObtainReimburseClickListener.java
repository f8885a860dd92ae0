/*
 * Handles a click on a row's reimburse button by opening FlightObtainDeliveryActivity for the
 * row's order. It passes the order id and a date, and uses request code 106 for the result. As
 * with the other click listeners here, the adapter throttles clicks to one per second before this
 * runs.
 */
package com.meituan.android.flight.business.order.list;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.android.flight.business.order.delivery.obtainreimburse.FlightObtainDeliveryActivity;
import com.meituan.android.flight.model.bean.FlightOrder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ObtainReimburseClickListener implements Action1<Void> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderListAdapter adapter;
    public final FlightOrder order;

    public ObtainReimburseClickListener(OrderListAdapter orderListAdapter, FlightOrder flightOrder) {
        this.adapter = orderListAdapter;
        this.order = flightOrder;
    }

    @Override
    public final void call(Void event) {
        // A registered replacement in changeQuickRedirect takes over the whole call.
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "5c72db69ca7e12dd5793a101e80288d4", 4611686018427387904L, new Class[]{Void.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "5c72db69ca7e12dd5793a101e80288d4", new Class[]{Void.class}, Void.TYPE);
            return;
        }
        try {
            String date = this.order.getDate();
            // The return leg's date wins when it exists and is non-empty. For example, an order
            // dated on the 3rd with a return leg on the 9th sends the 9th. A null backward or an
            // empty return date keeps the order's own date.
            if (this.order.getBackward() != null && !TextUtils.isEmpty(this.order.getBackward().getDate())) {
                date = this.order.getBackward().getDate();
            }
            ((Activity) OrderListAdapter.getContext(this.adapter)).startActivityForResult(FlightObtainDeliveryActivity.buildIntent(this.order.getOrderId(), date), 106);
        } catch (Exception e) {
        }
    }
}
