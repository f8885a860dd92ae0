/*
 * Passes every error from a first price check, unchanged, to
 * SubmitOrderBlock.handleFirstCheckError together with the outer block, unless
 * PatchProxy.isSupport sends the call to accessDispatch.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderBlock$14 implements rx.functions.Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock block;

    public SubmitOrderBlock$14(SubmitOrderBlock submitOrderBlock) {
        this.block = submitOrderBlock;
    }

    public final void call(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "607f99d1163ecda810a9a5481b8767f9", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "607f99d1163ecda810a9a5481b8767f9", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // Unlike SubmitOrderBlock$20, there is no counter here, so each error it receives
            // reaches the handler.
            SubmitOrderBlock.handleFirstCheckError(block, throwable);
        }
    }
}
