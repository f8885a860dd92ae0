/*
 * Forwards every CheckResult to SubmitOrderBlock.onCheckResult and then adds one to
 * val$counter[0], without checking the count first. A gated handler built on the same array, such
 * as SubmitOrderBlock$19 or $20, stops forwarding once this count leaves 0.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderBlock$21 implements rx.functions.Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int[] val$counter;
    public final SubmitOrderBlock block;

    public SubmitOrderBlock$21(SubmitOrderBlock submitOrderBlock, int[] iArr) {
        this.block = submitOrderBlock;
        this.val$counter = iArr;
    }

    public final void call(Object checkResult) {
        if (PatchProxy.isSupport(new Object[]{checkResult}, this, changeQuickRedirect, false, "96a9081e4e834814aaa4dac9cd10f46a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{checkResult}, this, changeQuickRedirect, false, "96a9081e4e834814aaa4dac9cd10f46a", new Class[]{Object.class}, Void.TYPE);
            // This early return stands in for an else branch: when accessDispatch runs, neither
            // onCheckResult nor the increment happens.
            return;
        }
        block.onCheckResult((CheckResult) checkResult);
        // Example: two results move the count from 0 to 2; if onCheckResult throws, this line is
        // not reached and the count does not change.
        this.val$counter[0] = this.val$counter[0] + 1;
    }
}
