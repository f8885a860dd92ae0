/*
 * Submit-order callback for FlightMilitarySubmitOrderFragment: when submission finishes, it passes
 * the fragment to ErrorMessageUtils.handle with code 12, unless a PatchProxy patch takes the call.
 */
package com.meituan.android.flight.business.militarysubmitorder;

import com.meituan.android.flight.business.submitorder.SubmitOrderCallback;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightMilitarySubmitOrderFragment$13 implements SubmitOrderCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment given at construction; the callback acts only on it.
     */
    public final FlightMilitarySubmitOrderFragment fragment;

    public FlightMilitarySubmitOrderFragment$13(FlightMilitarySubmitOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab7e4fffd48ba782e03cf10ad17f0a85", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab7e4fffd48ba782e03cf10ad17f0a85", new Class[0], Void.TYPE);
        } else {
            // The code 12 is passed through as given; what it selects is up to ErrorMessageUtils.
            ErrorMessageUtils.handle(this.fragment, 12);
        }
    }
}
