/*
 * Rx callback that receives a fresh SubmitOrderInfo, puts it into the presenter's orderData,
 * raises update flag 65535 (the widest flag value among these block callbacks) and asks the
 * fragment to redraw its blocks. The block's fragment must be a FlightMilitarySubmitOrderFragment,
 * or the cast throws.
 */
package com.meituan.android.flight.business.militarysubmitorder;

import com.meituan.android.flight.business.submitorder.SubmitOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class MilitarySubmitOrderBlock$1 implements Action1<SubmitOrderInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MilitarySubmitOrderBlock block;

    public MilitarySubmitOrderBlock$1(MilitarySubmitOrderBlock militarysubmitorderblock) {
        this.block = militarysubmitorderblock;
    }

    public final void call(SubmitOrderInfo submitOrderInfo) {
        // If PatchProxy reports a replacement for this method, the call goes through
        // accessDispatch and returns before the presenter is touched.
        if (PatchProxy.isSupport(new Object[]{submitOrderInfo}, this, changeQuickRedirect, false, "3344352e2ae9989a0d39494d517c6738", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{submitOrderInfo}, this, changeQuickRedirect, false, "3344352e2ae9989a0d39494d517c6738", new Class[]{SubmitOrderInfo.class}, Void.TYPE);
            return;
        }
        ((FlightMilitarySubmitOrderFragment) this.block.fragment).getPresenter().orderData = submitOrderInfo;
        ((FlightMilitarySubmitOrderFragment) this.block.fragment).getPresenter().setUpdateFlag(65535);
        ((FlightMilitarySubmitOrderFragment) this.block.fragment).refreshBlocks();
    }
}
