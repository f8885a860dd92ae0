/*
 * Tracks the shared TouchAnimHelper's busy or idle state from an animator's lifecycle. When that
 * animator ends while restartPending is set, it starts the AnimatorSet it was built with.
 * TouchAnimListener sets restartPending on ACTION_UP and ACTION_CANCEL, so an up or cancel that
 * arrives while this animator runs still gets set started once the run ends.
 */
package com.meituan.android.flight.common.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ResetAnimListener implements Animator.AnimatorListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TouchAnimHelper helper;
    /**
     * Started only from onAnimationEnd in this listener.
     */
    public final AnimatorSet set;

    public ResetAnimListener(TouchAnimHelper touchAnimHelper, AnimatorSet animatorSet) {
        this.helper = touchAnimHelper;
        this.set = animatorSet;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        Object[] objArr = {animator};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4f30855dd367026b593ec94ca7c7bcd1", 4611686018427387904L, new Class[]{Animator.class}, void.class)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4f30855dd367026b593ec94ca7c7bcd1", new Class[]{Animator.class}, void.class);
            return;
        }
        this.helper.idle = false;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        Object[] objArr = {animator};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "80b2f5345856d2835e9acfd06eaf7f35", 4611686018427387904L, new Class[]{Animator.class}, void.class)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "80b2f5345856d2835e9acfd06eaf7f35", new Class[]{Animator.class}, void.class);
            return;
        }
        // Cancel only marks the helper idle; the decision to start set is left to onAnimationEnd.
        this.helper.idle = true;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Object[] objArr = {animator};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8638d99be91063a619fc84b20087fc2f", 4611686018427387904L, new Class[]{Animator.class}, void.class)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8638d99be91063a619fc84b20087fc2f", new Class[]{Animator.class}, void.class);
            return;
        }
        // idle is set before set.start(), so a start callback from the started set that marks the
        // helper busy is not overwritten afterwards.
        this.helper.idle = true;
        // restartPending is not cleared here; FinishAnimListener.onAnimationStart clears it when a
        // run it listens to begins.
        if (this.helper.restartPending) {
            this.set.start();
        }
    }
}
