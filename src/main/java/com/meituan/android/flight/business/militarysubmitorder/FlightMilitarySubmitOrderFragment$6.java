/*
 * Dialog button listener that retries the order through the fragment's event presenter with
 * submitOrder(true), unless a PatchProxy patch handles the click.
 */
package com.meituan.android.flight.business.militarysubmitorder;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightMilitarySubmitOrderFragment$6 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightMilitarySubmitOrderFragment fragment;

    public FlightMilitarySubmitOrderFragment$6(FlightMilitarySubmitOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "27cdb91b5dbe763d3d9bd027e8e84281", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "27cdb91b5dbe763d3d9bd027e8e84281", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else if (FlightMilitarySubmitOrderFragment.getEventPresenter(this.fragment) != null) {
            FlightMilitarySubmitOrderFragment.getEventPresenter(this.fragment).submitOrder(true);
        }
    }
}
