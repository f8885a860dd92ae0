/*
 * Dialog button listener tied to an international transfer bean; a click has the owning activity
 * dispatch that bean through dispatchINTLBean.
 */
package com.meituan.android.flight.business.order.buy;

import android.content.DialogInterface;

import com.meituan.android.flight.model.bean.INTLOrderBuyTransferBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderCenterFlightBuyTransferActivity$7 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final OrderCenterFlightBuyTransferActivity activity;
    /**
     * Bean captured when the dialog was built. It is the one dispatched, even if the activity's
     * intlOrderBuyTransfer field has changed since then.
     */
    public final INTLOrderBuyTransferBean bean;

    public OrderCenterFlightBuyTransferActivity$7(OrderCenterFlightBuyTransferActivity orderCenterFlightBuyTransferActivity, INTLOrderBuyTransferBean intlOrderBuyTransferBean) {
        this.activity = orderCenterFlightBuyTransferActivity;
        this.bean = intlOrderBuyTransferBean;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A patch registered in patchRedirect takes over the click, so dispatchINTLBean is not
        // reached.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "78682be211e798c0075fbdb86b3b5c8d", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "78682be211e798c0075fbdb86b3b5c8d", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The button index i is not read, so the dispatch happens for whichever button this
            // listener is set on.
            OrderCenterFlightBuyTransferActivity.dispatchINTLBean(this.activity, this.bean);
        }
    }
}
