/*
 * Rx action bound to one order detail fragment. Whatever value arrives, it only hides that
 * fragment's progress dialog.
 */
package com.meituan.android.flight.business.order.detail;

import rx.functions.Action1;

/**
 * A block's request ended: hides the progress dialog.
 */
public final class HideProgressAction implements Action1<Object> {
    public final FlightOrderDetailFragment fragment;

    public HideProgressAction(FlightOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Object obj) {
        fragment.hideProgressDialog();
    }
}
