/*
 * Removes one passenger's extra products: the category found for the passenger's key has its
 * products list emptied in place, then refreshXProducts redistributes all stored categories and
 * the view is notified. Because the emptied category stays in the list, applyXProductsToPassengers
 * adds nothing for it and rebuildSelections gives it no categoryProducts entry.
 */
package com.meituan.android.flight.business.submitorder.airlinexproduct;

import com.meituan.android.flight.business.submitorder.airlinexproduct.xproduct.XProductInfo;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

final class PassengerCleanAction implements Action1<PlanePassengerData> {
    public static ChangeQuickRedirect quickRedirect;
    private final AirlineXProductBlock2 block;

    PassengerCleanAction(AirlineXProductBlock2 airlineXProductBlock2) {
        this.block = airlineXProductBlock2;
    }

    @Override
    public final void call(PlanePassengerData passenger) {
        if (PatchProxy.isSupport(new Object[]{passenger}, this, quickRedirect, false, "e6c8aa5a78163ce4e283d5cb51618774", 4611686018427387904L, new Class[]{PlanePassengerData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{passenger}, this, quickRedirect, false, "e6c8aa5a78163ce4e283d5cb51618774", new Class[]{PlanePassengerData.class}, Void.TYPE);
        } else if (passenger != null) {
            XProductInfo.CategoryItem categoryItem = this.block.viewLayer.getBlockState().findCategory(this.block.viewLayer.getBlockState().getPassengerKey(passenger));
            if (categoryItem != null && !CollectionUtils2.isEmpty(categoryItem.products)) {
                categoryItem.products.clear();
            }
            // Runs even when no category matched, so selections are rebuilt from the current state
            // anyway; it does nothing when no categories are stored.
            AirlineXProductBlock2.refreshXProducts(this.block);
            this.block.viewLayer.getBlockState().notifyChanged(1);
        }
    }
}
