package com.meituan.android.flight.base.ripper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.flight.R;
import com.meituan.android.hplus.ripper.block.Block;

/**
 * A placeholder block that shows the progress layout until real blocks replace it. release removes
 * its view.
 */
public class ProgressBlock extends Block {

    private View progressView;

    @Override
    public View createView(Bundle savedInstanceState, ViewGroup parent) {
        progressView = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_flight_progress_layout, parent, false);
        return progressView;
    }

    public void release() {
        if (progressView != null && progressView.getParent() instanceof ViewGroup) {
            ((ViewGroup) progressView.getParent()).removeView(progressView);
        }
        progressView = null;
    }
}
