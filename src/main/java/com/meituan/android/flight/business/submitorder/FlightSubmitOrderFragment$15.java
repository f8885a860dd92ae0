/*
 * Dialog click listener that carries an order-check result into the next step: results flagged
 * high risk go to order verification, all others go straight to payment. The fragment and the
 * OrderCheckResult are fixed at construction, so the branch depends on the result the dialog was
 * built with, not on later state.
 */
package com.meituan.android.flight.business.submitorder;

import android.content.DialogInterface;

import com.meituan.android.flight.model.bean.twopricecheck.OrderCheckResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightSubmitOrderFragment$15 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightSubmitOrderFragment fragment;
    public final OrderCheckResult result;

    public FlightSubmitOrderFragment$15(FlightSubmitOrderFragment flightSubmitOrderFragment, OrderCheckResult orderCheckResult) {
        this.fragment = flightSubmitOrderFragment;
        this.result = orderCheckResult;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The original body never reads dialog or which, so every button bound to this listener
        // takes the same branch; only a PatchProxy replacement receives them.
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "d12d14fbd7602f898288662f4a97eaa4", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "d12d14fbd7602f898288662f4a97eaa4", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else if (this.result.isHighRiskUser()) {
            // For example, a result whose isHighRiskUser is false skips verification and the same
            // result object is handed to startPay instead.
            FlightSubmitOrderFragment.startOrderVerify(this.fragment, this.result);
        } else {
            FlightSubmitOrderFragment.startPay(this.fragment, this.result);
        }
    }
}
