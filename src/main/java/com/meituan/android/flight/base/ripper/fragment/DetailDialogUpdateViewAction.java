package com.meituan.android.flight.base.ripper.fragment;

import com.meituan.android.hplus.ripper.layout.RipperLayout;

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
        if (fragment.layoutMap == null) {
            return;
        }
        for (RipperLayout layout : fragment.layoutMap.values()) {
            layout.update();
        }
    }
}
