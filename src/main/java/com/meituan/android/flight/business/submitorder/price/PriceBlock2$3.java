/*
 * Recomputes prices when the reimbursement checkbox changes. The Boolean is only a trigger and is
 * not read, so items and total come from PriceBlock2's own calculation, followed by one
 * notification and an updateTotalPrice call.
 */
package com.meituan.android.flight.business.submitorder.price;

import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 代报销
 */
public final class PriceBlock2$3 implements Action1<Boolean> {
    /**
     * Shared by all instances; when isSupport accepts the call, accessDispatch replaces the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PriceBlock2 priceBlock;

    public PriceBlock2$3(PriceBlock2 block) {
        this.priceBlock = block;
    }

    public final void call(Boolean checked) {
        if (PatchProxy.isSupport(new Object[]{checked}, this, changeQuickRedirect, false, "1ed3aa7afd15fb98c7f041f1b4a3ea44", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{checked}, this, changeQuickRedirect, false, "1ed3aa7afd15fb98c7f041f1b4a3ea44", new Class[]{Boolean.class}, Void.TYPE);
        } else {
            // Logs the receipt of REIMBURSE_CHECKED_CHANGED_EVENT only when TrafficLogger is
            // enabled.
            if (TrafficLogger.isEnabled()) {
                TrafficLogger.log("receive event--------------====:REIMBURSE_CHECKED_CHANGED_EVENT");
            }

            this.priceBlock.viewBlock.getPriceState().priceItems = PriceBlock2.getPriceItems(this.priceBlock);
            this.priceBlock.viewBlock.getPriceState().totalPrice = PriceBlock2.getTotalPrice(this.priceBlock);
            // Notifying after both fields are set lets observers see matching items and total.
            this.priceBlock.viewBlock.getPriceState().notifyChanged(65535);
            PriceBlock2.updateTotalPrice(this.priceBlock, this.priceBlock.viewBlock.getPriceState().totalPrice);
        }
    }
}
