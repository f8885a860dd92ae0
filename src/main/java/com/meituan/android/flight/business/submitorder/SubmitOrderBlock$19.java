/*
 * Forwards only the first CheckResult to SubmitOrderBlock.onCheckResult, using val$counter[0] as a
 * gate. The array comes in through the constructor, so any other holder of the same array sees and
 * changes the same count.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderBlock$19 implements rx.functions.Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A one-element array lets the count change through a final reference. Index 0 must be 0 for
     * any result to pass.
     */
    public final int[] val$counter;
    public final SubmitOrderBlock block;

    public SubmitOrderBlock$19(SubmitOrderBlock submitOrderBlock, int[] iArr) {
        this.block = submitOrderBlock;
        this.val$counter = iArr;
    }

    public final void call(Object checkResult) {
        if (PatchProxy.isSupport(new Object[]{checkResult}, this, changeQuickRedirect, false, "f178ca11323db120cd04f920981e6108", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{checkResult}, this, changeQuickRedirect, false, "f178ca11323db120cd04f920981e6108", new Class[]{Object.class}, Void.TYPE);
        } else if (this.val$counter[0] == 0) {
            block.onCheckResult((CheckResult) checkResult);
            this.val$counter[0] = this.val$counter[0] + 1;
        }
    }
}
