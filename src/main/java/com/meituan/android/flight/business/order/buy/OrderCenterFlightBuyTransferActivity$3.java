/*
 * Callback given to PayResultHandler that maps its three outcomes onto the owning activity. An
 * error message sets progress state 2, shows the message and closes the activity. A ready transfer
 * bean or ready pay parameters set state 1 and then go to handleBuyResult or startPayment. In each
 * method the progress update comes before the follow-up call, and each method first checks for a
 * patch redirect.
 */
package com.meituan.android.flight.business.order.buy;

import android.app.Activity;

import com.meituan.android.flight.business.voiceverify.PayResultHandler;
import com.meituan.android.flight.model.bean.OrderCenterFlightBuyTransferBean;
import com.meituan.android.flight.model.bean.twopricecheck.PayParameterBean;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderCenterFlightBuyTransferActivity$3 implements PayResultHandler.Callback {
    public static ChangeQuickRedirect patchRedirect;
    public final OrderCenterFlightBuyTransferActivity activity;

    public OrderCenterFlightBuyTransferActivity$3(OrderCenterFlightBuyTransferActivity orderCenterFlightBuyTransferActivity) {
        this.activity = orderCenterFlightBuyTransferActivity;
    }

    @Override // com.meituan.android.flight.business.voiceverify.PayResultHandler.Callback
    public final void onErrorMessage(String str) {
        // Redirected through PatchProxy when a patch is present; otherwise the error path runs.
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "4f5ba2136e86f9121972064bf50893cb", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "4f5ba2136e86f9121972064bf50893cb", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Progress state 2 is used only on this error path; the two ready paths below use 1.
        OrderCenterFlightBuyTransferActivity.updateProgressState(this.activity, 2);
        DialogUtils.showMessage((Activity) this.activity, (Object) str);
        // finish follows showMessage directly, so this error path always ends the activity.
        this.activity.finish();
    }

    @Override // com.meituan.android.flight.business.voiceverify.PayResultHandler.Callback
    public final void onTransferBeanReady(OrderCenterFlightBuyTransferBean orderCenterFlightBuyTransferBean) {
        // Patch redirect check; a redirected call skips both the state update and handleBuyResult.
        if (PatchProxy.isSupport(new Object[]{orderCenterFlightBuyTransferBean}, this, patchRedirect, false, "809ed53d30c7724b56d7be49b164cd3a", 4611686018427387904L, new Class[]{OrderCenterFlightBuyTransferBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderCenterFlightBuyTransferBean}, this, patchRedirect, false, "809ed53d30c7724b56d7be49b164cd3a", new Class[]{OrderCenterFlightBuyTransferBean.class}, Void.TYPE);
            return;
        }
        // State 1 is set before handleBuyResult, so the handler runs after the progress update.
        OrderCenterFlightBuyTransferActivity.updateProgressState(this.activity, 1);
        OrderCenterFlightBuyTransferActivity.handleBuyResult(this.activity, orderCenterFlightBuyTransferBean);
    }

    @Override // com.meituan.android.flight.business.voiceverify.PayResultHandler.Callback
    public final void onPayParameterReady(PayParameterBean payParameterBean) {
        if (PatchProxy.isSupport(new Object[]{payParameterBean}, this, patchRedirect, false, "aa65661275721d9103b51d4efe744919", 4611686018427387904L, new Class[]{PayParameterBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payParameterBean}, this, patchRedirect, false, "aa65661275721d9103b51d4efe744919", new Class[]{PayParameterBean.class}, Void.TYPE);
            return;
        }
        // Same state 1 as the transfer-bean path, but the pay parameters go straight to
        // startPayment instead of through handleBuyResult.
        OrderCenterFlightBuyTransferActivity.updateProgressState(this.activity, 1);
        OrderCenterFlightBuyTransferActivity.startPayment(this.activity, payParameterBean);
    }
}
