package com.meituan.android.flight.business.homepage.flightcard;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Subscriber on an Integer stream. The emitted value is never read; each emission re-measures the
 * card as LayoutChangeAction does, so the height listener hears the new height.
 */
public final class IntegerAction implements Action1<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightCardFragment fragment;

    public IntegerAction(FlightCardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A registered patch runs instead of the fragment call.
     */
    public final void call(Integer value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "a8dfd7e2ff8342dddfa7ed99c821c8ff", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "a8dfd7e2ff8342dddfa7ed99c821c8ff", new Class[]{Integer.class}, Void.TYPE);
        } else {
            new LayoutChangeAction(this.fragment).call(value);
        }
    }
}
