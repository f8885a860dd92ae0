/*
 * Dialog button handler that cancels the dialog instead of dismissing it. A cancel also runs any
 * OnCancelListener registered on the dialog before closing it.
 */
package com.meituan.android.flight.business.submitorder.passenger;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightPassengerEditActivity$8 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final FlightPassengerEditActivity activity;

    public FlightPassengerEditActivity$8(FlightPassengerEditActivity flightPassengerEditActivity) {
        this.activity = flightPassengerEditActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "be6f6415a40cba99eade211040d10746", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "be6f6415a40cba99eade211040d10746", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // cancel rather than dismiss, so cancel-specific handling on the dialog fires.
            dialogInterface.cancel();
        }
    }
}
