/* Stand-in for the shared travel base library's TrafficAbsoluteDialogFragment (outside code, not served). */
package com.meituan.android.trafficayers.base.fragment;

import android.app.Dialog;

public class TrafficAbsoluteDialogFragment {
    /** A dialog button's action (DialogUtils runs it with the dialog it belongs to). */
    public interface ButtonClickListener {
        void onClick(Dialog dialog);
    }

    /** A screen told when a dialog over it shows and when it goes. */
    public interface DialogStateListener {
        void onDialogShow();

        void onDialogDismiss();
    }

    /** A screen told when a popup over it (e.g. the price detail) shows and when it goes. */
    public interface PopupStateListener {
        void onPopupShow();

        void onPopupDismiss();
    }

    /** Told when the dialog shown over a screen is cancelled or dismissed. */
    public interface DialogListener {
        void onDialogCancelled();

        void onDialogDismissed();
    }
}
