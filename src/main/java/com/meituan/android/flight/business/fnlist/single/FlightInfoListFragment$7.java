/*
 * Callbacks from the date scroll strip that drive a fade animation and the action at the end of
 * the strip. onNearEndChanged starts the fragment's alpha animator when the strip reports it is
 * near its end. When the strip leaves that range, it cancels a running animation and resets the
 * animated view to full opacity. onMoreClick hands control to the fragment's end-of-scroll
 * handler.
 */
package com.meituan.android.flight.business.fnlist.single;

import com.meituan.android.flight.views.FlightDateScrollView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightInfoListFragment$7 implements FlightDateScrollView.ScrollCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightInfoListFragment this$0;

    public FlightInfoListFragment$7(FlightInfoListFragment flightInfoListFragment) {
        this.this$0 = flightInfoListFragment;
    }

    public final void onNearEndChanged(boolean nearEnd) {
        if (PatchProxy.isSupport(new Object[]{new Byte(nearEnd ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5a69e4a8ad3152dd6ae6cb94e4fce87c", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(nearEnd ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5a69e4a8ad3152dd6ae6cb94e4fce87c", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (!nearEnd) {
            // Stop the animation and restore the view to fully opaque
            if (FlightInfoListFragment.getAlphaAnimator(this.this$0).isRunning()) {
                // Cancelling first means a running animator cannot overwrite the restored opacity
                // on a later frame; if the animator had already stopped, the alpha is left as it
                // is.
                FlightInfoListFragment.getAlphaAnimator(this.this$0).cancel();
                FlightInfoListFragment.getAnimatedView(this.this$0).setAlpha(1.0f);
            }
        } else if (!FlightInfoListFragment.getAlphaAnimator(this.this$0).isRunning()) {
            FlightInfoListFragment.getAlphaAnimator(this.this$0).start();
        }
    }

    public final void onMoreClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff0724145078fae7a07901f88266ae1e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff0724145078fae7a07901f88266ae1e", new Class[0], Void.TYPE);
        } else {
            // The strip's "more" action is not handled here; it is delegated to the fragment.
            FlightInfoListFragment.handleDateScrollEnd(this.this$0);
        }
    }
}
