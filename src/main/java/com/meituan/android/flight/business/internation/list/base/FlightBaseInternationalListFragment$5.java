/*
 * Keeps a busy flag on FlightBaseInternationalListFragment in step with an animation on its zoom
 * scroll view. Start makes the view visible and sets the flag; end and cancel clear it; repeats
 * change nothing. This listener never sets the view back to hidden.
 */
package com.meituan.android.flight.business.internation.list.base;

import android.animation.Animator;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightBaseInternationalListFragment$5 implements Animator.AnimatorListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment whose view and flag are changed through its static accessors.
     */
    public final FlightBaseInternationalListFragment fragment;

    public FlightBaseInternationalListFragment$5(FlightBaseInternationalListFragment flightBaseInternationalListFragment) {
        this.fragment = flightBaseInternationalListFragment;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, "a094dbdc8222420c74b2fe7465e27f64", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, "a094dbdc8222420c74b2fe7465e27f64", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        // Visibility is set at start so the view is on screen for the whole run.
        FlightBaseInternationalListFragment.getZoomScrollView(this.fragment).setVisibility(View.VISIBLE);
        // The flag stays true from here until end or cancel.
        FlightBaseInternationalListFragment.setAnimating(this.fragment, true);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, "a7f5047fc9eef7c43a4878a5fc7aed74", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, "a7f5047fc9eef7c43a4878a5fc7aed74", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        // Reached on normal completion and, per Animator's contract, also after onAnimationCancel.
        FlightBaseInternationalListFragment.setAnimating(this.fragment, false);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, "795077d32f2397965fd3b2c7f88883b4", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, "795077d32f2397965fd3b2c7f88883b4", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        // A cancelled animator still calls onAnimationEnd afterwards, so the flag is cleared
        // twice. Both writes are false, so their order has no effect.
        FlightBaseInternationalListFragment.setAnimating(this.fragment, false);
    }

    /**
     * A repeating animation keeps the flag true across repeats.
     */
    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
