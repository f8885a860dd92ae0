/*
 * Gives a button a press-and-release scale effect and reports completed taps. bindButton builds a
 * shrink set and a spring-back set, attaches IdleListener to the first and CollapseEndListener to
 * the second, and hands both to a SwipeTouchListener. All three read and write this helper's
 * package-private flags, which tie touches to the animations' progress.
 */
package com.meituan.android.flight.business.homepage.flightcard;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightCardSwipeHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CollapseListener collapseListener;
    /**
     * Set by ACTION_UP and cleared by ACTION_CANCEL; decides whether the next finished spring-back
     * calls collapseListener.
     */
    boolean callbackPending;
    /**
     * Set by a release or cancel and cleared when the spring-back starts; tells IdleListener to
     * spring back once the shrink ends.
     */
    boolean restartRequested;
    /**
     * False from the start of either animation until its end or cancel; touches start a new
     * animation only while this is true.
     */
    boolean idle;

    public interface CollapseListener {
        void onCollapsed();
    }

    public FlightCardSwipeHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eed21aeb14f341cc77e54bb70790c05c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eed21aeb14f341cc77e54bb70790c05c", new Class[0], Void.TYPE);
            return;
        }
        this.callbackPending = false;
        this.restartRequested = false;
        this.idle = true;
    }

    /**
     * Presses the button in on touch-down and springs it back on release. The spring-back that
     * follows a release tells collapseListener; an expand still running defers it until it ends.
     */
    public final void bindButton(View button) {
        AnimatorSet expandSet = new AnimatorSet();
        expandSet.playTogether(ObjectAnimator.ofFloat(button, "scaleX", 1.0f, 0.95f), ObjectAnimator.ofFloat(button, "scaleY", 1.0f, 0.95f));
        expandSet.setDuration(100L);
        AnimatorSet collapseSet = new AnimatorSet();
        // Both sets carry explicit start values, so starting collapseSet puts the scale at 0.95
        // first, even when expandSet did not run before it.
        collapseSet.playTogether(ObjectAnimator.ofFloat(button, "scaleX", 0.95f, 1.0f), ObjectAnimator.ofFloat(button, "scaleY", 0.95f, 1.0f));
        collapseSet.setDuration(100L);
        expandSet.addListener(new IdleListener(this, collapseSet));
        collapseSet.addListener(new CollapseEndListener(this));
        button.setOnTouchListener(new SwipeTouchListener(this, expandSet, collapseSet));
    }
}
