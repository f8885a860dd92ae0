/*
 * Action1 that ignores its argument and, when the fragment has both a card-height listener and a
 * content container, posts a FlightCardFragment$5$1 to the container, whose run reads the height
 * and reports the change.
 */
package com.meituan.android.flight.business.homepage.rainbowpage.flightcard;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FlightCardFragment$5 implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightCardFragment fragment;

    public FlightCardFragment$5(FlightCardFragment flightCardFragment) {
        this.fragment = flightCardFragment;
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "90a10dc25b57df9ccc3eea2c366a9485", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "90a10dc25b57df9ccc3eea2c366a9485", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // With no listener there is nobody to tell, so no measurement is queued; without a
        // container there is nothing to measure or post to.
        if (FlightCardFragment.getCardHeightChangedListener(this.fragment) != null) {
            if (FlightCardFragment.getContentContainer(this.fragment) != null) {
                // Measure the new height once the container has been laid out
                FlightCardFragment.getContentContainer(this.fragment).post(new FlightCardFragment$5$1(this));
            }
        }
    }
}
