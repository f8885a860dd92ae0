/*
 * Reacts to a changed passenger list by storing it, redistributing the current product categories
 * and notifying the view with flag 1. While the block state's ignorePassengerChange flag is set,
 * the event is dropped entirely, which is the only difference from PassengerLoseFocusAction.
 */
package com.meituan.android.flight.business.submitorder.airlinexproduct;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

final class PassengerChangedAction implements Action1<List> {
    public static ChangeQuickRedirect quickRedirect;
    private final AirlineXProductBlock2 block;

    PassengerChangedAction(AirlineXProductBlock2 airlineXProductBlock2) {
        this.block = airlineXProductBlock2;
    }

    @Override
    public final void call(List passengers) {
        if (PatchProxy.isSupport(new Object[]{passengers}, this, quickRedirect, false, "5272fa723e0bbacc37b6a1b4cca0b853", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{passengers}, this, quickRedirect, false, "5272fa723e0bbacc37b6a1b4cca0b853", new Class[]{List.class}, Void.TYPE);
        } else if (this.block.viewLayer.getBlockState().ignorePassengerChange) {
        } else {
            this.block.updatePassengers(passengers);
            this.block.viewLayer.getBlockState().notifyChanged(1);
        }
    }
}
