/*
 * Handles the cancel-delivery response that cancelDelivery2 subscribes to on the main thread. A
 * failed response hides the progress dialog and shows a failure message. A successful one posts a
 * success event and shows a success message. Nothing at all happens once the host activity is
 * finishing, so no UI work is done on a closing screen.
 */
package com.meituan.android.flight.business.order.delivery.checkreimburse;


import com.meituan.android.flight.model.bean.delivery.DeliveryCancelResult;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CancelDeliveryCallback implements Action1<DeliveryCancelResult> {
    public static ChangeQuickRedirect patchRedirect;
    public final CheckReimburseBlock block;

    public CancelDeliveryCallback(CheckReimburseBlock checkReimburseBlock) {
        this.block = checkReimburseBlock;
    }

    @Override
    public final void call(DeliveryCancelResult deliveryCancelResult) {
        if (PatchProxy.isSupport(new Object[]{deliveryCancelResult}, this, patchRedirect, false, "a4064ed54a5d1195d645dc3017318877", 4611686018427387904L, new Class[]{DeliveryCancelResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deliveryCancelResult}, this, patchRedirect, false, "a4064ed54a5d1195d645dc3017318877", new Class[]{DeliveryCancelResult.class}, Void.TYPE);
        } else if (CheckReimburseBlock.isActivityFinishing(this.block)) {
        } else {
            // A null result is treated the same as one that reports failure, so both hide the
            // progress dialog.
            if (deliveryCancelResult == null || !deliveryCancelResult.isSuccess()) {
                this.block.sendEvent("hide_progress_dialog", (Object) null);
                DialogUtils.showMessage(this.block.context, "取消失败，请稍后再试");
                return;
            }
            // On success no hide_progress_dialog is sent from here. delivery_cancel_result_success
            // is the only event raised.
            this.block.sendEvent("delivery_cancel_result_success", (Object) null);
            DialogUtils.showMessage(this.block.context, "取消成功");
        }
    }
}
