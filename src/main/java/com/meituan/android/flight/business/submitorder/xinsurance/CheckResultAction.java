/*
 * Handles the first price-check result for the insurance section. A successful result is
 * converted, bound to the insurance view, used for the initial selection and published as an
 * initial insurance summary. A Robust patch installed on changeQuickRedirect can take over the
 * call first.
 */
package com.meituan.android.flight.business.submitorder.xinsurance;

import com.meituan.android.flight.business.submitorder.event.InsuranceSummary;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

final class CheckResultAction implements Action1<CheckResult> {
    public static ChangeQuickRedirect changeQuickRedirect;

    final InsuranceBlock block;

    CheckResultAction(InsuranceBlock block) {
        this.block = block;
    }

    public final void call(CheckResult checkResult) {
        if (PatchProxy.isSupport(new Object[]{checkResult}, this, changeQuickRedirect, false, "2fece0d98e1eac3af285e4fe17f31cd8", 4611686018427387904L, new Class[]{CheckResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{checkResult}, this, changeQuickRedirect, false, "2fece0d98e1eac3af285e4fe17f31cd8", new Class[]{CheckResult.class}, Void.TYPE);
        } else if (checkResult.isSuccess()) {
            // Conversion goes through the owning block's converter. A result whose isSuccess is
            // false leaves the view untouched.
            XInsuranceInfo insuranceInfo = (XInsuranceInfo) this.block.convert(checkResult, XInsuranceInfo.class);
            this.block.view.getInsuranceBlock().bindData(insuranceInfo);
            // forceSelect is true, so maxCount is applied only while a passenger change has not
            // already expanded the section.
            this.block.selectInsurance(insuranceInfo.maxCount, true);
            this.block.view.getInsuranceBlock().notifyUpdate(65535);
            // The initial summary, with selected false, is posted only while none is stored under
            // this key, so an existing summary is not reset.
            if (this.block.getEventCenter().getValue("INSURANCE_CHANGED_EVENT", InsuranceSummary.class) == null) {
                this.block.postEvent("INSURANCE_CHANGED_EVENT", this.block.buildInsuranceEvent(false));
            }
        }
    }
}
