/*
 * Casts each emitted value to CheckResult and forwards it to SubmitOrderBlock.onCheckResult. The
 * stream is typed as Object, so it may carry only CheckResult values or null.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderBlock$13 implements rx.functions.Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock block;

    public SubmitOrderBlock$13(SubmitOrderBlock submitOrderBlock) {
        this.block = submitOrderBlock;
    }

    public final void call(Object checkResult) {
        if (PatchProxy.isSupport(new Object[]{checkResult}, this, changeQuickRedirect, false, "e61243ee6035b72f25f00d341b430b89", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{checkResult}, this, changeQuickRedirect, false, "e61243ee6035b72f25f00d341b430b89", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A value of any other type throws ClassCastException here, while null passes the cast
            // and reaches onCheckResult as null.
            block.onCheckResult((CheckResult) checkResult);
        }
    }
}
