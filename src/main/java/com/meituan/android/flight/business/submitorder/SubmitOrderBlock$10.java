/*
 * Handles a successful second price check. If the SubmitOrderBlock still has a context, it reports
 * SubmitOrderPage as a success with code 100 and then hands the OrderCheckResult to
 * SubmitOrderBlock.handleSecondCheckResult. With a null context neither step runs, so the result
 * is dropped.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.android.flight.model.bean.twopricecheck.OrderCheckResult;
import com.meituan.android.trafficayers.utils.PageJumpUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderBlock$10 implements rx.functions.Action1<OrderCheckResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock block;

    public SubmitOrderBlock$10(SubmitOrderBlock submitOrderBlock) {
        this.block = submitOrderBlock;
    }

    public final void call(OrderCheckResult orderCheckResult) {
        if (PatchProxy.isSupport(new Object[]{orderCheckResult}, this, changeQuickRedirect, false, "c00c47ae95f19cf32abf699b3c6ce816", 4611686018427387904L, new Class[]{OrderCheckResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderCheckResult}, this, changeQuickRedirect, false, "c00c47ae95f19cf32abf699b3c6ce816", new Class[]{OrderCheckResult.class}, Void.TYPE);
        } else if (block.context != null) {
            // The report comes before the handler, so the page result is recorded even if
            // handleSecondCheckResult throws. The message argument is null on this success path.
            PageJumpUtils.reportPageResult("flight", block.context, "SubmitOrderPage", true, 100, (String) null);
            SubmitOrderBlock.handleSecondCheckResult(block, orderCheckResult);
        }
    }
}
