package com.meituan.android.flight.base.ripper.fragment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.meituan.android.flight.business.submitorder.event.BottomTipEvent;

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
        if (TextUtils.isEmpty(message) || fragment.getActivity() == null || !fragment.isAdded()) {
            return;
        }
        new AlertDialog.Builder(fragment.getActivity()).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        BottomTipEvent.DialogBtnActionListener listener = fragment.dialogBtnActionListener;
                        if (listener != null) {
                            listener.onClick();
                        }
                    }
                }).show();
    }
}
