/*
 * Reacts to a change in the insurance selection. The block is shown only while some insurance is
 * selected, the invoice title is rebuilt by the block, and whether an invoice is required is
 * recomputed before the redraw.
 */
package com.meituan.android.flight.business.submitorder.address;

import com.meituan.android.flight.business.submitorder.event.InsuranceSummary;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class InsuranceSummaryCallback implements Action1<InsuranceSummary> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AddressBlock block;

    public InsuranceSummaryCallback(AddressBlock addressBlock) {
        this.block = addressBlock;
    }

    @Override
    public final void call(InsuranceSummary insuranceSummary) {
        if (PatchProxy.isSupport(new Object[]{insuranceSummary}, this, changeQuickRedirect, false, "abd13d1dedcb6406f6ee35ce83561591", 4611686018427387904L, new Class[]{InsuranceSummary.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{insuranceSummary}, this, changeQuickRedirect, false, "abd13d1dedcb6406f6ee35ce83561591", new Class[]{InsuranceSummary.class}, Void.TYPE);
            return;
        }
        this.block.blockView.getViewModel().visible = insuranceSummary.anySelected();
        // The title is set before selected is recomputed. setInvoiceTitle also rewrites the texts
        // of the type-1 vouchers.
        this.block.blockView.getViewModel().setInvoiceTitle(this.block.buildInvoiceText(this.block.blockView.getViewModel()));
        this.block.blockView.getViewModel().selected = this.block.isInvoiceRequired(this.block.blockView.getViewModel());
        this.block.blockView.getViewModel().notifyChanged(65535);
    }
}
