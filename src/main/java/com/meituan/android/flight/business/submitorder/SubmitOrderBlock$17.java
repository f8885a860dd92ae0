/*
 * Casts each emitted Object to CheckResult and gives it to SubmitOrderBlock.onCheckResult, so any
 * other type in the stream throws ClassCastException here.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderBlock$17 implements rx.functions.Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock block;

    public SubmitOrderBlock$17(SubmitOrderBlock submitOrderBlock) {
        this.block = submitOrderBlock;
    }

    public final void call(Object checkResult) {
        if (PatchProxy.isSupport(new Object[]{checkResult}, this, changeQuickRedirect, false, "e1921f6bb3e50bd299103b330a46e5c3", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{checkResult}, this, changeQuickRedirect, false, "e1921f6bb3e50bd299103b330a46e5c3", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Null is passed through as a null CheckResult, because the cast of null does not
            // throw.
            block.onCheckResult((CheckResult) checkResult);
        }
    }
}
