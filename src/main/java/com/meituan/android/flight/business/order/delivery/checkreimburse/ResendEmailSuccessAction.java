/*
 * Handles a resend-email response on the main thread. It hides the progress dialog and shows the
 * server's message in a dialog. The screen is closed only when the result reports success;
 * otherwise the user stays on this page.
 */
package com.meituan.android.flight.business.order.delivery.checkreimburse;

import com.meituan.android.flight.model.bean.SimpleResult;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ResendEmailSuccessAction implements Action1<SimpleResult> {
    public static ChangeQuickRedirect patchRedirect;
    public final CheckReimburseBlock block;

    public ResendEmailSuccessAction(CheckReimburseBlock checkReimburseBlock) {
        this.block = checkReimburseBlock;
    }

    @Override
    public final void call(SimpleResult simpleResult) {
        if (PatchProxy.isSupport(new Object[]{simpleResult}, this, patchRedirect, false, "f26861602b46b6a0d52c998b80a7e34f", 4611686018427387904L, new Class[]{SimpleResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{simpleResult}, this, patchRedirect, false, "f26861602b46b6a0d52c998b80a7e34f", new Class[]{SimpleResult.class}, Void.TYPE);
            return;
        }
        this.block.sendEvent("hide_progress_dialog", (Object) null);
        // The message dialog is shown whether or not the resend succeeded. It uses the block's
        // stored activity rather than its context.
        DialogUtils.showDialog(CheckReimburseBlock.getActivity(this.block), null, simpleResult.getMsg(), 0);
        if (simpleResult.isSuccess()) {
            // finishActivity closes the screen only when the block's context is an Activity.
            CheckReimburseBlock.finishActivity(this.block);
        }
    }
}
