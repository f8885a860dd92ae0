/*
 * Stores the SubmitOrderInfo emitted by an rx stream as orderInfo on the order block of the
 * SubmitOrderBlock's fragment. When PatchProxy.isSupport returns true, the value goes to
 * accessDispatch instead and orderInfo is left as it was.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderBlock$1 implements rx.functions.Action1<SubmitOrderInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The block's fragment must be a FlightSubmitOrderFragment, because call casts it without
     * checking.
     */
    public final SubmitOrderBlock block;

    public SubmitOrderBlock$1(SubmitOrderBlock submitOrderBlock) {
        this.block = submitOrderBlock;
    }

    public final void call(SubmitOrderInfo submitOrderInfo) {
        // isSupport and accessDispatch receive the same argument array, receiver and signature;
        // only a true result from isSupport makes accessDispatch run in place of the body below.
        if (PatchProxy.isSupport(new Object[]{submitOrderInfo}, this, changeQuickRedirect, false, "92f9e97a98891fea907e80783d5a75e2", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{submitOrderInfo}, this, changeQuickRedirect, false, "92f9e97a98891fea907e80783d5a75e2", new Class[]{SubmitOrderInfo.class}, Void.TYPE);
        } else {
            ((FlightSubmitOrderFragment) block.fragment).getOrderBlock().orderInfo = submitOrderInfo;
        }
    }
}
