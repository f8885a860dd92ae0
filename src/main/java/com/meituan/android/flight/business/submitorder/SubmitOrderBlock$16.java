/*
 * Routes each Throwable from a first price check to SubmitOrderBlock.handleFirstCheckError, unless
 * PatchProxy.isSupport returns true and accessDispatch takes the call instead.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderBlock$16 implements rx.functions.Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock block;

    public SubmitOrderBlock$16(SubmitOrderBlock submitOrderBlock) {
        this.block = submitOrderBlock;
    }

    public final void call(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "842c7d8e8f9634bcf7d9e2cf1aec3a05", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "842c7d8e8f9634bcf7d9e2cf1aec3a05", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // Has no counter or context check, so every error, including a null one, is handed on.
            SubmitOrderBlock.handleFirstCheckError(block, throwable);
        }
    }
}
