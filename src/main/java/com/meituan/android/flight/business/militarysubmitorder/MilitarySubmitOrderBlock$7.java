/*
 * Rx failure callback for the order check that passes the throwable to the block's static
 * handleCheckFailure, but only while the block's ripperModel is non-null.
 */
package com.meituan.android.flight.business.militarysubmitorder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class MilitarySubmitOrderBlock$7 implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MilitarySubmitOrderBlock block;

    public MilitarySubmitOrderBlock$7(MilitarySubmitOrderBlock militarysubmitorderblock) {
        this.block = militarysubmitorderblock;
    }

    public final void call(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "93b12ae9aee004cb4bccfb78754b3053", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            // A missing ripperModel makes the error end here with no logging or state change. A
            // supported patch instead replaces this whole body.
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "93b12ae9aee004cb4bccfb78754b3053", new Class[]{Throwable.class}, Void.TYPE);
        } else if (this.block.ripperModel != null) {
            MilitarySubmitOrderBlock.handleCheckFailure(this.block, throwable);
        }
    }
}
