/*
 * Updates the shared TouchAnimHelper flags as the animator it listens to starts, is cancelled or
 * ends, and on a normal end delivers the helper's done callback. TouchAnimListener sets
 * callbackPending on ACTION_UP, and onAnimationEnd consumes it, so each up yields at most one
 * callback even if the animator runs again. A start clears restartPending and marks the helper
 * busy. A cancel or end marks it idle, so the next touch may start an animation.
 */
package com.meituan.android.flight.common.utils;

import android.animation.Animator;

import com.meituan.android.trafficayers.utils.ClickUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FinishAnimListener implements Animator.AnimatorListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Flags written here are read by TouchAnimListener and ResetAnimListener when they hold the
     * same helper instance.
     */
    public final TouchAnimHelper helper;

    public FinishAnimListener(TouchAnimHelper touchAnimHelper) {
        this.helper = touchAnimHelper;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        Object[] objArr = {animator};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch redirect supports this method, the call is handed to it and the body below
        // is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "234d19121ba217216584a18959efd0fa", 4611686018427387904L, new Class[]{Animator.class}, void.class)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "234d19121ba217216584a18959efd0fa", new Class[]{Animator.class}, void.class);
            return;
        }
        // Clearing restartPending here means that this animator starting counts as meeting any
        // pending request to run again.
        this.helper.restartPending = false;
        this.helper.idle = false;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        Object[] objArr = {animator};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "88235971130aafd0ba9ae48ecadac4f9", 4611686018427387904L, new Class[]{Animator.class}, void.class)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "88235971130aafd0ba9ae48ecadac4f9", new Class[]{Animator.class}, void.class);
            return;
        }
        // Cancel leaves callbackPending untouched, so a pending callback can still fire at the
        // next normal end.
        this.helper.idle = true;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Object[] objArr = {animator};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c26490db4e5968dec47491051f1efef3", 4611686018427387904L, new Class[]{Animator.class}, void.class)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c26490db4e5968dec47491051f1efef3", new Class[]{Animator.class}, void.class);
            return;
        }
        // The flag is cleared before the fast-click check, so a fast click drops the callback for
        // this release rather than deferring it to a later end.
        if (this.helper.callbackPending) {
            this.helper.callbackPending = false;
            if (!ClickUtils.isFastClick() && this.helper.listener != null) {
                this.helper.listener.onAnimationDone();
            }
        }
        this.helper.idle = true;
    }
}
