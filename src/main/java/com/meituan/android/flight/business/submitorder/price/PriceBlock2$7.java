/*
 * Tracks passenger-list changes. It stores the passenger count in the shared price state,
 * recomputes items and total, refreshes the loading flag from needsPassengerId, notifies once, and
 * pushes the total to updateTotalPrice.
 */
package com.meituan.android.flight.business.submitorder.price;

import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class PriceBlock2$7 implements Action1<List> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PriceBlock2 priceBlock;

    public PriceBlock2$7(PriceBlock2 block) {
        this.priceBlock = block;
    }

    public final void call(List passengers) {
        if (PatchProxy.isSupport(new Object[]{passengers}, this, changeQuickRedirect, false, "d1d6fe7f20404cd70f90cb016da576f1", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{passengers}, this, changeQuickRedirect, false, "d1d6fe7f20404cd70f90cb016da576f1", new Class[]{List.class}, Void.TYPE);
        } else {
            if (TrafficLogger.isEnabled()) {
                TrafficLogger.log("receive event--------------====:PASSENGER_CHANGED_EVENT");
            }

            // An empty list gives a count of 0; otherwise the count is size(), so three passengers
            // set passengerCount to 3. The count is stored before the recompute calls below.
            this.priceBlock.viewBlock.getPriceState().passengerCount = CollectionUtils2.isEmpty(passengers) ? 0 : passengers.size();
            this.priceBlock.viewBlock.getPriceState().priceItems = PriceBlock2.getPriceItems(this.priceBlock);
            this.priceBlock.viewBlock.getPriceState().totalPrice = PriceBlock2.getTotalPrice(this.priceBlock);
            // loading is re-evaluated on each change, so it can return to false once
            // needsPassengerId reports false.
            this.priceBlock.viewBlock.getPriceState().loading = PriceBlock2.needsPassengerId(this.priceBlock);
            this.priceBlock.viewBlock.getPriceState().notifyChanged(65535);
            PriceBlock2.updateTotalPrice(this.priceBlock, this.priceBlock.viewBlock.getPriceState().totalPrice);
        }
    }
}
