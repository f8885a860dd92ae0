/*
 * Shows the date views when an animation starts and moves the activity to its next step when it
 * ends. At start the animated text view is made visible, plus the return tag when the activity
 * allows it. At end, after an outbound pick it restores the saved selection, switches the activity
 * to choosing the return date and re-enables list clicks 500 ms later. After a return pick it
 * posts finishSelection instead. afterDateAnimation runs last in both cases.
 */
package com.meituan.android.flight.business.calendar;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightNewGoBackCalendarActivity$3 implements Animator.AnimatorListener {
    //change quicker patch
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FlightNewGoBackCalendarActivity this$0;
    public final TextView val$view;

    public FlightNewGoBackCalendarActivity$3(FlightNewGoBackCalendarActivity this$0, TextView textView) {
        this.this$0 = this$0;
        this.val$view = textView;
    }

    /**
     * Nothing happens on cancel; Android still calls onAnimationEnd after a cancel, so the state
     * change there runs either way.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "9a5eca26c0a1bd46c8e4609759728fe6", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "9a5eca26c0a1bd46c8e4609759728fe6", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        // Checked before setSelectingGo(false) below flips it, so the branch matches the date just
        // animated.
        if (FlightNewGoBackCalendarActivity.isSelectingGo(this.this$0)) {
            FlightNewGoBackCalendarActivity.restoreSelection(this.this$0, FlightNewGoBackCalendarActivity.getSavedSelection(this.this$0));
            // Posted on the list view, so clicks come back 500 ms after the animation ends rather
            // than immediately.
            FlightNewGoBackCalendarActivity.getCalendarListView(this.this$0).postDelayed(new Runnable() {
                //change quicker patch
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ffa21dc3b0889a4b7ec5553d36c5e15c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ffa21dc3b0889a4b7ec5553d36c5e15c", new Class[0], Void.TYPE);
                    } else {
                        FlightNewGoBackCalendarActivity.getCalendarListView(FlightNewGoBackCalendarActivity$3.this.this$0).setCanClick(true);
                    }
                }
            }, 500);
            // With selectingGo now false, selectDateRefresh takes its return-date branch on the
            // next pick.
            FlightNewGoBackCalendarActivity.setSelectingGo(this.this$0, false);
            FlightNewGoBackCalendarActivity.setBackSelected(this.this$0, false);
        } else {
            // new Handler() uses this thread's looper. Even with a 0 ms delay, finishSelection
            // runs only after this callback returns, so setBackSelected(true) and
            // afterDateAnimation come first.
            new Handler().postDelayed(new Runnable() {
                //change quicker patch
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0c25bbda9834cc92a86bb145e5ba933", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0c25bbda9834cc92a86bb145e5ba933", new Class[0], Void.TYPE);
                    } else {
                        FlightNewGoBackCalendarActivity.finishSelection(FlightNewGoBackCalendarActivity$3.this.this$0);
                    }
                }
            }, 0);
            FlightNewGoBackCalendarActivity.setBackSelected(this.this$0, true);
        }
        FlightNewGoBackCalendarActivity.afterDateAnimation(this.this$0);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "7a95b894d72b1d6fd4090464f534aff6", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "7a95b894d72b1d6fd4090464f534aff6", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        this.val$view.setVisibility(View.VISIBLE);
        // The return tag is shown only when shouldShowBackTag allows it; otherwise its visibility
        // is left as it was.
        if (FlightNewGoBackCalendarActivity.shouldShowBackTag(this.this$0)) {
            FlightNewGoBackCalendarActivity.getBackTagView(this.this$0).setVisibility(View.VISIBLE);
        }
    }
}
