/*
 * Handles every first-check error by calling SubmitOrderBlock.handleFirstCheckError and then
 * adding one to val$counter[0], with no gate. Any counter-gated handler that holds the same array
 * sees the raised count.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderBlock$22 implements rx.functions.Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int[] val$counter;
    public final SubmitOrderBlock block;

    public SubmitOrderBlock$22(SubmitOrderBlock submitOrderBlock, int[] iArr) {
        this.block = submitOrderBlock;
        this.val$counter = iArr;
    }

    public final void call(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "a2da4399d0f3616b73fd1390e648771e", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "a2da4399d0f3616b73fd1390e648771e", new Class[]{Throwable.class}, Void.TYPE);
            // Returning here keeps the count unchanged whenever accessDispatch handles the call.
            return;
        }
        SubmitOrderBlock.handleFirstCheckError(block, throwable);
        // Example: a count of 1 becomes 2 after this error, and it does not grow if the handler
        // throws.
        this.val$counter[0] = this.val$counter[0] + 1;
    }
}
