package com.meituan.android.flight.base.ripper.fragment;

import rx.functions.Action1;

/**
 * On "SHOW_DIALOG_WITH_BTN_ACTION", shows the message in a dialog whose button calls the listener
 * last posted under "SHOW_DIALOG_WITH_BTN_ACTION_LISTENER".
 */
final class DetailShowDialogAction implements Action1<String> {
    private final FlightContainerDetailFragment fragment;

    DetailShowDialogAction(FlightContainerDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(String message) {
        ContainerActions.showDialog(fragment, message, () -> fragment.dialogBtnActionListener);
    }
}
