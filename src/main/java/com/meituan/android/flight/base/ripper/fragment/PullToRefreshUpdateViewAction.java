package com.meituan.android.flight.base.ripper.fragment;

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
        ContainerActions.update(fragment.layoutMap);
    }
}
