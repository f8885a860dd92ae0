/*
 * Static helper that starts a FlipAnimation on a view. It pivots the flip at the view's measured
 * center, wires in both the progress listener and the standard animation listener, and keeps the
 * final frame with fill-after. The constructor only offers itself to the patch redirect.
 */
package com.meituan.android.flight.common.utils;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlipAnimationHelper {
    public static ChangeQuickRedirect quickRedirect;

    public FlipAnimationHelper() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4ecb18b9f8a64944fb9c881f3b17d5d9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4ecb18b9f8a64944fb9c881f3b17d5d9", new Class[0], Void.TYPE);
        }
    }

    public static void startFlipAnimation(View view, FlipAnimation.FlipProgressListener flipProgressListener, Animation.AnimationListener animationListener, int i) {
        if (PatchProxy.isSupport(new Object[]{view, flipProgressListener, animationListener, Integer.valueOf(i)}, null, quickRedirect, true, "7afcbf48f42eda9ddfff58554f02b18e", 4611686018427387904L, new Class[]{View.class, FlipAnimation.FlipProgressListener.class, Animation.AnimationListener.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, flipProgressListener, animationListener, Integer.valueOf(i)}, null, quickRedirect, true, "7afcbf48f42eda9ddfff58554f02b18e", new Class[]{View.class, FlipAnimation.FlipProgressListener.class, Animation.AnimationListener.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A null view is ignored silently, so neither listener ever fires.
        if (view != null) {
            // Uses the measured size, so the view must already be measured; before that, both
            // values are 0 and the pivot falls on the top-left corner. Integer division means a
            // width of 301 gives a pivot x of 150.
            FlipAnimation flipAnimation = new FlipAnimation(view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2, i);
            flipAnimation.listener = flipProgressListener;
            flipAnimation.setAnimationListener(animationListener);
            // Fill-after keeps the last transformation once the animation ends; at time 1 the
            // second-half formula gives 0 degrees, so the view rests face-on.
            flipAnimation.setFillAfter(true);
            view.startAnimation(flipAnimation);
        }
    }
}
