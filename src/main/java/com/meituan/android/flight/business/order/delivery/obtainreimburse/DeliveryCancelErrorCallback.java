/*
 * Rx error callback paired with DeliveryCancelCallback. When the save request throws, it hides the
 * block's progress dialog and shows the same save-failed toast, unless the activity is already
 * finishing.
 */
package com.meituan.android.flight.business.order.delivery.obtainreimburse;

import android.app.Activity;

import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DeliveryCancelErrorCallback implements Action1<Throwable> {
    public static ChangeQuickRedirect quickRedirect;
    public final ObtainReimburseBlock block;

    public DeliveryCancelErrorCallback(ObtainReimburseBlock block) {
        this.block = block;
    }

    @Override
    public final void call(Throwable throwable) {
        // A registered patch replaces this handler entirely, and the early return keeps the
        // original body from also running.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, quickRedirect, false, "7f579135497afce3c2f2e44af2859726", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, quickRedirect, false, "7f579135497afce3c2f2e44af2859726", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        if (ObtainReimburseBlock.isActivityFinishing(block)) return;
        // Unlike the success path, an error leaves the activity open, so the user stays on the
        // page and can try again.
        block.postEvent("hide_progress_dialog", (Object) null);
        DialogUtils.showToast((Activity) block.context, "保存失败，请稍后再试");
    }
}
