/*
 * Dialog button listener that cancels an international transfer: a click passes the owning
 * activity and the captured bean to cancelIntlTransfer.
 */
package com.meituan.android.flight.business.order.buy;

import android.content.DialogInterface;

import com.meituan.android.flight.model.bean.INTLOrderBuyTransferBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderCenterFlightBuyTransferActivity$8 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final OrderCenterFlightBuyTransferActivity activity;
    /**
     * The bean given at construction is the one cancelled, not the activity's current
     * intlOrderBuyTransfer field.
     */
    public final INTLOrderBuyTransferBean bean;

    public OrderCenterFlightBuyTransferActivity$8(OrderCenterFlightBuyTransferActivity orderCenterFlightBuyTransferActivity, INTLOrderBuyTransferBean intlOrderBuyTransferBean) {
        this.activity = orderCenterFlightBuyTransferActivity;
        this.bean = intlOrderBuyTransferBean;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // When PatchProxy reports a redirect for onClick, accessDispatch runs it and the cancel
        // call below is skipped.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "342c1be7c7e1ad420b1f4c7438e50d2e", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "342c1be7c7e1ad420b1f4c7438e50d2e", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // This is the same cancel call as in the $9 listener, and the two classes run
            // identical code apart from the string passed to PatchProxy, so a behaviour change
            // must be made in both.
            OrderCenterFlightBuyTransferActivity.cancelIntlTransfer(this.activity, this.bean);
        }
    }
}
