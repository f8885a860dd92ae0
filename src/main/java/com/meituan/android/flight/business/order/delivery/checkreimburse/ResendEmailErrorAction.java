/*
 * Handles a failed resend-email request started by action 5 of CheckReimburseBlock. It hides the
 * progress dialog shown before the request and shows the message ErrorMessageUtils derives from
 * the throwable. It runs on the main thread, where the block observes the request.
 */
package com.meituan.android.flight.business.order.delivery.checkreimburse;


import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ResendEmailErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect patchRedirect;
    public final CheckReimburseBlock block;

    public ResendEmailErrorAction(CheckReimburseBlock checkReimburseBlock) {
        this.block = checkReimburseBlock;
    }

    @Override
    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "d5609fe1b8f10becde2fde310c4b5627", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "d5609fe1b8f10becde2fde310c4b5627", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // The progress dialog is hidden before the message appears, so it does not stay on screen
        // after the failure.
        this.block.sendEvent("hide_progress_dialog", (Object) null);
        DialogUtils.showMessage(this.block.context, (Object) ErrorMessageUtils.getErrorMessage(th));
    }
}
