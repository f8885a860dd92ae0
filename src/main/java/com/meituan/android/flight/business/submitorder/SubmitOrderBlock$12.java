/*
 * Applies a first-stage CheckResult to the submit-order screen. On both outcomes it pushes the
 * result into the fragment's order block with setData, calls notifyChange(65535) and then
 * refreshes through updateView. Only a successful result is also kept as the order block's
 * checkResult.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderBlock$12 implements rx.functions.Action1<CheckResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock block;

    public SubmitOrderBlock$12(SubmitOrderBlock submitOrderBlock) {
        this.block = submitOrderBlock;
    }

    /**
     * checkResult must not be null, since isSuccess is called on it before either branch is
     * chosen.
     */
    public final void call(CheckResult checkResult) {
        if (PatchProxy.isSupport(new Object[]{checkResult}, this, changeQuickRedirect, false, "25af17665943097d5b9d2044c765c709", 4611686018427387904L, new Class[]{CheckResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{checkResult}, this, changeQuickRedirect, false, "25af17665943097d5b9d2044c765c709", new Class[]{CheckResult.class}, Void.TYPE);
        } else if (!checkResult.isSuccess()) {
            ((FlightSubmitOrderFragment) block.fragment).getOrderBlock().setData(checkResult);
            ((FlightSubmitOrderFragment) block.fragment).getOrderBlock().notifyChange(65535);
            ((FlightSubmitOrderFragment) block.fragment).updateView();
        } else {
            // Only this branch writes checkResult; the failure branch above shows the failed data
            // without touching that field.
            SubmitOrderBlock.getOrderBlock(block).checkResult = checkResult;
            ((FlightSubmitOrderFragment) block.fragment).getOrderBlock().setData(checkResult);
            ((FlightSubmitOrderFragment) block.fragment).getOrderBlock().notifyChange(65535);
            ((FlightSubmitOrderFragment) block.fragment).updateView();
        }
    }
}
