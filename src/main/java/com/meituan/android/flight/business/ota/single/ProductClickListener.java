/*
 * Relays a product total change from FlightOtaXProductView to
 * FlightOtaDetailAdapter.bindPlusPrice, aimed at the plus-price logo and the price texts of the
 * NormalViewHolder captured at construction. ProductLayoutListener does the same for a
 * TransitViewHolder.
 */
package com.meituan.android.flight.business.ota.single;

import com.meituan.android.flight.business.ota.single.view.FlightOtaXProductView;
import com.meituan.android.flight.model.bean.ota.NewOtaListResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductClickListener implements FlightOtaXProductView.XProductItemChangedListener {
    public static ChangeQuickRedirect changeRedirect;
    public final FlightOtaDetailAdapter adapter;
    public final NewOtaListResult.OtaItemInfo itemInfo;
    /**
     * All three are fixed at construction and passed unchanged to bindPlusPrice on every change,
     * so updates always go to this holder's views.
     */
    public final FlightOtaDetailAdapter.NormalViewHolder holder;

    public ProductClickListener(FlightOtaDetailAdapter flightOtaDetailAdapter, NewOtaListResult.OtaItemInfo otaItemInfo, FlightOtaDetailAdapter.NormalViewHolder normalViewHolder) {
        this.adapter = flightOtaDetailAdapter;
        this.itemInfo = otaItemInfo;
        this.holder = normalViewHolder;
    }

    @Override
    public final void onItemChanged(int totalPrice, int totalProfitPrice) {
        if (PatchProxy.isSupport(new Object[]{new Integer(totalPrice), new Integer(totalProfitPrice)}, this, changeRedirect, false, "052c30b0584686f11c968700e7133d11", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(totalPrice), new Integer(totalProfitPrice)}, this, changeRedirect, false, "052c30b0584686f11c968700e7133d11", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        FlightOtaDetailAdapter.bindPlusPrice(this.adapter, this.itemInfo, totalPrice, totalProfitPrice, this.holder.plusPriceLogo, this.holder.priceText, this.holder.plusPriceText);
    }
}
