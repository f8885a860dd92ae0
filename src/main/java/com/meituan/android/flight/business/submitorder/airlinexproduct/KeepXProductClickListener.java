/*
 * Handles the keep button of the passenger-change dialog: the passenger's chosen products are left
 * alone, and only the label stored for that passenger is refreshed to the current name.
 */
package com.meituan.android.flight.business.submitorder.airlinexproduct;

import android.content.DialogInterface;

import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class KeepXProductClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final XProductPassengerChangeAction changeAction;
    public final String itemKey;
    public final PlanePassengerData passenger;

    public KeepXProductClickListener(XProductPassengerChangeAction xProductPassengerChangeAction, String itemKey, PlanePassengerData planePassengerData) {
        this.changeAction = xProductPassengerChangeAction;
        this.itemKey = itemKey;
        this.passenger = planePassengerData;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // When a patch takes the call, the label stays unchanged.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, quickRedirect, false, "f0593c0a08d2aef8c107917de225e47a", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, quickRedirect, false, "f0593c0a08d2aef8c107917de225e47a", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Overwrites the entry under itemKey, the passenger key, with the name from
        // getPassengerName, so a later change dialog for the same passenger shows the new name and
        // not the one saved by setPassengers.
        this.changeAction.owner.viewLayer.getBlockState().passengerLabels.put(this.itemKey, this.changeAction.owner.viewLayer.getBlockState().getPassengerName(this.passenger));
    }
}
