package com.meituan.android.flight.base.ripper.fragment;

import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.layout.RipperLayout;

import rx.functions.Action1;

/**
 * On "create_view", lays each group's blocks out in the group.
 */
final class PullToRefreshCreateViewAction implements Action1<Object> {
    private final FlightContainerPullToRefreshFragment<?> fragment;

    PullToRefreshCreateViewAction(FlightContainerPullToRefreshFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        if (fragment.groups == null || fragment.layoutMap == null) {
            return;
        }
        for (ViewGroup group : fragment.groups) {
            RipperLayout layout = fragment.layoutMap.get(group);
            if (layout != null) {
                layout.layout(group);
            }
        }
    }
}
