/*
 * Rx callback for the passenger scroll event. A non-null position is logged, saved as the
 * presenter's passengerScrollPosition and flagged with update 3, and then the fragment's blocks
 * are redrawn.
 */
package com.meituan.android.flight.business.militarysubmitorder;

import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class MilitarySubmitOrderBlock$9 implements Action1<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MilitarySubmitOrderBlock block;

    public MilitarySubmitOrderBlock$9(MilitarySubmitOrderBlock militarysubmitorderblock) {
        this.block = militarysubmitorderblock;
    }

    public final void call(Integer integer) {
        if (PatchProxy.isSupport(new Object[]{integer}, this, changeQuickRedirect, false, "0937fa7d0869b60ca04d7ecaa37d3adb", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{integer}, this, changeQuickRedirect, false, "0937fa7d0869b60ca04d7ecaa37d3adb", new Class[]{Integer.class}, Void.TYPE);
        } else if (integer != null) {
            // The number is appended directly to the event name, so position 2 logs
            // EventController.SubmitOrderInterface.NEW_PASSENGER_SCROLL_EVENT2. A null Integer
            // skips logging, storing and the redraw alike.
            TrafficLogger.log("EventController.SubmitOrderInterface.NEW_PASSENGER_SCROLL_EVENT" + integer);
            ((FlightMilitarySubmitOrderFragment) this.block.fragment).getPresenter().passengerScrollPosition = integer.intValue();
            ((FlightMilitarySubmitOrderFragment) this.block.fragment).getPresenter().setUpdateFlag(3);
            ((FlightMilitarySubmitOrderFragment) this.block.fragment).refreshBlocks();
        }
    }
}
