/*
 * Subscriber that ignores the emitted value. When the fragment has both a card height listener and
 * a container, it posts a LayoutChangeRunnable to the container, so the height is measured later
 * on the UI thread rather than inside this callback.
 */
package com.meituan.android.flight.business.homepage.flightcard;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class LayoutChangeAction implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightCardFragment fragment;

    public LayoutChangeAction(FlightCardFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "12813799c494abfc6e9949cc5e977ab6", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "12813799c494abfc6e9949cc5e977ab6", new Class[]{Object.class}, Void.TYPE);
        } else if (FlightCardFragment.getCardHeightListener(this.fragment) != null && FlightCardFragment.getContainer(this.fragment) != null) {
            FlightCardFragment.getContainer(this.fragment).post(new LayoutChangeRunnable(this));
        }
    }
}
