/*
 * Price block callback: every price update resubmits the order through the fragment's event
 * presenter with submitOrder(true), unless a PatchProxy patch handles it.
 */
package com.meituan.android.flight.business.militarysubmitorder;

import com.meituan.android.flight.business.submitorder.price.PriceBlock2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightMilitarySubmitOrderFragment$15 implements PriceBlock2.PriceCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightMilitarySubmitOrderFragment fragment;

    public FlightMilitarySubmitOrderFragment$15(FlightMilitarySubmitOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUpdate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09bf50f5f082e7fede2f1f7fdf5eb9ca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09bf50f5f082e7fede2f1f7fdf5eb9ca", new Class[0], Void.TYPE);
        } else if (FlightMilitarySubmitOrderFragment.getEventPresenter(this.fragment) != null) {
            FlightMilitarySubmitOrderFragment.getEventPresenter(this.fragment).submitOrder(true);
        }
    }
}
