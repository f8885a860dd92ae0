/* Stand-in for the shared travel base library's TrafficRxBaseDialogFragment (outside code, not served). */
package com.meituan.android.trafficayers.base.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.WindowManager;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * A dialog fragment whose Rx streams end with it: avoidStateLoss drops what arrives once the fragment is
 * no longer added, and ends the stream when the fragment is destroyed. A host activity that is a
 * TrafficAbsoluteDialogFragment.DialogListener is told when the dialog is cancelled and when it goes.
 */
public class TrafficRxBaseDialogFragment extends DialogFragment {
    private final PublishSubject<Object> destroyed = PublishSubject.create();

    public <T> Observable.Transformer<T, T> avoidStateLoss() {
        return TrafficRxBaseFragment.avoidStateLoss(this, destroyed);
    }

    /** The window's background is plain white with no inset, so its content reaches the window's edges; a dialog may set its own. */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            initDialog(getDialog());
        }
    }

    /**
     * Called each time the dialog is shown, so subclasses can size and place its window.
     */
    public void initDialog(Dialog dialog) {
        configureDialog(dialog);
    }

    /** initDialog under its other name. */
    public void configureDialog(Dialog dialog) {
        configureWindow(dialog);
    }

    /**
     * initDialog under its other name: sizes and places the dialog's window as its arguments ask, each one that
     * is there ("width", "height": px or a LayoutParams constant, "gravity", "animation": a window animation style);
     * with no "width" the window is as wide as the screen, as a phone's dialog is.
     */
    public void configureWindow(Dialog dialog) {
        Bundle args = getArguments();
        if (args != null && dialog.getWindow() != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = args.getInt("width", WindowManager.LayoutParams.MATCH_PARENT);
            params.height = args.getInt("height", params.height);
            params.gravity = args.getInt("gravity", params.gravity);
            params.windowAnimations = args.getInt("animation", params.windowAnimations);
            dialog.getWindow().setAttributes(params);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (getActivity() instanceof TrafficAbsoluteDialogFragment.DialogListener) {
            ((TrafficAbsoluteDialogFragment.DialogListener) getActivity()).onDialogCancelled();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() instanceof TrafficAbsoluteDialogFragment.DialogListener) {
            ((TrafficAbsoluteDialogFragment.DialogListener) getActivity()).onDialogDismissed();
        }
    }

    @Override
    public void onDestroy() {
        destroyed.onNext(null);
        super.onDestroy();
    }
}
