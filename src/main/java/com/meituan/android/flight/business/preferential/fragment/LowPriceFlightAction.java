/*
 * Forwards a low-price flight click, delivered as a raw Pair from an Rx stream, to the fragment's
 * shared handleFlightClick helper. It passes the "cheapflights" label and its own event id;
 * RecommendFlightAction takes the same path with different values.
 */
package com.meituan.android.flight.business.preferential.fragment;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class LowPriceFlightAction implements Action1<Pair> {
    public static ChangeQuickRedirect quickRedirect;
    public final RipperPreferentialFragment fragment;

    public LowPriceFlightAction(RipperPreferentialFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(Pair pair) {
        // Robust hot-patch hook
        if (PatchProxy.isSupport(new Object[]{pair}, this, quickRedirect, false, "06f4dcd9a33e988c8807a8747f7c5eeb", 4611686018427387904L, new Class[]{Pair.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pair}, this, quickRedirect, false, "06f4dcd9a33e988c8807a8747f7c5eeb", new Class[]{Pair.class}, Void.TYPE);
        } else {
            // The pair is passed through unchecked, and reading its contents is left to
            // handleFlightClick.
            RipperPreferentialFragment.handleFlightClick(this.fragment, pair, "cheapflights", "0102100648", "\u70b9\u51fb\u4f4e\u4ef7\u7279\u60e0\u822a\u73ed");
        }
    }
}
