/*
 * Forwards a recommended-flight click, delivered as a raw Pair from an Rx stream, to the
 * fragment's handleFlightClick helper. It passes the "recommend" label and its own event id, and
 * mirrors LowPriceFlightAction except for these arguments.
 */
package com.meituan.android.flight.business.preferential.fragment;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class RecommendFlightAction implements Action1<Pair> {
    public static ChangeQuickRedirect quickRedirect;
    public final RipperPreferentialFragment fragment;

    public RecommendFlightAction(RipperPreferentialFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(Pair pair) {
        // Robust hot-patch hook
        if (PatchProxy.isSupport(new Object[]{pair}, this, quickRedirect, false, "8697a4d5516fa43b6e0c3fe3d73ab7d9", 4611686018427387904L, new Class[]{Pair.class}, Void.TYPE)) {
            // When a patch is installed it runs instead of the forwarding call, because the else
            // branch is then skipped.
            PatchProxy.accessDispatch(new Object[]{pair}, this, quickRedirect, false, "8697a4d5516fa43b6e0c3fe3d73ab7d9", new Class[]{Pair.class}, Void.TYPE);
        } else {
            RipperPreferentialFragment.handleFlightClick(this.fragment, pair, "recommend", "0102100647", "\u70b9\u51fb\u7cbe\u5fc3\u63a8\u8350\u822a\u73ed");
        }
    }
}
