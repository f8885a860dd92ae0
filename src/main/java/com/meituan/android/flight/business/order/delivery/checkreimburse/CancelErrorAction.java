/*
 * Handles a failed cancel request as an RxJava error callback. It uses the block's event channel
 * to hide the progress dialog and then shows a failure message in the block's context.
 */
package com.meituan.android.flight.business.order.delivery.checkreimburse;


import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

// Hides the progress dialog and tells the user that cancelling failed.
public final class CancelErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect patchRedirect;
    public final CheckReimburseBlock block;

    public CancelErrorAction(CheckReimburseBlock block) {
        this.block = block;
    }

    @Override
    public final void call(Throwable throwable) {
        // If PatchProxy reports a registered replacement for this method, the call goes there and
        // the local body is skipped.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "7c9d2f26c85fa8b4ad24d7ba67f15d9f", 4611686018427387904L, new Class[]{Throwable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "7c9d2f26c85fa8b4ad24d7ba67f15d9f", new Class[]{Throwable.class}, void.class);
        } else if (!CheckReimburseBlock.isActivityFinishing(this.block)) {
            this.block.sendEvent("hide_progress_dialog", null);
            DialogUtils.showMessage(this.block.context, "取消失败，请稍后再试");
        }
    }
}
