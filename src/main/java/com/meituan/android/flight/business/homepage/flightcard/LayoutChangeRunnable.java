/*
 * Measures the fragment's container when the posted task runs, stores the height in the fragment's
 * cardHeightDip, and tells the card height listener how much it changed. It reaches the fragment
 * through the LayoutChangeAction that posted it.
 */
package com.meituan.android.flight.business.homepage.flightcard;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LayoutChangeRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LayoutChangeAction action;

    public LayoutChangeRunnable(LayoutChangeAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f269452b51646c5d20815dacaf6ddef", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f269452b51646c5d20815dacaf6ddef", new Class[0], Void.TYPE);
            return;
        }
        // The container is read again at run time, after the post, and can have become null in
        // between.
        if (FlightCardFragment.getContainer(this.action.fragment) == null) {
            return;
        }
        int cardHeightNow = FlightCardFragment.getContainer(this.action.fragment).getHeight();
        // For example, a stored 300 and a current 340 give a delta of 40, reported with 340. The
        // current height is stored on every run that finds a container.
        int deltaDip = cardHeightNow - this.action.fragment.cardHeightDip;
        this.action.fragment.cardHeightDip = cardHeightNow;
        // An unchanged height is stored but not reported, so several posts for one layout notify
        // the listener at most once.
        if (deltaDip != 0 && FlightCardFragment.getCardHeightListener(this.action.fragment) != null) {
            FlightCardFragment.getCardHeightListener(this.action.fragment).onHeightChanged(deltaDip, cardHeightNow);
        }
    }
}
