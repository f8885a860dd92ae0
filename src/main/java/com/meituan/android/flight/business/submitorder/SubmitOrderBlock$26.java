/*
 * Records a retry count from the emitted Integer. It logs the value, stores it as the order
 * block's retryCount, moves the order block to state 3 and refreshes the fragment. A null Integer
 * skips all four steps.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderBlock$26 implements rx.functions.Action1<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock block;

    public SubmitOrderBlock$26(SubmitOrderBlock submitOrderBlock) {
        this.block = submitOrderBlock;
    }

    public final void call(Integer num) {
        if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "0c9c64ac06963cc432a1cf404ec49296", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "0c9c64ac06963cc432a1cf404ec49296", new Class[]{Integer.class}, Void.TYPE);
        } else if (num != null) {
            // The number is appended straight to the log tag; for example, 2 gives
            // "EventController.SubmitOrderInterface.NEW_PASSENGER_SCROLL_EVENT2". updateView runs
            // last, after retryCount and the state are set.
            TrafficLogger.log("EventController.SubmitOrderInterface.NEW_PASSENGER_SCROLL_EVENT" + num);
            ((FlightSubmitOrderFragment) block.fragment).getOrderBlock().retryCount = num;
            ((FlightSubmitOrderFragment) block.fragment).getOrderBlock().updateState(3);
            ((FlightSubmitOrderFragment) block.fragment).updateView();
        }
    }
}
