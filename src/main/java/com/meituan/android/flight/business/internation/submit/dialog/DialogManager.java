/*
 * Walks a FragmentActivity's fragments. Each DialogFragment is dismissed allowing state loss, so
 * this still works after state is saved, and each other added fragment's child manager is searched
 * the same way.
 */
package com.meituan.android.flight.business.internation.submit.dialog;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/** Closes the dialogs still open over a page that goes away, its fragments' too. */
public final class DialogManager {

    private DialogManager() {
    }

    public static void release(Activity activity) {
        if (activity instanceof FragmentActivity) {
            release(((FragmentActivity) activity).getSupportFragmentManager());
        }
    }

    private static void release(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            // getFragments can hold null slots; they are skipped.
            if (fragment == null) {
                continue;
            }
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            } else if (fragment.isAdded()) {
                release(fragment.getChildFragmentManager());
            }
        }
    }
}
