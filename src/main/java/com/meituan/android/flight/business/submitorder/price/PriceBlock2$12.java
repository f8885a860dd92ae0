/*
 * Applies a child-fare choice to price calculation. The Boolean is stored in the static
 * PriceDetailHelper.useChildSelfPrice, then items and total are recomputed, listeners are
 * notified, and the total is pushed to updateTotalPrice.
 */
package com.meituan.android.flight.business.submitorder.price;

import com.meituan.android.flight.business.order.detail.price.PriceDetailHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PriceBlock2$12 implements Action1<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PriceBlock2 priceBlock;

    public PriceBlock2$12(PriceBlock2 block) {
        this.priceBlock = block;
    }

    public final void call(Boolean useChildSelfPrice) {
        if (PatchProxy.isSupport(new Object[]{useChildSelfPrice}, this, changeQuickRedirect, false, "c9c88cd6636b4b88b23c9b8e436f053a", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{useChildSelfPrice}, this, changeQuickRedirect, false, "c9c88cd6636b4b88b23c9b8e436f053a", new Class[]{Boolean.class}, Void.TYPE);
        } else if (this.priceBlock.viewBlock.getPriceState().getData() != null) {
            // Static field: the value is shared by every reader of PriceDetailHelper and is not
            // kept per block, and it is set before the recompute calls below.
            PriceDetailHelper.useChildSelfPrice = useChildSelfPrice;
            this.priceBlock.viewBlock.getPriceState().priceItems = PriceBlock2.getPriceItems(this.priceBlock);
            this.priceBlock.viewBlock.getPriceState().totalPrice = PriceBlock2.getTotalPrice(this.priceBlock);
            this.priceBlock.viewBlock.getPriceState().notifyChanged(65535);
            PriceBlock2.updateTotalPrice(this.priceBlock, this.priceBlock.viewBlock.getPriceState().totalPrice);
        }

    }
}
