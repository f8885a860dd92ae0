/*
 * Receives the selected add-on product summary, stores it on the insurance view block and asks the
 * view to refresh.
 */
package com.meituan.android.flight.business.submitorder.xinsurance;

import com.meituan.android.flight.business.submitorder.xproduct.viewmodel.XProductViewModel.XProductSummary;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

final class CouponSelectedAction implements Action1<XProductSummary> {
    public static ChangeQuickRedirect changeQuickRedirect;

    final InsuranceBlock block;

    CouponSelectedAction(InsuranceBlock block) {
        this.block = block;
    }

    public final void call(XProductSummary xProductSummary) {
        if (PatchProxy.isSupport(new Object[]{xProductSummary}, this, changeQuickRedirect, false, "faca37af01cacc1fb71444c6ec7c654d", 4611686018427387904L, new Class[]{XProductSummary.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{xProductSummary}, this, changeQuickRedirect, false, "faca37af01cacc1fb71444c6ec7c654d", new Class[]{XProductSummary.class}, Void.TYPE);
        } else {
            // onViewEvent reads this summary back for the product count, assemblyMode and
            // firstModePrice when it computes the number in the cancel-confirmation message.
            this.block.view.getInsuranceBlock().productListener = xProductSummary;
            this.block.view.getInsuranceBlock().notifyUpdate(13);
        }
    }
}
