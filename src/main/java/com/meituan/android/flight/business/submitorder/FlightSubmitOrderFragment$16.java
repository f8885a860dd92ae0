/*
 * Dialog button handler that leaves the submit page by calling the fragment's static
 * backToFlightList, whatever button or dialog triggered it.
 */
package com.meituan.android.flight.business.submitorder;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightSubmitOrderFragment$16 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightSubmitOrderFragment fragment;

    public FlightSubmitOrderFragment$16(FlightSubmitOrderFragment flightSubmitOrderFragment) {
        this.fragment = flightSubmitOrderFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is boxed into an Integer only to pass through PatchProxy; when a replacement
        // exists it handles the click and the return stops backToFlightList.
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "bb4171aa77d0dccb5f385be79b48e5d1", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "bb4171aa77d0dccb5f385be79b48e5d1", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // This body does not dismiss the dialog itself; the only action is the call on the
        // captured fragment.
        FlightSubmitOrderFragment.backToFlightList(this.fragment);
    }
}
