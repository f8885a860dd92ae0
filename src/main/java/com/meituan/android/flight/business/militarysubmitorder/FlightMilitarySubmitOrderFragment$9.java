/*
 * Dialog button listener whose click sends the fragment back to the flight information list
 * through reopenFlightInfoList, unless a PatchProxy patch handles it.
 */
package com.meituan.android.flight.business.militarysubmitorder;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightMilitarySubmitOrderFragment$9 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightMilitarySubmitOrderFragment fragment;

    public FlightMilitarySubmitOrderFragment$9(FlightMilitarySubmitOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "c4aaaf11f8c0d534a30eff8164d5f4e5", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "c4aaaf11f8c0d534a30eff8164d5f4e5", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Neither argument is read, so each click on a button using this listener reopens the
            // list.
            FlightMilitarySubmitOrderFragment.reopenFlightInfoList(this.fragment);
        }
    }
}
