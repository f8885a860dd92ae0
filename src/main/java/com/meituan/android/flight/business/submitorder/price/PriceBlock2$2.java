/*
 * Refreshes the price panel when an express-delivery fee arrives. With logging on, it records the
 * receipt of INTERNAL_EXPRESS_PRICE_CHANGED. For a non-null fee, it recomputes items and total,
 * notifies the shared price state, and pushes the total through updateTotalPrice.
 */
package com.meituan.android.flight.business.submitorder.price;

import com.meituan.android.flight.model.bean.ExpressPrice;
import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 快递服务费
 */
public final class PriceBlock2$2 implements Action1<ExpressPrice> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PriceBlock2 priceBlock;

    public PriceBlock2$2(PriceBlock2 block) {
        this.priceBlock = block;
    }

    public final void call(ExpressPrice price) {
        if (PatchProxy.isSupport(new Object[]{price}, this, changeQuickRedirect, false, "357049212749f22d33a7f1ef004fd658", 4611686018427387904L, new Class[]{ExpressPrice.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{price}, this, changeQuickRedirect, false, "357049212749f22d33a7f1ef004fd658", new Class[]{ExpressPrice.class}, Void.TYPE);
        } else {
            // The log call is guarded, so nothing is written unless TrafficLogger is enabled.
            if (TrafficLogger.isEnabled()) {
                TrafficLogger.log("receive event--------------====:INTERNAL_EXPRESS_PRICE_CHANGED");
            }

            // A null fee skips the whole refresh and leaves the previous items and total in place;
            // the fee value itself is not read by the recompute.
            if (price != null) {
                this.priceBlock.viewBlock.getPriceState().priceItems = PriceBlock2.getPriceItems(this.priceBlock);
                this.priceBlock.viewBlock.getPriceState().totalPrice = PriceBlock2.getTotalPrice(this.priceBlock);
                this.priceBlock.viewBlock.getPriceState().notifyChanged(65535);
                PriceBlock2.updateTotalPrice(this.priceBlock, this.priceBlock.viewBlock.getPriceState().totalPrice);
            }

        }
    }
}
