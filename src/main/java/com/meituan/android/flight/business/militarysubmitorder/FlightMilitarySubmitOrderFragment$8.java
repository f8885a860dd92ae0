/*
 * Click listener for a dialog button that makes the fragment reopen its flight information list
 * via reopenFlightInfoList, unless a PatchProxy patch handles the click.
 */
package com.meituan.android.flight.business.militarysubmitorder;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightMilitarySubmitOrderFragment$8 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightMilitarySubmitOrderFragment fragment;

    public FlightMilitarySubmitOrderFragment$8(FlightMilitarySubmitOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "6ed441ff6a5c28c4dfe6d97143221fd0", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "6ed441ff6a5c28c4dfe6d97143221fd0", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // No check on which button fired: any click routed here reopens the flight information
            // list.
            FlightMilitarySubmitOrderFragment.reopenFlightInfoList(this.fragment);
        }
    }
}
