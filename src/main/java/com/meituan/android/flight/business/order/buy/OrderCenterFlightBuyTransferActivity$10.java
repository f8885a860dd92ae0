/*
 * Click listener for a dialog button that carries a domestic buy transfer bean. High-risk users
 * are sent to the pay activity with the bean's getYodaJumperUrl value, and every other user has
 * the bean dispatched by the activity.
 */
package com.meituan.android.flight.business.order.buy;

import android.content.DialogInterface;

import com.meituan.android.flight.business.voiceverify.PayResultHandler;
import com.meituan.android.flight.model.bean.OrderCenterFlightBuyTransferBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderCenterFlightBuyTransferActivity$10 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final OrderCenterFlightBuyTransferActivity activity;
    /**
     * Bean captured when the dialog was built; onClick reads this copy rather than any field of
     * the activity.
     */
    public final OrderCenterFlightBuyTransferBean bean;

    public OrderCenterFlightBuyTransferActivity$10(OrderCenterFlightBuyTransferActivity orderCenterFlightBuyTransferActivity, OrderCenterFlightBuyTransferBean orderCenterFlightBuyTransferBean) {
        this.activity = orderCenterFlightBuyTransferActivity;
        this.bean = orderCenterFlightBuyTransferBean;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Patch redirect check as in the other callbacks; a redirected click runs neither branch
        // below.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "ef3c6189187c8b76f47d91cd8f451392", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "ef3c6189187c8b76f47d91cd8f451392", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else if (this.bean.isHighRiskUser()) {
            PayResultHandler.startPayActivity(this.activity, this.bean.getYodaJumperUrl());
        } else {
            OrderCenterFlightBuyTransferActivity.dispatchBuyBean(this.activity, this.bean);
        }
    }
}
