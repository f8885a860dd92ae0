/*
 * When an animation it listens to ends, this listener marks the shared AnimHandler as pending and
 * queues that handler's message 0 to arrive two seconds later. XProductCheckClickListener reads
 * the same pending flag, and if the user checks the item first, it removes the queued message and
 * clears the flag.
 */
package com.meituan.android.flight.business.submitorder.xproduct;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class XProductAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    public final XProductView.AnimHandler handler;
    public final XProductView owner;

    public XProductAnimatorListener(XProductView owner, XProductView.AnimHandler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // If PatchProxy reports a redirect for this method, the call goes through accessDispatch
        // and returns, so the flag is not set and no delayed message is queued.
        if (PatchProxy.isSupport(new Object[]{animation}, this, patchRedirect, false, "24fbc25b8eb4875b8bdd31aa7fd801a1", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, patchRedirect, false, "24fbc25b8eb4875b8bdd31aa7fd801a1", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        // Keep the tip shown for two seconds, then let the handler hide it
        XProductView.AnimHandler.setPending(this.handler, true);
        this.handler.sendEmptyMessageDelayed(0, 2000);
    }
}
