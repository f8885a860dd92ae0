/*
 * Applies a quoted express price to the block's view state and redraws it. Nothing happens without
 * a presenter or a price.
 */
package com.meituan.android.flight.business.submitorder.address;

import com.meituan.android.flight.model.bean.ExpressPrice;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ExpressPriceCallback implements Action1<ExpressPrice> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AddressBlock block;

    public ExpressPriceCallback(AddressBlock addressBlock) {
        this.block = addressBlock;
    }

    @Override
    public final void call(ExpressPrice expressPrice) {
        if (PatchProxy.isSupport(new Object[]{expressPrice}, this, changeQuickRedirect, false, "0f789ce942b5bdd4acdc6e639b41dacf", 4611686018427387904L, new Class[]{ExpressPrice.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{expressPrice}, this, changeQuickRedirect, false, "0f789ce942b5bdd4acdc6e639b41dacf", new Class[]{ExpressPrice.class}, Void.TYPE);
        } else if (this.block.presenter != null && expressPrice != null) {
            AddressBlock2 state = this.block.blockView.getViewModel();
            int price = expressPrice.getPrice();
            // price setter of the state, inlined together with its own patch hook
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(price)}, state, AddressBlock2.patchRedirect, false, "081c20dc089a2028a6ca29d26a8b4a31", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(price)}, state, AddressBlock2.patchRedirect, false, "081c20dc089a2028a6ca29d26a8b4a31", new Class[]{Integer.TYPE}, Void.TYPE);
            } else {
                // price is set directly, then updatePrice copies it into the selected kind and the
                // matching list kind. For example, a quote of 20 sets price to 20, and getPrice
                // returns 20 because it rereads the kind only when price is 0 or below.
                state.price = price;
                state.updatePrice(price);
            }
            // The redraw runs whether or not the setter was redirected.
            this.block.blockView.getViewModel().notifyChanged(65535);
        }
    }
}
