/*
 * Implements the adapter's OnPassengerActionListener for one OldPassengerBlock and turns the
 * adapter's callbacks into calls on that block. Each callback first sets the block's passenger
 * model state to 3. A changed selection is then forwarded as an event, and an edit request starts
 * the edit flow for that passenger.
 */
package com.meituan.android.flight.business.submitorder.newoldpassenger;

import com.meituan.android.flight.business.submitorder.passenger.PassengerBlockAdapter;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class OldPassengerBlock$1 implements PassengerBlockAdapter.OnPassengerActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OldPassengerBlock block;

    /**
     * Keeps the block whose passenger model and passenger block each callback uses.
     */
    public OldPassengerBlock$1(OldPassengerBlock oldPassengerBlock) {
        this.block = oldPassengerBlock;
    }

    @Override // com.meituan.android.flight.business.submitorder.passenger.PassengerBlockAdapter.OnPassengerActionListener
    public final void onPassengersChanged(List<PlanePassengerData> passengers) {
        if (PatchProxy.isSupport(new Object[]{passengers}, this, changeQuickRedirect, false, "3c28a0dedacecefff669d53b306c27e4", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{passengers}, this, changeQuickRedirect, false, "3c28a0dedacecefff669d53b306c27e4", new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.block.getPassengerModel().passengerState = 3;
        // A null list is replaced by an empty one, so onEvent always receives a list.
        if (passengers == null) {
            passengers = new ArrayList();
        }
        ((RipperBlockState) this.block.getPassengerModel()).actionType = 8;
        // actionType 8 has just been set on the model before the list is passed to onEvent of the
        // block returned by getPassengerBlock.
        OldPassengerBlock.getPassengerBlock(this.block).onEvent(passengers);
    }

    @Override // com.meituan.android.flight.business.submitorder.passenger.PassengerBlockAdapter.OnPassengerActionListener
    public final void onPassengerEdit(PlanePassengerData passenger) {
        if (PatchProxy.isSupport(new Object[]{passenger}, this, changeQuickRedirect, false, "5f8b8abdbcc0fb25c81c222b9ecb5baa", 4611686018427387904L, new Class[]{PlanePassengerData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{passenger}, this, changeQuickRedirect, false, "5f8b8abdbcc0fb25c81c222b9ecb5baa", new Class[]{PlanePassengerData.class}, Void.TYPE);
            return;
        }
        // The state is set before the edit starts, in the same way as in onPassengersChanged.
        this.block.getPassengerModel().passengerState = 3;
        OldPassengerBlock.startPassengerEdit(this.block, passenger);
    }
}
