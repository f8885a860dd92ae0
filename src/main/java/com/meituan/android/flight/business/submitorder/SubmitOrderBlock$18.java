/*
 * Sends each error it receives to SubmitOrderBlock.handleFirstCheckError.
 * PatchProxy.accessDispatch replaces that call only when isSupport returns true.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderBlock$18 implements rx.functions.Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock block;

    public SubmitOrderBlock$18(SubmitOrderBlock submitOrderBlock) {
        this.block = submitOrderBlock;
    }

    public final void call(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "40b31fe8a0dadba8f63a4b16828d71d3", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "40b31fe8a0dadba8f63a4b16828d71d3", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // The outer block is passed explicitly because handleFirstCheckError is static.
            SubmitOrderBlock.handleFirstCheckError(block, throwable);
        }
    }
}
