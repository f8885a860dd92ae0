/*
 * Holds the fragment it was built for and, when the check block reports completion, calls
 * FlightMilitarySubmitOrderFragment.onDataReady on that fragment.
 */
package com.meituan.android.flight.business.militarysubmitorder;

import com.meituan.android.flight.business.submitorder.dialog.block.FlightSubmitCheckBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Submit-check callback. The end of the check rows moves the fragment on to its data-ready step.
 */
public final class FlightMilitarySubmitOrderFragment$3 implements FlightSubmitCheckBlock.CompletionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightMilitarySubmitOrderFragment fragment;

    public FlightMilitarySubmitOrderFragment$3(FlightMilitarySubmitOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        // When a patch is present onDataReady is not called here, so the fragment only moves on if
        // the patch calls it itself.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb6bda2ab7a2058f5700df35da772348", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb6bda2ab7a2058f5700df35da772348", new Class[0], Void.TYPE);
        } else {
            FlightMilitarySubmitOrderFragment.onDataReady(this.fragment);
        }
    }
}
