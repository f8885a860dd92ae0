package com.meituan.android.flight.base.ripper.fragment;

import rx.functions.Action1;

/**
 * On "update_view", binds every block's state into its view again.
 */
final class DetailDialogUpdateViewAction implements Action1<Object> {
    private final FlightContainerDetailDialogFragment fragment;

    DetailDialogUpdateViewAction(FlightContainerDetailDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        ContainerActions.update(fragment.layoutMap);
    }
}
