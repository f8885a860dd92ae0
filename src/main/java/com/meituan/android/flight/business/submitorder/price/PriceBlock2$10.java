/*
 * Refreshes the shared price state whenever a Boolean event arrives, without reading the flag's
 * value. Items and total are recomputed from the owning block, listeners are notified once, and
 * the total is passed to updateTotalPrice.
 */
package com.meituan.android.flight.business.submitorder.price;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PriceBlock2$10 implements Action1<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PriceBlock2 priceBlock;

    public PriceBlock2$10(PriceBlock2 block) {
        this.priceBlock = block;
    }

    public final void call(Boolean flag) {
        if (PatchProxy.isSupport(new Object[]{flag}, this, changeQuickRedirect, false, "a02dcf20ed640b857b46d2f1a80ac4d1", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flag}, this, changeQuickRedirect, false, "a02dcf20ed640b857b46d2f1a80ac4d1", new Class[]{Boolean.class}, Void.TYPE);
        } else {
            this.priceBlock.viewBlock.getPriceState().priceItems = PriceBlock2.getPriceItems(this.priceBlock);
            this.priceBlock.viewBlock.getPriceState().totalPrice = PriceBlock2.getTotalPrice(this.priceBlock);
            // Notification comes after both assignments, so listeners read the new items and total
            // together.
            this.priceBlock.viewBlock.getPriceState().notifyChanged(65535);
            PriceBlock2.updateTotalPrice(this.priceBlock, this.priceBlock.viewBlock.getPriceState().totalPrice);
        }
    }
}
