/*
 * International cancel listener: a click on its dialog button calls cancelIntlTransfer with the
 * owning activity and the bean captured at construction.
 */
package com.meituan.android.flight.business.order.buy;

import android.content.DialogInterface;

import com.meituan.android.flight.model.bean.INTLOrderBuyTransferBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderCenterFlightBuyTransferActivity$9 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final OrderCenterFlightBuyTransferActivity activity;
    /**
     * The bean is fixed at construction, so the cancel acts on that bean, not on whatever the
     * activity currently stores.
     */
    public final INTLOrderBuyTransferBean bean;

    public OrderCenterFlightBuyTransferActivity$9(OrderCenterFlightBuyTransferActivity orderCenterFlightBuyTransferActivity, INTLOrderBuyTransferBean intlOrderBuyTransferBean) {
        this.activity = orderCenterFlightBuyTransferActivity;
        this.bean = intlOrderBuyTransferBean;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A patch found through patchRedirect handles the click instead, and cancelIntlTransfer is
        // not called.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "c70863cc8e2922f253842774d169de55", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "c70863cc8e2922f253842774d169de55", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The button index i is ignored; any click on the attached button cancels through the
            // activity's static helper.
            OrderCenterFlightBuyTransferActivity.cancelIntlTransfer(this.activity, this.bean);
        }
    }
}
