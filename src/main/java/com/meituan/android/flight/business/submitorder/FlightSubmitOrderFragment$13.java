package com.meituan.android.flight.business.submitorder;

import com.meituan.android.flight.business.submitorder.dialog.block.FlightSubmitCheckBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Listener given to a FlightSubmitCheckBlock. On a successful check it moves the fragment's flow
 * on through handleCheckSuccess.
 */
public final class FlightSubmitOrderFragment$13 implements FlightSubmitCheckBlock.OnCheckListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightSubmitOrderFragment fragment;

    public FlightSubmitOrderFragment$13(FlightSubmitOrderFragment flightSubmitOrderFragment) {
        this.fragment = flightSubmitOrderFragment;
    }

    @Override
    public final void onCheckSuccess(String result) {
        // A registered patch that claims this method runs instead, and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "f5d377c4f52a96fd087f51b716442871", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "f5d377c4f52a96fd087f51b716442871", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The result string is not read, so every success takes the same path.
        FlightSubmitOrderFragment.handleCheckSuccess(this.fragment);
    }
}
