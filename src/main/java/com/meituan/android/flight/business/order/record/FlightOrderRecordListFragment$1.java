/*
 * Success callback for the order record request made in
 * FlightOrderRecordListFragment.onActivityCreated. It holds the fragment it was created for and
 * forwards each emitted OrderRecordListResult to the static handleResult with a null error, so
 * handleResult takes its result branch.
 */
package com.meituan.android.flight.business.order.record;

import com.meituan.android.flight.model.bean.order.OrderRecordListResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FlightOrderRecordListFragment$1 implements Action1<OrderRecordListResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightOrderRecordListFragment fragment;

    public FlightOrderRecordListFragment$1(FlightOrderRecordListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs on the main thread, because the request is observed on AndroidSchedulers.mainThread(),
     * so handleResult can update the fragment's views directly.
     */
    public final void call(OrderRecordListResult orderRecordListResult) {
        if (PatchProxy.isSupport(new Object[]{orderRecordListResult}, this, changeQuickRedirect, false, "cf11c341cf113548028e65084c0b22af", 4611686018427387904L, new Class[]{OrderRecordListResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderRecordListResult}, this, changeQuickRedirect, false, "cf11c341cf113548028e65084c0b22af", new Class[]{OrderRecordListResult.class}, Void.TYPE);
            return;
        }
        FlightOrderRecordListFragment.handleResult(this.fragment, orderRecordListResult, null);
    }
}
