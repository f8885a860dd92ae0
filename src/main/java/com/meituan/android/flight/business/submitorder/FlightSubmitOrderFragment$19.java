/*
 * Dialog button handler that, like $16 and $18, returns to the flight list through the fragment's
 * static backToFlightList.
 */
package com.meituan.android.flight.business.submitorder;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightSubmitOrderFragment$19 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightSubmitOrderFragment fragment;

    public FlightSubmitOrderFragment$19(FlightSubmitOrderFragment flightSubmitOrderFragment) {
        this.fragment = flightSubmitOrderFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Arguments are packed into an Object array only for PatchProxy; with a replacement in
        // place the original body is skipped by the return.
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "ff38ee1ccae92420701c372b95317a00", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "ff38ee1ccae92420701c372b95317a00", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The fragment used is the one captured at construction, so the listener stays tied to
        // that fragment.
        FlightSubmitOrderFragment.backToFlightList(this.fragment);
    }
}
