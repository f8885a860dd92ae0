/*
 * Handles an incoming SubmitOrderInfo by storing it on the owning PriceBlock2. Only when the block
 * reports submit-order mode does it rebuild the price view model from the stored data. The model,
 * recomputed items, total and loading flag are written into the view block's shared price state
 * before a single notifyChanged call, and the new total is then pushed through updateTotalPrice.
 */
package com.meituan.android.flight.business.submitorder.price;

import com.meituan.android.flight.business.submitorder.SubmitOrderInfo;
import com.meituan.android.flight.business.submitorder.price.viewmodel.PriceCheckViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 收到提单数据后刷新价格信息
 */
public final class PriceBlock2$1 implements Action1<SubmitOrderInfo> {
    /**
     * Static, so a redirect set here covers every instance of this handler; when
     * PatchProxy.isSupport accepts a call, accessDispatch runs instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PriceBlock2 priceBlock;

    public PriceBlock2$1(PriceBlock2 block) {
        this.priceBlock = block;
    }

    public final void call(SubmitOrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{orderInfo}, this, changeQuickRedirect, false, "04b9dd859cf73880e128fb9acb6afd3c", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderInfo}, this, changeQuickRedirect, false, "04b9dd859cf73880e128fb9acb6afd3c", new Class[]{SubmitOrderInfo.class}, Void.TYPE);
        } else {
            PriceBlock2.setSubmitOrderData(this.priceBlock, orderInfo);
            if (PriceBlock2.isSubmitOrderMode(this.priceBlock)) {
                // The view model is built from the value read back from the block, not from the
                // raw argument.
                PriceCheckViewModel viewModel = PriceBlock2.createPriceViewModel(this.priceBlock, PriceBlock2.getSubmitOrderData(this.priceBlock));
                this.priceBlock.viewBlock.getPriceState().setData(viewModel);
                this.priceBlock.viewBlock.getPriceState().priceItems = PriceBlock2.getPriceItems(this.priceBlock);
                this.priceBlock.viewBlock.getPriceState().totalPrice = PriceBlock2.getTotalPrice(this.priceBlock);
                this.priceBlock.viewBlock.getPriceState().loading = PriceBlock2.needsPassengerId(this.priceBlock);
                this.priceBlock.viewBlock.getPriceState().notifyChanged(65535);
                PriceBlock2.updateTotalPrice(this.priceBlock, this.priceBlock.viewBlock.getPriceState().totalPrice);
            }

        }
    }
}
