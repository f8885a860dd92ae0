/*
 * Dialog button listener that keeps the OrderCheckResult from when it was built; a click starts
 * payment for that result through the fragment's startPayment.
 */
package com.meituan.android.flight.business.militarysubmitorder;

import android.content.DialogInterface;

import com.meituan.android.flight.model.bean.twopricecheck.OrderCheckResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightMilitarySubmitOrderFragment$4 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightMilitarySubmitOrderFragment fragment;
    /**
     * Fixed at construction, so a click pays with the result this dialog was built for, even if a
     * newer check result arrives later.
     */
    public final OrderCheckResult result;

    public FlightMilitarySubmitOrderFragment$4(FlightMilitarySubmitOrderFragment fragment, OrderCheckResult orderCheckResult) {
        this.fragment = fragment;
        this.result = orderCheckResult;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "a4fc7d38ce78f07492c8e1bd7a78e465", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "a4fc7d38ce78f07492c8e1bd7a78e465", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // dialog and which are not read, so any button wired to this listener starts payment.
            FlightMilitarySubmitOrderFragment.startPayment(this.fragment, this.result);
        }
    }
}
