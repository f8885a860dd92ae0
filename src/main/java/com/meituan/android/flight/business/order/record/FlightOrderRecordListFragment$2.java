/*
 * Error callback for the same order record request. It forwards the Throwable to
 * FlightOrderRecordListFragment.handleResult with a null result, which makes handleResult set view
 * state 3 whatever the error is.
 */
package com.meituan.android.flight.business.order.record;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FlightOrderRecordListFragment$2 implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightOrderRecordListFragment fragment;

    public FlightOrderRecordListFragment$2(FlightOrderRecordListFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "7e9460ac58645dc1b33f6df8c23927a0", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "7e9460ac58645dc1b33f6df8c23927a0", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // handleResult tests the error before it looks at the result, so the null result passed
        // here is never inspected.
        FlightOrderRecordListFragment.handleResult(this.fragment, null, throwable);
    }
}
