/*
 * Price block callback that treats an update as a submit request: it records the submit click and
 * then asks the event handler to submit with submitOrder(true), matching the dialog listener in
 * $17.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.android.flight.business.submitorder.price.PriceBlock2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightSubmitOrderFragment$29 implements PriceBlock2.PriceCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightSubmitOrderFragment fragment;

    public FlightSubmitOrderFragment$29(FlightSubmitOrderFragment flightSubmitOrderFragment) {
        this.fragment = flightSubmitOrderFragment;
    }

    @Override
    public final void onUpdate() {
        // When PatchProxy supplies a replacement, neither the tracking nor the submit below runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f672fddd7685ae5b4fa42750996bceb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f672fddd7685ae5b4fa42750996bceb", new Class[0], Void.TYPE);
            return;
        }
        // Tracking happens before the null check, so the click is logged even when there is no
        // event handler and nothing gets submitted.
        FlightSubmitOrderFragment.trackSubmitClick(this.fragment);
        if (FlightSubmitOrderFragment.getEventHandler(this.fragment) != null) {
            FlightSubmitOrderFragment.getEventHandler(this.fragment).submitOrder(true);
        }
    }
}
