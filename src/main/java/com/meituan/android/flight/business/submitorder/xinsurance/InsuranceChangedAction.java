/*
 * Refreshes the insurance view whenever INSURANCE_CHANGED_EVENT is posted, whether by the initial
 * check result or by a toggle in setInsuranceChecked.
 */
package com.meituan.android.flight.business.submitorder.xinsurance;

import com.meituan.android.flight.business.submitorder.event.InsuranceSummary;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

final class InsuranceChangedAction implements Action1<InsuranceSummary> {
    public static ChangeQuickRedirect changeQuickRedirect;

    final InsuranceBlock block;

    InsuranceChangedAction(InsuranceBlock block) {
        this.block = block;
    }

    public final void call(InsuranceSummary insuranceSummary) {
        if (PatchProxy.isSupport(new Object[]{insuranceSummary}, this, changeQuickRedirect, false, "7d1e3d5a0d743fd3cb0fd505f29ea26d", 4611686018427387904L, new Class[]{InsuranceSummary.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{insuranceSummary}, this, changeQuickRedirect, false, "7d1e3d5a0d743fd3cb0fd505f29ea26d", new Class[]{InsuranceSummary.class}, Void.TYPE);
        } else {
            // The summary itself is not read here, since the one built by buildInsuranceEvent
            // points at the view block's own insuranceItems list.
            this.block.view.getInsuranceBlock().notifyUpdate(1);
        }
    }
}
