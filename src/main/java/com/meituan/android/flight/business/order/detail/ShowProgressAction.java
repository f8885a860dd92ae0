package com.meituan.android.flight.business.order.detail;

import rx.functions.Action1;

/**
 * A block started a request: shows the progress dialog with the given message.
 */
public final class ShowProgressAction implements Action1<Integer> {
    public final FlightOrderDetailFragment fragment;

    public ShowProgressAction(FlightOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Integer what) {
        if (fragment.getActivity() != null) {
            fragment.showProgressDialog(what == null ? 0 : what);
        }
    }
}
