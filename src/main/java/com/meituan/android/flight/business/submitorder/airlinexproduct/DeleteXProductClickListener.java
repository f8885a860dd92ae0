/*
 * Handles the delete button of the passenger-change dialog by publishing
 * PASSENGER_CLEAN_X_PRODUCT_EVENT with the changed passenger on the event center of the owning
 * block, which it reaches through the action that built the dialog.
 */
package com.meituan.android.flight.business.submitorder.airlinexproduct;

import android.content.DialogInterface;

import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DeleteXProductClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final XProductPassengerChangeAction changeAction;
    public final PlanePassengerData passenger;

    public DeleteXProductClickListener(XProductPassengerChangeAction xProductPassengerChangeAction, PlanePassengerData planePassengerData) {
        this.changeAction = xProductPassengerChangeAction;
        this.passenger = planePassengerData;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // When PatchProxy reports a replacement for this method, the call goes there and the event
        // is not published.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, quickRedirect, false, "7aed2cbfef9b9809e1c3e7cccaa78275", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, quickRedirect, false, "7aed2cbfef9b9809e1c3e7cccaa78275", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The button index is ignored, so any click routed to this listener publishes the
            // clean event.
            this.changeAction.owner.getEventCenter().publish("PASSENGER_CLEAN_X_PRODUCT_EVENT", this.passenger);
        }
    }
}
