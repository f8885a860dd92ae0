/*
 * Forwards a non-null ExpressPrice to other listeners by sending it on the owning block as
 * INTERNAL_EXPRESS_PRICE_CHANGED; it updates no price state itself.
 */
package com.meituan.android.flight.business.submitorder.price;

import com.meituan.android.flight.model.bean.ExpressPrice;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PriceBlock2$13 implements Action1<ExpressPrice> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PriceBlock2 priceBlock;

    public PriceBlock2$13(PriceBlock2 block) {
        this.priceBlock = block;
    }

    public final void call(ExpressPrice price) {
        if (PatchProxy.isSupport(new Object[]{price}, this, changeQuickRedirect, false, "7829f9bc85603a7dffc04e966a1df3ea", 4611686018427387904L, new Class[]{ExpressPrice.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{price}, this, changeQuickRedirect, false, "7829f9bc85603a7dffc04e966a1df3ea", new Class[]{ExpressPrice.class}, Void.TYPE);
        } else if (price != null) {
            // This event name matches the log text in the express-fee handler PriceBlock2$2.
            this.priceBlock.sendEvent("INTERNAL_EXPRESS_PRICE_CHANGED", price);
        }
    }
}
