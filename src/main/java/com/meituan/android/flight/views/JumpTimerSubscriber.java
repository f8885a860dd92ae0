/*
 * Rx subscriber for the one-shot timer that DragImageView starts. When the timer emits, it builds
 * the view's shake-and-jump animation on first use and starts it unless it is already running;
 * completion and errors are ignored.
 */
package com.meituan.android.flight.views;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscriber;

public final class JumpTimerSubscriber extends Subscriber<Long> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Strong reference to the view; DragImageView drops it by unsubscribing in cancelAll.
     */
    private final DragImageView dragImageView;

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable th) {
    }

    public JumpTimerSubscriber(DragImageView dragImageView) {
        this.dragImageView = dragImageView;
    }

    @Override
    public final void onNext(Long l) {
        if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, "84397a0dd8d8d937a494adc4bff45e5c", 4611686018427387904L, new Class[]{Long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{l}, this, changeQuickRedirect, false, "84397a0dd8d8d937a494adc4bff45e5c", new Class[]{Long.class}, Void.TYPE);
            return;
        }
        // Lazy creation means the animator takes the view's attribute values at the first tick.
        if (DragImageView.getJumpAnimator(this.dragImageView) == null) {
            DragImageView.createJumpAnimator(this.dragImageView);
        }
        // A jump that is still running is not restarted, so a tick never cuts an animation short.
        if (!DragImageView.getJumpAnimator(this.dragImageView).isRunning()) {
            DragImageView.getJumpAnimator(this.dragImageView).start();
        }
    }
}
