package com.meituan.android.flight.base.ripper.fragment;

import rx.functions.Action1;

/**
 * On "create_view", lays each group's blocks out in the group.
 */
final class DetailCreateViewAction implements Action1<Object> {
    private final FlightContainerDetailFragment fragment;

    DetailCreateViewAction(FlightContainerDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        ContainerActions.layout(fragment.groups, fragment.layoutMap);
    }
}
