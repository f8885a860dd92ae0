/*
 * Dialog click listener that asks the fragment's event handler to submit the order again with
 * submitOrder(true), the same call the price callback in $29 makes.
 */
package com.meituan.android.flight.business.submitorder;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightSubmitOrderFragment$17 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightSubmitOrderFragment fragment;

    public FlightSubmitOrderFragment$17(FlightSubmitOrderFragment flightSubmitOrderFragment) {
        this.fragment = flightSubmitOrderFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The replacement check comes first; the else-if chain means the handler lookup runs only
        // when no replacement takes the click.
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "bf535981ed773cd33f6b0bd7e90e8376", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "bf535981ed773cd33f6b0bd7e90e8376", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else if (FlightSubmitOrderFragment.getEventHandler(this.fragment) != null) {
            FlightSubmitOrderFragment.getEventHandler(this.fragment).submitOrder(true);
        }
    }
}
