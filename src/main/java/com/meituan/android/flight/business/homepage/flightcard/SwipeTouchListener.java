/*
 * Touch listener that drives the two scale animations from raw touch actions and records in the
 * helper's flags what a release means. ACTION_DOWN may start the shrink. ACTION_UP and
 * ACTION_CANCEL both ask for the spring-back, but only UP arms the collapseListener report. An
 * animation starts only when neither set is running and the helper is idle; otherwise the flags
 * leave IdleListener to finish the job.
 */
package com.meituan.android.flight.business.homepage.flightcard;

import android.animation.AnimatorSet;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SwipeTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightCardSwipeHelper helper;
    public final AnimatorSet expandSet;
    public final AnimatorSet collapseSet;

    public SwipeTouchListener(FlightCardSwipeHelper helper, AnimatorSet expandSet, AnimatorSet collapseSet) {
        this.helper = helper;
        this.expandSet = expandSet;
        this.collapseSet = collapseSet;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        boolean consumed = false;
        if (PatchProxy.isSupport(new Object[]{v, event}, this, changeQuickRedirect, false, "5a4b35dddd3ae181e2f2c90dcc2b05b5", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
            consumed = ((Boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, changeQuickRedirect, false, "5a4b35dddd3ae181e2f2c90dcc2b05b5", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
        } else {
            // Returning false leaves the event to the view's own handling.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A press during any running animation is ignored rather than restarting one,
                    // so the scale never jumps mid-animation; restartRequested is left as it was.
                    if (!this.expandSet.isRunning() && this.helper.idle && !this.collapseSet.isRunning()) {
                        this.expandSet.start();
                    }
                    consumed = false;
                    break;
                case MotionEvent.ACTION_UP:
                    // callbackPending is what CollapseEndListener checks before calling
                    // collapseListener, so only a real release can report a tap.
                    this.helper.callbackPending = true;
                    this.helper.restartRequested = true;
                    // While an animation still runs, the collapse is deferred through
                    // restartRequested, and the ACTION_UP case falls through to return false.
                    if (!this.expandSet.isRunning() && this.helper.idle && !this.collapseSet.isRunning()) {
                        this.collapseSet.start();
                        consumed = false;
                        break;
                    }
                case MotionEvent.ACTION_MOVE:
                default:
                    consumed = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture clears callbackPending, so the button still springs back
                    // but no tap is reported.
                    this.helper.callbackPending = false;
                    this.helper.restartRequested = true;
                    if (!this.expandSet.isRunning() && this.helper.idle && !this.collapseSet.isRunning()) {
                        this.collapseSet.start();
                        consumed = false;
                        break;
                    } else {
                        consumed = false;
                        break;
                    }
            }
        }
        return consumed;
    }
}
