/*
 * Reacts to an extra-product summary by recomputing the price items and total through PriceBlock2
 * and notifying the view block's price state. The summary object itself is not read, so the values
 * come from whatever the block holds when the event fires.
 */
package com.meituan.android.flight.business.submitorder.price;

import com.meituan.android.flight.business.submitorder.xproduct.viewmodel.XProductViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PriceBlock2$11 implements Action1<XProductViewModel.XProductSummary> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PriceBlock2 priceBlock;

    public PriceBlock2$11(PriceBlock2 block) {
        this.priceBlock = block;
    }

    public final void call(XProductViewModel.XProductSummary summary) {
        if (PatchProxy.isSupport(new Object[]{summary}, this, changeQuickRedirect, false, "07566a3392a97c3da1723b14b365fb21", 4611686018427387904L, new Class[]{XProductViewModel.XProductSummary.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{summary}, this, changeQuickRedirect, false, "07566a3392a97c3da1723b14b365fb21", new Class[]{XProductViewModel.XProductSummary.class}, Void.TYPE);
        } else {
            this.priceBlock.viewBlock.getPriceState().priceItems = PriceBlock2.getPriceItems(this.priceBlock);
            this.priceBlock.viewBlock.getPriceState().totalPrice = PriceBlock2.getTotalPrice(this.priceBlock);
            this.priceBlock.viewBlock.getPriceState().notifyChanged(65535);
            // The total handed to updateTotalPrice is read back from the state just assigned, so
            // both carry the same value.
            PriceBlock2.updateTotalPrice(this.priceBlock, this.priceBlock.viewBlock.getPriceState().totalPrice);
        }
    }
}
