/*
 * Rx callback that turns a DeliveryCancelResult into feedback on the ObtainReimburseBlock's
 * screen. A missing or failed result hides the progress dialog and shows a "save failed, try again
 * later" toast. A successful one shows a "saved" toast, marks the activity RESULT_OK and finishes
 * it.
 */
package com.meituan.android.flight.business.order.delivery.obtainreimburse;

import android.app.Activity;

import com.meituan.android.flight.model.bean.delivery.DeliveryCancelResult;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DeliveryCancelCallback implements Action1<DeliveryCancelResult> {
    public static ChangeQuickRedirect quickRedirect;
    public final ObtainReimburseBlock block;

    public DeliveryCancelCallback(ObtainReimburseBlock block) {
        this.block = block;
    }

    @Override
    public final void call(DeliveryCancelResult result) {
        // When a Robust patch is registered in quickRedirect for this method, PatchProxy runs the
        // patched body and the early return skips the original logic.
        if (PatchProxy.isSupport(new Object[]{result}, this, quickRedirect, false, "770713faed51e5a5082834e4f325ea65", 4611686018427387904L, new Class[]{DeliveryCancelResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, quickRedirect, false, "770713faed51e5a5082834e4f325ea65", new Class[]{DeliveryCancelResult.class}, Void.TYPE);
            return;
        }
        // Results that arrive after the activity has started finishing are dropped, so no toast or
        // setResult is aimed at a closing screen.
        if (ObtainReimburseBlock.isActivityFinishing(block)) return;

        // A null body is treated the same as an unsuccessful one. On this path the progress dialog
        // is hidden explicitly; on the success path the activity is finished instead.
        if (result == null || !result.isSuccess()) {
            block.postEvent("hide_progress_dialog", (Object) null);
            DialogUtils.showToast((Activity) block.context, "保存失败，请稍后再试");
            return;
        }
        DialogUtils.showToast((Activity) block.context, "保存成功");
        //成功之后返回
        ObtainReimburseBlock.getActivity(block).setResult(Activity.RESULT_OK);
        ObtainReimburseBlock.finishActivity(block);
    }
}
