/*
 * Bridges a finished FlightSubmitCheckBlock back into the submit flow by calling the fragment's
 * static continueSubmit with the fragment captured at construction.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.android.flight.business.submitorder.dialog.block.FlightSubmitCheckBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Listener given to a FlightSubmitCheckBlock. When its check animation completes it moves the fragment's flow
 * on through continueSubmit.
 */
public final class FlightSubmitOrderFragment$13 implements FlightSubmitCheckBlock.CompletionCallback {
    /**
     * Shared by every instance of this class; PatchProxy consults it to decide whether a
     * replacement body handles the call instead of the one below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightSubmitOrderFragment fragment;

    public FlightSubmitOrderFragment$13(FlightSubmitOrderFragment flightSubmitOrderFragment) {
        this.fragment = flightSubmitOrderFragment;
    }

    @Override
    public final void onComplete() {
        // When PatchProxy reports a replacement, accessDispatch runs it and the return keeps
        // continueSubmit from also being called here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5d377c4f52a96fd087f51b716442871", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5d377c4f52a96fd087f51b716442871", new Class[0], Void.TYPE);
            return;
        }
        // The fragment is the one given at construction, so this callback always resumes that same
        // fragment and no other.
        FlightSubmitOrderFragment.continueSubmit(this.fragment);
    }
}
