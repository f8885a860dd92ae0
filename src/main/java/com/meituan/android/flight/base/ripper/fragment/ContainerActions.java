package com.meituan.android.flight.base.ripper.fragment;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.meituan.android.flight.business.submitorder.event.BottomTipEvent;
import com.meituan.android.hplus.ripper.layout.RipperLayout;

import java.util.List;
import java.util.Map;

import rx.functions.Func0;

/**
 * What the container fragments' actions do, for all four fragment families.
 */
final class ContainerActions {
    private ContainerActions() {
    }

    /**
     * On "create_view", lays each group's blocks out in the group.
     */
    static void layout(List<ViewGroup> groups, Map<ViewGroup, RipperLayout> layoutMap) {
        if (groups == null || layoutMap == null) {
            return;
        }
        for (ViewGroup group : groups) {
            RipperLayout layout = layoutMap.get(group);
            if (layout != null) {
                layout.layout(group);
            }
        }
    }

    /**
     * On "update_view", binds every block's state into its view again.
     */
    static void update(Map<ViewGroup, RipperLayout> layoutMap) {
        if (layoutMap == null) {
            return;
        }
        for (RipperLayout layout : layoutMap.values()) {
            layout.update();
        }
    }

    /**
     * Logs a failure of a view stream; the page stays as it is.
     */
    static void logFailure(Fragment fragment, String what, Throwable throwable) {
        Log.e(fragment.getClass().getSimpleName(), what + " failed", throwable);
    }

    /**
     * Shows the message in a dialog whose button calls the listener the fragment holds at the click.
     */
    static void showDialog(Fragment fragment, String message, Func0<BottomTipEvent.DialogBtnActionListener> listener) {
        if (TextUtils.isEmpty(message) || fragment.getActivity() == null || !fragment.isAdded()) {
            return;
        }
        new AlertDialog.Builder(fragment.getActivity()).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        BottomTipEvent.DialogBtnActionListener current = listener.call();
                        if (current != null) {
                            current.onClick();
                        }
                    }
                }).show();
    }
}
