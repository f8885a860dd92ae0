package com.meituan.android.flight.base.ripper.fragment;

import com.meituan.android.hplus.ripper.layout.RipperLayout;

import rx.functions.Action1;

/**
 * On "update_view", binds every block's state into its view again.
 */
final class PullToRefreshUpdateViewAction implements Action1<Object> {
    private final FlightContainerPullToRefreshFragment<?> fragment;

    PullToRefreshUpdateViewAction(FlightContainerPullToRefreshFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        if (fragment.layoutMap == null) {
            return;
        }
        for (RipperLayout layout : fragment.layoutMap.values()) {
            layout.update();
        }
    }
}
