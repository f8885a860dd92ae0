/*
 * Enables or disables the block's view state from a Boolean event and redraws it.
 */
package com.meituan.android.flight.business.submitorder.address;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ReimburseCallback implements Action1<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AddressBlock block;

    public ReimburseCallback(AddressBlock addressBlock) {
        this.block = addressBlock;
    }

    @Override
    public final void call(Boolean bool) {
        if (PatchProxy.isSupport(new Object[]{bool}, this, changeQuickRedirect, false, "0eeea23f1a7162ac81342024ea4c01c7", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bool}, this, changeQuickRedirect, false, "0eeea23f1a7162ac81342024ea4c01c7", new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        // The Boolean is auto-unboxed, so a null event throws NullPointerException here. enabled
        // starts false in the view state until this runs.
        this.block.blockView.getViewModel().enabled = bool;
        this.block.blockView.getViewModel().notifyChanged(65535);
    }
}
