/*
 * Copies the selected extra-product coupon summary into the header view model's productViewModel
 * field and notifies the model with code 13.
 */
package com.meituan.android.flight.business.submitorder.header;

import com.meituan.android.flight.business.submitorder.xproduct.viewmodel.XProductViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderHeaderBlock$4 implements rx.functions.Action1<XProductViewModel.XProductSummary> {
    public static ChangeQuickRedirect patchTarget;
    public final SubmitOrderHeaderBlock owner;

    public SubmitOrderHeaderBlock$4(final SubmitOrderHeaderBlock owner) {
        this.owner = owner;
    }

    @Override
    public final void call(final XProductViewModel.XProductSummary xProductSummary) {
        if (PatchProxy.isSupport(new Object[]{xProductSummary}, this, SubmitOrderHeaderBlock$4.patchTarget, false, "e420eae76f85ca01b58c7962e89b24ff", 4611686018427387904L, new Class[] { XProductViewModel.XProductSummary.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { xProductSummary }, this, SubmitOrderHeaderBlock$4.patchTarget, false, "e420eae76f85ca01b58c7962e89b24ff", new Class[] { XProductViewModel.XProductSummary.class }, void.class);
            return;
        }
        this.owner.contentBlock.getViewModel().productViewModel = xProductSummary;
        // Unlike the check-result, insurance and member-mode handlers, this one posts no
        // HEADER_VIEW_MODEL event, so only observers of the model itself learn of the change.
        this.owner.contentBlock.getViewModel().notifyChanged(13);
    }
}
