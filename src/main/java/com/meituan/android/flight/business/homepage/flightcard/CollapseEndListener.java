/*
 * Listener on the spring-back AnimatorSet that FlightCardSwipeHelper.bindButton builds, and the
 * place where a finished tap is reported. It shares the helper's flags with SwipeTouchListener and
 * IdleListener. Starting the collapse consumes restartRequested and marks the helper busy. Ending
 * it marks the helper idle again and calls collapseListener only if a release set callbackPending.
 */
package com.meituan.android.flight.business.homepage.flightcard;

import android.animation.Animator;

import com.meituan.android.trafficayers.utils.ClickUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CollapseEndListener implements Animator.AnimatorListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightCardSwipeHelper helper;

    public final void onAnimationRepeat(Animator animator) {
    }

    public CollapseEndListener(FlightCardSwipeHelper helper) {
        this.helper = helper;
    }

    public final void onAnimationStart(Animator animator) {
        if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, "2b904366f29cdf8f63001fa76540da4a", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, "2b904366f29cdf8f63001fa76540da4a", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        // Clearing restartRequested consumes the pending release. The next shrink that ends then
        // springs back only if another ACTION_UP or ACTION_CANCEL has arrived.
        this.helper.restartRequested = false;
        this.helper.idle = false;
    }

    public final void onAnimationEnd(Animator animator) {
        if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, "1f0b4e1440b39e1d7ae7f8fd3c2b8185", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, "1f0b4e1440b39e1d7ae7f8fd3c2b8185", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        // callbackPending is cleared before the listener is called, so each release reports at
        // most once. ClickUtils.isFastDoubleClick can still suppress the report, and a null
        // collapseListener drops it.
        if (this.helper.callbackPending) {
            this.helper.callbackPending = false;
            if (!ClickUtils.isFastDoubleClick() && this.helper.collapseListener != null) {
                this.helper.collapseListener.onCollapsed();
            }
        }
        this.helper.idle = true;
    }

    public final void onAnimationCancel(Animator ani) {
        if (PatchProxy.isSupport(new Object[]{ani}, this, changeQuickRedirect, false, "af1d0e363def4ddc25d9b51c24d8458f", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ani}, this, changeQuickRedirect, false, "af1d0e363def4ddc25d9b51c24d8458f", new Class[]{Animator.class}, Void.TYPE);
        } else {
            // A cancelled collapse only frees the helper; callbackPending keeps whatever value it
            // had.
            this.helper.idle = true;
        }
    }
}
