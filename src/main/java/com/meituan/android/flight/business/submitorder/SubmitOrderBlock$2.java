/*
 * Stores an emitted Boolean as the order block's initialized flag, reaching the order block
 * through SubmitOrderBlock.getOrderBlock. Unlike SubmitOrderBlock$28, it neither changes state nor
 * refreshes the view, and a null Boolean is stored as is.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderBlock$2 implements rx.functions.Action1<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock block;

    public SubmitOrderBlock$2(SubmitOrderBlock submitOrderBlock) {
        this.block = submitOrderBlock;
    }

    public final void call(Boolean bool) {
        if (PatchProxy.isSupport(new Object[]{bool}, this, changeQuickRedirect, false, "740d631298239bb65d33712e43c47372", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bool}, this, changeQuickRedirect, false, "740d631298239bb65d33712e43c47372", new Class[]{Boolean.class}, Void.TYPE);
        } else {
            SubmitOrderBlock.getOrderBlock(block).initialized = bool;
        }
    }
}
