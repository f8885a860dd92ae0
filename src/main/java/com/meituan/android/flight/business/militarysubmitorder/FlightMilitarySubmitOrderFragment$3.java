package com.meituan.android.flight.business.militarysubmitorder;

import com.meituan.android.flight.business.submitorder.dialog.block.FlightSubmitCheckBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Submit-check callback. Every check result moves the fragment on to its data-ready step.
 */
public final class FlightMilitarySubmitOrderFragment$3 implements FlightSubmitCheckBlock.CheckCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightMilitarySubmitOrderFragment fragment;

    public FlightMilitarySubmitOrderFragment$3(FlightMilitarySubmitOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckResult(String status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, "eb6bda2ab7a2058f5700df35da772348", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, "eb6bda2ab7a2058f5700df35da772348", new Class[]{String.class}, Void.TYPE);
        } else {
            // status is ignored, so every returned value, null included, leads to the same call.
            FlightMilitarySubmitOrderFragment.onDataReady(this.fragment);
        }
    }
}
