/*
 * Forwards each emitted value to SubmitOrderBlock.onCheckResult after a cast to CheckResult. The
 * handler is declared for Object, so the caller must emit only CheckResult instances or null.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderBlock$15 implements rx.functions.Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock block;

    public SubmitOrderBlock$15(SubmitOrderBlock submitOrderBlock) {
        this.block = submitOrderBlock;
    }

    public final void call(Object checkResult) {
        if (PatchProxy.isSupport(new Object[]{checkResult}, this, changeQuickRedirect, false, "43135aa05bd91c354acd49b576539148", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{checkResult}, this, changeQuickRedirect, false, "43135aa05bd91c354acd49b576539148", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A non-CheckResult value fails this cast with ClassCastException before onCheckResult
            // is reached.
            block.onCheckResult((CheckResult) checkResult);
        }
    }
}
