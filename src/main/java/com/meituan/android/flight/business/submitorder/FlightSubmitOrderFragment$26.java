/*
 * Ends a submit-order attempt by handing this fragment and the fixed code 12 to
 * ErrorMessageUtils.show; onFinish receives no result data, so the message depends only on that
 * code.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Submit-order callback. Its onFinish only shows the ErrorMessageUtils message for code 12 on
 * this fragment.
 */
public final class FlightSubmitOrderFragment$26 implements SubmitOrderCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightSubmitOrderFragment fragment;

    public FlightSubmitOrderFragment$26(FlightSubmitOrderFragment flightSubmitOrderFragment) {
        this.fragment = flightSubmitOrderFragment;
    }

    @Override
    public final void onFinish() {
        // With a PatchProxy replacement present, the message display below is skipped in favour of
        // the replacement.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9009a36a8af1ab934410671a2617e0a3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9009a36a8af1ab934410671a2617e0a3", new Class[0], Void.TYPE);
        } else {
            // The number is passed as is; what it shows is decided inside ErrorMessageUtils, not
            // here.
            ErrorMessageUtils.show(this.fragment, 12);
        }
    }
}
