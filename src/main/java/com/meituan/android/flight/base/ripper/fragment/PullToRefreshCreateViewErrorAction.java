package com.meituan.android.flight.base.ripper.fragment;

import rx.functions.Action1;

/**
 * Logs a failure of the "create_view" stream; the page stays as it is.
 */
final class PullToRefreshCreateViewErrorAction implements Action1<Throwable> {
    private final FlightContainerPullToRefreshFragment fragment;

    PullToRefreshCreateViewErrorAction(FlightContainerPullToRefreshFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        ContainerActions.logFailure(fragment, "create view", throwable);
    }
}
