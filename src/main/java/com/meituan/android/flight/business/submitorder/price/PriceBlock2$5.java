/*
 * Recomputes prices when a list event arrives. The list contents are not read; the refreshed items
 * and total come from PriceBlock2, followed by one notifyChanged call and an updateTotalPrice call
 * with the new total.
 */
package com.meituan.android.flight.business.submitorder.price;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class PriceBlock2$5 implements Action1<List> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PriceBlock2 priceBlock;

    public PriceBlock2$5(PriceBlock2 block) {
        this.priceBlock = block;
    }

    /**
     * Raw List type: any element type is accepted, because nothing here inspects the elements.
     */
    public final void call(List items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "ba7c92560001e9bf036d067af9de048d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "ba7c92560001e9bf036d067af9de048d", new Class[]{List.class}, Void.TYPE);
        } else {
            this.priceBlock.viewBlock.getPriceState().priceItems = PriceBlock2.getPriceItems(this.priceBlock);
            this.priceBlock.viewBlock.getPriceState().totalPrice = PriceBlock2.getTotalPrice(this.priceBlock);
            // Observers are notified once, after both fields change.
            this.priceBlock.viewBlock.getPriceState().notifyChanged(65535);
            PriceBlock2.updateTotalPrice(this.priceBlock, this.priceBlock.viewBlock.getPriceState().totalPrice);
        }
    }
}
