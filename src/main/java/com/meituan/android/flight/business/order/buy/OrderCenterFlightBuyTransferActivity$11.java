/*
 * Dialog button listener that, on a click, sends the owning activity back to its flight list with
 * the captured domestic transfer bean.
 */
package com.meituan.android.flight.business.order.buy;

import android.content.DialogInterface;

import com.meituan.android.flight.model.bean.OrderCenterFlightBuyTransferBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderCenterFlightBuyTransferActivity$11 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final OrderCenterFlightBuyTransferActivity activity;
    /**
     * Bean fixed at construction and passed unchanged to openFlightList.
     */
    public final OrderCenterFlightBuyTransferBean bean;

    public OrderCenterFlightBuyTransferActivity$11(OrderCenterFlightBuyTransferActivity orderCenterFlightBuyTransferActivity, OrderCenterFlightBuyTransferBean orderCenterFlightBuyTransferBean) {
        this.activity = orderCenterFlightBuyTransferActivity;
        this.bean = orderCenterFlightBuyTransferBean;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // If patchRedirect supplies a replacement for onClick, PatchProxy runs it and
        // openFlightList is not called.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "8ecf522a16ff183cab43d39d9b17d9e5", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "8ecf522a16ff183cab43d39d9b17d9e5", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The button index i is ignored, so whichever button this listener is attached to
            // leads to the same flight list call.
            OrderCenterFlightBuyTransferActivity.openFlightList(this.activity, this.bean);
        }
    }
}
