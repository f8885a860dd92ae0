/*
 * Takes the product categories chosen elsewhere and spreads them onto the passenger items through
 * applyProducts, then notifies the view with flag 1. A null info or an empty category list is
 * ignored, so this path never clears every selection.
 */
package com.meituan.android.flight.business.submitorder.airlinexproduct;

import com.meituan.android.flight.business.submitorder.airlinexproduct.xproduct.XProductInfo;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

final class XProductChangedAction implements Action1<XProductInfo> {
    public static ChangeQuickRedirect quickRedirect;
    private final AirlineXProductBlock2 block;

    XProductChangedAction(AirlineXProductBlock2 airlineXProductBlock2) {
        this.block = airlineXProductBlock2;
    }

    @Override
    public final void call(XProductInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, quickRedirect, false, "f32aeebbd8c816bb14c92795699eac54", 4611686018427387904L, new Class[]{XProductInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, quickRedirect, false, "f32aeebbd8c816bb14c92795699eac54", new Class[]{XProductInfo.class}, Void.TYPE);
        } else if (info == null || CollectionUtils2.isEmpty(info.categories)) {
        } else {
            // Stored here as well because applyXProductsToPassengers returns before storing the
            // list when items is empty; this line requires xProductInfo to be set already.
            this.block.viewLayer.getBlockState().xProductInfo.categories = info.categories;
            AirlineXProductBlock2.applyProducts(this.block, info.categories);
            this.block.viewLayer.getBlockState().notifyChanged(1);
        }
    }
}
