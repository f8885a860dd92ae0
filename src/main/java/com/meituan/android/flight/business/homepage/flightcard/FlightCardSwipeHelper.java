package com.meituan.android.flight.business.homepage.flightcard;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Shared state for the card's press animations. callbackPending means a release should notify
 * collapseListener, restartRequested means restartSet should start once the running animation
 * ends, and idle means no tracked animation is running.
 */
public final class FlightCardSwipeHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CollapseListener collapseListener;
    boolean callbackPending;
    boolean restartRequested;
    boolean idle;

    public interface CollapseListener {
        void onCollapsed();
    }

    public FlightCardSwipeHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eed21aeb14f341cc77e54bb70790c05c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eed21aeb14f341cc77e54bb70790c05c", new Class[0], Void.TYPE);
            return;
        }
        this.callbackPending = false;
        this.restartRequested = false;
        // Starts idle so the first touch-down can begin the expand animation.
        this.idle = true;
    }
}
