/*
 * Recomputes the price panel after an insurance change. The InsuranceSummary is not read, so the
 * new items and total come from PriceBlock2; they are published with one notifyChanged call, and
 * the total is passed to updateTotalPrice.
 */
package com.meituan.android.flight.business.submitorder.price;

import com.meituan.android.flight.business.submitorder.event.InsuranceSummary;
import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 保险变更
 */
public final class PriceBlock2$8 implements Action1<InsuranceSummary> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final PriceBlock2 priceBlock;

    public PriceBlock2$8(PriceBlock2 block) {
        this.priceBlock = block;
    }

    public final void call(InsuranceSummary insurance) {
        if (PatchProxy.isSupport(new Object[]{insurance}, this, changeQuickRedirect, false, "ef28ed8fa36ab13d85ef8d2232b21228", 4611686018427387904L, new Class[]{InsuranceSummary.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{insurance}, this, changeQuickRedirect, false, "ef28ed8fa36ab13d85ef8d2232b21228", new Class[]{InsuranceSummary.class}, Void.TYPE);
        } else {
            // Receipt of INSURANCE_CHANGED_EVENT is logged only while TrafficLogger is enabled.
            if (TrafficLogger.isEnabled()) {
                TrafficLogger.log("receive event--------------====:INSURANCE_CHANGED_EVENT");
            }

            this.priceBlock.viewBlock.getPriceState().priceItems = PriceBlock2.getPriceItems(this.priceBlock);
            this.priceBlock.viewBlock.getPriceState().totalPrice = PriceBlock2.getTotalPrice(this.priceBlock);
            this.priceBlock.viewBlock.getPriceState().notifyChanged(65535);
            // The argument is the total just written to the state, so both receive the same
            // figure.
            PriceBlock2.updateTotalPrice(this.priceBlock, this.priceBlock.viewBlock.getPriceState().totalPrice);
        }
    }
}
