/*
 * Dialog button listener with the same behaviour as the $11 listener: a click reopens the flight
 * list through the activity, using the domestic bean captured at construction.
 */
package com.meituan.android.flight.business.order.buy;

import android.content.DialogInterface;

import com.meituan.android.flight.model.bean.OrderCenterFlightBuyTransferBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderCenterFlightBuyTransferActivity$2 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final OrderCenterFlightBuyTransferActivity activity;
    /**
     * Bean held from construction; it is what openFlightList receives, whatever the activity holds
     * at click time.
     */
    public final OrderCenterFlightBuyTransferBean bean;

    public OrderCenterFlightBuyTransferActivity$2(OrderCenterFlightBuyTransferActivity orderCenterFlightBuyTransferActivity, OrderCenterFlightBuyTransferBean orderCenterFlightBuyTransferBean) {
        this.activity = orderCenterFlightBuyTransferActivity;
        this.bean = orderCenterFlightBuyTransferBean;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A patch registered in patchRedirect takes over the click through accessDispatch,
        // skipping the flight list call.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "b1a9c0b0b4dddb41f36b67b3514ce594", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "b1a9c0b0b4dddb41f36b67b3514ce594", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Neither the dialog nor the button index is read; only the activity and the stored
            // bean matter here.
            OrderCenterFlightBuyTransferActivity.openFlightList(this.activity, this.bean);
        }
    }
}
