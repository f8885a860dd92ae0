package com.meituan.android.flight.base.ripper.fragment;

import rx.functions.Action1;

/**
 * Logs a failure of the "update_view" stream; the page stays as it is.
 */
final class DetailDialogUpdateViewErrorAction implements Action1<Throwable> {
    private final FlightContainerDetailDialogFragment fragment;

    DetailDialogUpdateViewErrorAction(FlightContainerDetailDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        ContainerActions.logFailure(fragment, "update view", throwable);
    }
}
