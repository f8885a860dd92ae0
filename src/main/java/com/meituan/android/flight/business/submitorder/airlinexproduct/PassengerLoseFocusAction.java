/*
 * Applies a passenger list published under NEW_PASSENGER_CHANGE_WHEN_LOSE_FOCUS_EVENT: the block
 * stores it, redistributes the product categories and the view is notified with flag 1. Unlike
 * PassengerChangedAction it does not check ignorePassengerChange, so it still applies while that
 * flag holds the other event back.
 */
package com.meituan.android.flight.business.submitorder.airlinexproduct;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

final class PassengerLoseFocusAction implements Action1<List> {
    public static ChangeQuickRedirect quickRedirect;
    private final AirlineXProductBlock2 block;

    PassengerLoseFocusAction(AirlineXProductBlock2 airlineXProductBlock2) {
        this.block = airlineXProductBlock2;
    }

    @Override
    public final void call(List passengers) {
        if (PatchProxy.isSupport(new Object[]{passengers}, this, quickRedirect, false, "10c3a256c92f4a214098ad786e6fac97", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{passengers}, this, quickRedirect, false, "10c3a256c92f4a214098ad786e6fac97", new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.block.updatePassengers(passengers);
        this.block.viewLayer.getBlockState().notifyChanged(1);
    }
}
