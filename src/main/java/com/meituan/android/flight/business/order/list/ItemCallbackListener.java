/*
 * Forwards an event about one order row to the adapter's order-action listener, if one is set.
 * Each instance holds the adapter and the order it was built for. call() looks the listener up
 * again on every event, so a listener set or cleared on the adapter later still takes effect.
 */
package com.meituan.android.flight.business.order.list;

import com.meituan.android.flight.model.bean.FlightOrder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ItemCallbackListener implements Action1<Void> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightOrder order;
    public final OrderListAdapter adapter;

    public ItemCallbackListener(OrderListAdapter adapter, FlightOrder order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void call(Void aVoid) {
        // When PatchProxy.isSupport returns true, the call is handed to accessDispatch and the
        // normal body below does not run.
        if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "08e7a4e407a5ad9561ec962ba8f63007", 4611686018427387904L, new Class[]{Void.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "08e7a4e407a5ad9561ec962ba8f63007", new Class[]{Void.class}, Void.TYPE);
            return;
        }
        // A null listener means the event is dropped without error.
        if (OrderListAdapter.getOrderActionListener(adapter) != null) {
            OrderListAdapter.getOrderActionListener(adapter).onOrderAction(order);
        }
    }
}
