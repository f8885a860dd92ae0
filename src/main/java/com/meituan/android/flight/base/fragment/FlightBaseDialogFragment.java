package com.meituan.android.flight.base.fragment;

import android.app.Dialog;
import android.view.Window;

import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;

/**
 * Base of the module's dialogs: lets a dialog set up its window (size, gravity, background) each
 * time it is shown.
 */
public class FlightBaseDialogFragment extends TrafficRxBaseDialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            configureWindow(getDialog());
        }
    }

    public void configureWindow(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
