/*
 * Error side of the counter gate. The first Throwable seen while val$counter[0] is 0 goes to
 * handleFirstCheckError and raises the count to 1; later errors are ignored.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderBlock$20 implements rx.functions.Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int[] val$counter;
    public final SubmitOrderBlock block;

    public SubmitOrderBlock$20(SubmitOrderBlock submitOrderBlock, int[] iArr) {
        this.block = submitOrderBlock;
        this.val$counter = iArr;
    }

    public final void call(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "045b26aafda4c78540a9fd23baf4de0f", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "045b26aafda4c78540a9fd23baf4de0f", new Class[]{Throwable.class}, Void.TYPE);
        } else if (this.val$counter[0] == 0) {
            SubmitOrderBlock.handleFirstCheckError(block, throwable);
            // The increment comes after the handler, so if handleFirstCheckError throws, the count
            // stays 0 and the next error is handled again.
            this.val$counter[0] = this.val$counter[0] + 1;
        }
    }
}
