/*
 * Relays a product total change from FlightOtaXProductView to
 * FlightOtaDetailAdapter.bindPlusPrice, aimed at the plus-price logo and the price texts of the
 * TransitViewHolder captured at construction. ProductClickListener is the same for a
 * NormalViewHolder.
 */
package com.meituan.android.flight.business.ota.single;

import com.meituan.android.flight.business.ota.single.view.FlightOtaXProductView;
import com.meituan.android.flight.model.bean.ota.NewOtaListResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductLayoutListener implements FlightOtaXProductView.XProductItemChangedListener {
    public static ChangeQuickRedirect changeRedirect;
    public final FlightOtaDetailAdapter adapter;
    public final NewOtaListResult.OtaItemInfo itemInfo;
    /**
     * All three are fixed at construction and passed unchanged to bindPlusPrice on every change,
     * so updates always go to this holder's views.
     */
    public final FlightOtaDetailAdapter.TransitViewHolder holder;

    public ProductLayoutListener(FlightOtaDetailAdapter flightOtaDetailAdapter, NewOtaListResult.OtaItemInfo otaItemInfo, FlightOtaDetailAdapter.TransitViewHolder transitViewHolder) {
        this.adapter = flightOtaDetailAdapter;
        this.itemInfo = otaItemInfo;
        this.holder = transitViewHolder;
    }

    @Override
    public final void onItemChanged(int totalPrice, int totalProfitPrice) {
        if (PatchProxy.isSupport(new Object[]{new Integer(totalPrice), new Integer(totalProfitPrice)}, this, changeRedirect, false, "d6acc38e272597bfeec3d4da970e59f7", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(totalPrice), new Integer(totalProfitPrice)}, this, changeRedirect, false, "d6acc38e272597bfeec3d4da970e59f7", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        FlightOtaDetailAdapter.bindPlusPrice(this.adapter, this.itemInfo, totalPrice, totalProfitPrice, this.holder.plusPriceLogo, this.holder.priceText, this.holder.plusPriceText);
    }
}
