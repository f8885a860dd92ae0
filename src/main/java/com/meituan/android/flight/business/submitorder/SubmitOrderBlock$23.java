/*
 * Marks the order block as subscribed when the emitted object is a CanSubscribeResult whose
 * getSubscribe() returns 1. Any other type, a null object or another subscribe value leaves the
 * flag untouched, and this handler never sets it back to false.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.android.flight.model.bean.flightstatus.CanSubscribeResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderBlock$23 implements rx.functions.Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock block;

    public SubmitOrderBlock$23(SubmitOrderBlock submitOrderBlock) {
        this.block = submitOrderBlock;
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "8a11280459dd6a83e3df78415fa88294", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "8a11280459dd6a83e3df78415fa88294", new Class[]{Object.class}, Void.TYPE);
        } else if (!(obj instanceof CanSubscribeResult)) {
        } else {
            // Example: a getSubscribe() of 1 sets subscribed to true, while 0 or 2 does nothing,
            // so an earlier true remains.
            if (((CanSubscribeResult) obj).getSubscribe() == 1) {
                ((FlightSubmitOrderFragment) block.fragment).getOrderBlock().subscribed = true;
            }
        }
    }
}
