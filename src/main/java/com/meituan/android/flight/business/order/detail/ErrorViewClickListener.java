/*
 * Click listener bound to one order detail fragment. A tap sets the fragment's state to 0, then
 * requests the order again.
 */
package com.meituan.android.flight.business.order.detail;

import android.view.View;

/**
 * Tapping the error view loads the order again.
 */
public final class ErrorViewClickListener implements View.OnClickListener {
    public final FlightOrderDetailFragment fragment;

    public ErrorViewClickListener(FlightOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.setState(0);
        fragment.refresh();
    }
}
