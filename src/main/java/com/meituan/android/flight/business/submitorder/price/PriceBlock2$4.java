/*
 * Records a chosen delivery address in the shared price state and marks it checked. It then
 * recomputes items and total, notifies observers, and pushes the total to updateTotalPrice.
 */
package com.meituan.android.flight.business.submitorder.price;

import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PriceBlock2$4 implements Action1<AddressBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PriceBlock2 priceBlock;

    public PriceBlock2$4(PriceBlock2 block) {
        this.priceBlock = block;
    }

    public final void call(AddressBean address) {
        if (PatchProxy.isSupport(new Object[]{address}, this, changeQuickRedirect, false, "a8fa68f3b8e94eab0194306e54c7367a", 4611686018427387904L, new Class[]{AddressBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{address}, this, changeQuickRedirect, false, "a8fa68f3b8e94eab0194306e54c7367a", new Class[]{AddressBean.class}, Void.TYPE);
        } else {
            SubmitPriceState state = this.priceBlock.viewBlock.getPriceState();
            // checked is set to true on every address event, including a null address, since the
            // argument is not tested.
            state.checked = true;
            state.address = address;
            // The address and flag are written before the recompute, so the new values are already
            // in the state when getPriceItems runs.
            this.priceBlock.viewBlock.getPriceState().priceItems = PriceBlock2.getPriceItems(this.priceBlock);
            this.priceBlock.viewBlock.getPriceState().totalPrice = PriceBlock2.getTotalPrice(this.priceBlock);
            this.priceBlock.viewBlock.getPriceState().notifyChanged(65535);
            PriceBlock2.updateTotalPrice(this.priceBlock, this.priceBlock.viewBlock.getPriceState().totalPrice);
        }
    }
}
