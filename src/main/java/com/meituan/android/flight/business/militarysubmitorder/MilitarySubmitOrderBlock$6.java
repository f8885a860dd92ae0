/*
 * Rx success callback for the order check: while the block still has a ripperModel, the result,
 * even a null one, goes to the static handleCheckSuccess on that block.
 */
package com.meituan.android.flight.business.militarysubmitorder;

import com.meituan.android.flight.model.bean.twopricecheck.OrderCheckResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class MilitarySubmitOrderBlock$6 implements Action1<OrderCheckResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MilitarySubmitOrderBlock block;

    public MilitarySubmitOrderBlock$6(MilitarySubmitOrderBlock militarysubmitorderblock) {
        this.block = militarysubmitorderblock;
    }

    public final void call(OrderCheckResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "df5356980909d06b1c416c79c939dee3", 4611686018427387904L, new Class[]{OrderCheckResult.class}, Void.TYPE)) {
            // With no ripperModel the result is dropped and nothing on the block changes.
            // MilitarySubmitOrderBlock$7 applies the same test on the failure side.
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "df5356980909d06b1c416c79c939dee3", new Class[]{OrderCheckResult.class}, Void.TYPE);
        } else if (this.block.ripperModel != null) {
            MilitarySubmitOrderBlock.handleCheckSuccess(this.block, result);
        }
    }
}
