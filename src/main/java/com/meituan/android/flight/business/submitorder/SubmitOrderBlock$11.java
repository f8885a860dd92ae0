/*
 * Error counterpart of the second price check. With a non-null context, it reports SubmitOrderPage
 * as failed with code 499 and the throwable's message, then calls
 * SubmitOrderBlock.handleSecondCheckError. A null context skips both steps.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.android.trafficayers.utils.PageJumpUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderBlock$11 implements rx.functions.Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock block;

    public SubmitOrderBlock$11(SubmitOrderBlock submitOrderBlock) {
        this.block = submitOrderBlock;
    }

    public final void call(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "685687dc789709913f9b1e9e39803055", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "685687dc789709913f9b1e9e39803055", new Class[]{Throwable.class}, Void.TYPE);
        } else if (block.context != null) {
            // A null throwable is reported with a null message rather than throwing here, and
            // handleSecondCheckError still receives that null.
            PageJumpUtils.reportPageResult("flight", block.context, "SubmitOrderPage", false, 499, throwable != null ? throwable.getMessage() : null);
            SubmitOrderBlock.handleSecondCheckError(block, throwable);
        }
    }
}
