/*
 * Handles the first price-check result. On success, the result is converted into a
 * PriceCheckViewModel through the block's convert method, stored as the price state's data, and
 * followed by fresh items, total and a loading flag from needsPassengerId. One notifyChanged call
 * then publishes all of these, and the total is forwarded to updateTotalPrice.
 */
package com.meituan.android.flight.business.submitorder.price;

import com.meituan.android.flight.business.submitorder.price.viewmodel.PriceCheckViewModel;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 首次验价结果
 */
public final class PriceBlock2$6 implements Action1<CheckResult> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final PriceBlock2 priceBlock;

    public PriceBlock2$6(PriceBlock2 block) {
        this.priceBlock = block;
    }

    public final void call(CheckResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "e8aaab331fb227ac694514a017ff0116", 4611686018427387904L, new Class[]{CheckResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "e8aaab331fb227ac694514a017ff0116", new Class[]{CheckResult.class}, Void.TYPE);
        } else {
            if (TrafficLogger.isEnabled()) {
                TrafficLogger.log("receive event--------------====:FIRST_CHECK_RESULT_EVENT");
            }

            // A failed check leaves the existing state and total unchanged, and nothing is
            // notified.
            if (result.isSuccess()) {
                PriceCheckViewModel viewModel = (PriceCheckViewModel) this.priceBlock.convert(result, PriceCheckViewModel.class);
                // The view model is stored before the recompute, so getPriceItems and
                // getTotalPrice run after the new data is in place.
                this.priceBlock.viewBlock.getPriceState().setData(viewModel);
                this.priceBlock.viewBlock.getPriceState().priceItems = PriceBlock2.getPriceItems(this.priceBlock);
                this.priceBlock.viewBlock.getPriceState().totalPrice = PriceBlock2.getTotalPrice(this.priceBlock);
                // loading takes its value from needsPassengerId each time the check succeeds.
                this.priceBlock.viewBlock.getPriceState().loading = PriceBlock2.needsPassengerId(this.priceBlock);
                this.priceBlock.viewBlock.getPriceState().notifyChanged(65535);
                PriceBlock2.updateTotalPrice(this.priceBlock, this.priceBlock.viewBlock.getPriceState().totalPrice);
            }

        }
    }
}
