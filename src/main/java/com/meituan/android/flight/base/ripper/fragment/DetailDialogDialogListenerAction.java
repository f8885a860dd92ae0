/*
 * Stores each posted listener on the detail dialog fragment, where its show-dialog action reads it
 * only at the moment the dialog's button is clicked.
 */
package com.meituan.android.flight.base.ripper.fragment;

import com.meituan.android.flight.business.submitorder.event.BottomTipEvent;

import rx.functions.Action1;

/**
 * Keeps the listener that the next "SHOW_DIALOG_WITH_BTN_ACTION" dialog's button calls.
 */
final class DetailDialogDialogListenerAction implements Action1<BottomTipEvent.DialogBtnActionListener> {
    private final FlightContainerDetailDialogFragment fragment;

    DetailDialogDialogListenerAction(FlightContainerDetailDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(BottomTipEvent.DialogBtnActionListener listener) {
        // A newer post overwrites the older listener; if null is posted, the button only dismisses
        // its dialog.
        fragment.dialogBtnActionListener = listener;
    }
}
