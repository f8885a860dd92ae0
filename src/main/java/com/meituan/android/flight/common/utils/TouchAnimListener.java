/*
 * Turns touches on a view into animator starts. A down plays pressSet, and an up or cancel plays
 * releaseSet, each only while neither set is running and the shared helper reports idle. Up and
 * cancel also set helper flags, so the animator listeners can start the release and fire the done
 * callback later when that check fails now. onTouch always returns false, so the view still
 * handles the event itself.
 */
package com.meituan.android.flight.common.utils;

import android.animation.AnimatorSet;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TouchAnimListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TouchAnimHelper helper;
    public final AnimatorSet pressSet;
    public final AnimatorSet releaseSet;

    public TouchAnimListener(TouchAnimHelper touchAnimHelper, AnimatorSet animatorSet, AnimatorSet animatorSet2) {
        this.helper = touchAnimHelper;
        this.pressSet = animatorSet;
        this.releaseSet = animatorSet2;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object[] objArr = {view, motionEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cba12e17768721859fc3e0d0fdf8fdac", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, boolean.class)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cba12e17768721859fc3e0d0fdf8fdac", new Class[]{View.class, MotionEvent.class}, boolean.class)).booleanValue();
        }
        switch (motionEvent.getAction()) {
            // A press during a running animation is dropped, not deferred.
            case MotionEvent.ACTION_DOWN:
                // The same three-part check guards every case, with helper.idle kept up to date by
                // the animator listeners.
                if (!this.pressSet.isRunning() && this.helper.idle && !this.releaseSet.isRunning()) {
                    this.pressSet.start();
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Both flags are set before the check, so if releaseSet cannot start now, the
                // listeners can still act on them when the running animation ends.
                this.helper.callbackPending = true;
                this.helper.restartPending = true;
                if (!this.pressSet.isRunning() && this.helper.idle && !this.releaseSet.isRunning()) {
                    this.releaseSet.start();
                    break;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel still requests the release animation but clears callbackPending, so no
                // done callback follows it.
                this.helper.callbackPending = false;
                this.helper.restartPending = true;
                if (!this.pressSet.isRunning() && this.helper.idle && !this.releaseSet.isRunning()) {
                    this.releaseSet.start();
                    break;
                }
                break;
        }
        return false;
    }
}
