/*
 * Animator end listener tied to a FlightNewSubmitLoadingDialogFragment. It stops that fragment's
 * loading drawable through the fragment's static helpers, then calls the fragment's
 * listener.onFinish if one is set.
 */
package com.meituan.android.flight.business.submitorder.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightNewSubmitLoadingDialogFragment$6 extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment whose drawable and listener are used; set once in the constructor.
     */
    public final FlightNewSubmitLoadingDialogFragment this$0;

    public FlightNewSubmitLoadingDialogFragment$6(FlightNewSubmitLoadingDialogFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
         if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "df55c30c86109e64a28f7416f6ba8e32", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "df55c30c86109e64a28f7416f6ba8e32", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        super.onAnimationEnd(animation);
        // The drawable is stopped before onFinish runs, so the callback sees it already stopped.
        // The super call before it does nothing, as AnimatorListenerAdapter's methods are empty.
        FlightNewSubmitLoadingDialogFragment.stopDrawableAnimation(this.this$0, FlightNewSubmitLoadingDialogFragment.getLoadingDrawable(this.this$0));
        // The callback is optional. With none set, the end of the animation only stops the
        // drawable.
        if (this.this$0.listener != null) {
            this.this$0.listener.onFinish();
        }
    }
}
