/*
 * Runnable that compares the content container's laid-out height with the fragment's stored
 * cardHeight, saves the new height, and reports any change to the card-height listener.
 */
package com.meituan.android.flight.business.homepage.rainbowpage.flightcard;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightCardFragment$5$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightCardFragment$5 parent;

    public FlightCardFragment$5$1(FlightCardFragment$5 flightCardFragment_5) {
        this.parent = flightCardFragment_5;
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7d5c969d91801f282cafb377774f1af", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7d5c969d91801f282cafb377774f1af", new Class[0], Void.TYPE);
            return;
        }
        int height = FlightCardFragment.getContentContainer(this.parent.fragment).getHeight();
        // Signed change since the last measurement: stored 300 and measured 360 gives 60;
        // shrinking to 250 on a later run gives -110.
        int i = height - this.parent.fragment.cardHeight;
        // Saved before notifying, so the next run compares against this height; a rerun with no
        // size change gives 0 and reports nothing.
        this.parent.fragment.cardHeight = height;
        if (i != 0 && FlightCardFragment.getContentContainer(this.parent.fragment) != null) {
            FlightCardFragment.getCardHeightChangedListener(this.parent.fragment).onHeightChanged(i, height);
        }
    }
}
