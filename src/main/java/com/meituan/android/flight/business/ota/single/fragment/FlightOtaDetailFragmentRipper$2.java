/*
 * Forwards a click to the ripper's share action, unless a runtime patch installed through
 * PatchProxy takes over the call.
 */
package com.meituan.android.flight.business.ota.single.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightOtaDetailFragmentRipper$2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final FlightOtaDetailFragmentRipper ripper;

    public FlightOtaDetailFragmentRipper$2(FlightOtaDetailFragmentRipper ripper) {
        this.ripper = ripper;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "9f9c7b91e912ab55e823203f75be09be", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "9f9c7b91e912ab55e823203f75be09be", new Class[]{View.class}, Void.TYPE);
        } else {
            // The listener keeps the ripper it was built with, so the share always acts on that
            // one instance.
            FlightOtaDetailFragmentRipper.shareFlight(this.ripper);
        }
    }
}
