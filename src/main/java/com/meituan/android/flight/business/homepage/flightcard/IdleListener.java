/*
 * Listener on the shrink AnimatorSet built by FlightCardSwipeHelper.bindButton. It marks the
 * helper busy while the shrink runs. When the shrink ends, it starts restartSet, the spring-back
 * set it was given, if a release or cancel arrived meanwhile. This is how a tap shorter than the
 * shrink still springs back.
 */
package com.meituan.android.flight.business.homepage.flightcard;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class IdleListener implements Animator.AnimatorListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightCardSwipeHelper helper;
    public final AnimatorSet restartSet;

    public final void onAnimationRepeat(Animator animator) {
    }

    public IdleListener(FlightCardSwipeHelper helper, AnimatorSet restartSet) {
        this.helper = helper;
        this.restartSet = restartSet;
    }

    public final void onAnimationStart(Animator animator) {
        if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, "2ddb85f4240b17613bff4a42a7e65fe5", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, "2ddb85f4240b17613bff4a42a7e65fe5", new Class[]{Animator.class}, Void.TYPE);
        } else {
            this.helper.idle = false;
        }
    }

    public final void onAnimationEnd(Animator animator) {
        if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, "bddc1d5a596f3690479869ce4da039d3", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, "bddc1d5a596f3690479869ce4da039d3", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        this.helper.idle = true;
        // For example, ACTION_DOWN at 0 ms starts the 100 ms shrink, and ACTION_UP at 40 ms only
        // sets the flags. At 100 ms this branch starts the spring-back, which clears
        // restartRequested, and at 200 ms CollapseEndListener reports the tap.
        if (this.helper.restartRequested) {
            this.restartSet.start();
        }
    }

    public final void onAnimationCancel(Animator animator) {
        if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, "4317fcfbc376b2c72970b156f3360238", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, "4317fcfbc376b2c72970b156f3360238", new Class[]{Animator.class}, Void.TYPE);
        } else {
            // A cancelled shrink frees the helper but does not start the spring-back.
            // restartRequested stays set until some later spring-back starts.
            this.helper.idle = true;
        }
    }
}
