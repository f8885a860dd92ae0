/*
 * A deferred task that FlightCityAnimTextView.setTextByAnimation posts to the view's message
 * queue. When it runs, it starts the slide by calling playTransition on the owning view, unless
 * PatchProxy redirects the call.
 */
package com.meituan.android.flight.views;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightCityAnimTextView$1 implements Runnable {

    public static ChangeQuickRedirect quickRedirect;
    public final FlightCityAnimTextView this$0;

    public FlightCityAnimTextView$1(FlightCityAnimTextView flightcityanimtextview) {
        this.this$0 = flightcityanimtextview;
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "5200989e22b4a8054a20d91fe4c5734b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "5200989e22b4a8054a20d91fe4c5734b", new Class[0], Void.TYPE);
        } else {
            this$0.playTransition();
        }
    }
}
