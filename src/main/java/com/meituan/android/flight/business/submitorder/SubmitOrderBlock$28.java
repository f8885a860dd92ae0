/*
 * Stores an emitted Boolean as the order block's initialized flag, then moves the order block to
 * state 2 and calls updateView. The flag is therefore set before the state change and the refresh.
 * SubmitOrderBlock$2 writes the same flag without the last two steps.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderBlock$28 implements rx.functions.Action1<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock block;

    public SubmitOrderBlock$28(SubmitOrderBlock submitOrderBlock) {
        this.block = submitOrderBlock;
    }

    public final void call(Boolean bool) {
        if (PatchProxy.isSupport(new Object[]{bool}, this, changeQuickRedirect, false, "32b3e377297811287108959e10630423", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            // When accessDispatch runs, none of the three updates below happen.
            PatchProxy.accessDispatch(new Object[]{bool}, this, changeQuickRedirect, false, "32b3e377297811287108959e10630423", new Class[]{Boolean.class}, Void.TYPE);
        } else {
            ((FlightSubmitOrderFragment) block.fragment).getOrderBlock().initialized = bool;
            ((FlightSubmitOrderFragment) block.fragment).getOrderBlock().updateState(2);
            ((FlightSubmitOrderFragment) block.fragment).updateView();
        }
    }
}
