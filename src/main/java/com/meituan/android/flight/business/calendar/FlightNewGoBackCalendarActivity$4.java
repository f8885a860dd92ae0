/*
 * Hides a text view when its animation ends and resets its vertical scroll to 0.
 */
package com.meituan.android.flight.business.calendar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Only onAnimationEnd is overridden; the adapter's other callbacks stay empty.
 */
public final class FlightNewGoBackCalendarActivity$4 extends AnimatorListenerAdapter {
    //change quicker patch
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FlightNewGoBackCalendarActivity this$0;
    public final TextView val$view;

    public FlightNewGoBackCalendarActivity$4(FlightNewGoBackCalendarActivity this$0, TextView textView) {
        this.this$0 = this$0;
        this.val$view = textView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // When a supported PatchProxy redirect takes over the call, the view keeps its visibility
        // and scroll.
        if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "0a1b48f8131aa14064e8a73f88d4c531", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "0a1b48f8131aa14064e8a73f88d4c531", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        super.onAnimationEnd(animation);
        // GONE, so the view also stops taking layout space.
        this.val$view.setVisibility(View.GONE);
        // Any scroll offset left on the view is cleared, for example scrollY 120 returns to 0, so
        // the view starts unscrolled when shown again.
        this.val$view.setScrollY(0);
    }
}
