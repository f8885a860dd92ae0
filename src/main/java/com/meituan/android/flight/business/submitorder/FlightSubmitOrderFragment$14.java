package com.meituan.android.flight.business.submitorder;

import com.meituan.android.flight.business.submitorder.dialog.block.FlightSubmitCheckBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Works like FlightSubmitOrderFragment$13: a successful check moves the fragment on through
 * handleCheckSuccess.
 */
public final class FlightSubmitOrderFragment$14 implements FlightSubmitCheckBlock.OnCheckListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightSubmitOrderFragment fragment;

    public FlightSubmitOrderFragment$14(FlightSubmitOrderFragment flightSubmitOrderFragment) {
        this.fragment = flightSubmitOrderFragment;
    }

    @Override
    public final void onCheckSuccess(String result) {
        // A registered patch that claims this method runs instead, and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "43684f894c6a682b0a8a47e891c7c60b", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "43684f894c6a682b0a8a47e891c7c60b", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The result string is ignored, so what the check returned cannot change the next step.
        FlightSubmitOrderFragment.handleCheckSuccess(this.fragment);
    }
}
