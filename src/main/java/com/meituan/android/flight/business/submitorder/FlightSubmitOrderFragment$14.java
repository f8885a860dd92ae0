/*
 * Second completion callback for a FlightSubmitCheckBlock with the same body as $13, so either
 * block finishing resumes the fragment through continueSubmit.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.android.flight.business.submitorder.dialog.block.FlightSubmitCheckBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Works like FlightSubmitOrderFragment$13: a completed check moves the fragment on through
 * continueSubmit.
 */
public final class FlightSubmitOrderFragment$14 implements FlightSubmitCheckBlock.CompletionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightSubmitOrderFragment fragment;

    public FlightSubmitOrderFragment$14(FlightSubmitOrderFragment flightSubmitOrderFragment) {
        this.fragment = flightSubmitOrderFragment;
    }

    @Override
    public final void onComplete() {
        // A supported replacement takes over the whole call through accessDispatch, and the early
        // return keeps the original continueSubmit from running as well.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43684f894c6a682b0a8a47e891c7c60b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43684f894c6a682b0a8a47e891c7c60b", new Class[0], Void.TYPE);
            return;
        }
        // Nothing from the check block is inspected; completion alone is the signal to continue.
        FlightSubmitOrderFragment.continueSubmit(this.fragment);
    }
}
