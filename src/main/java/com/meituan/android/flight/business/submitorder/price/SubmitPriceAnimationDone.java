/*
 * Handles the end of the submit button's press animation. If the price loading view is visible, it
 * shows a wait message and stops there. Otherwise, when the owning block is a PriceBlock2 whose
 * callback, order data and price data are all present, it may record a submit-click analytics
 * event and then calls the callback's onUpdate. The listener keeps only the SubmitPriceBlock it
 * was built with and reads the loading view and owner block from it at the moment the animation
 * ends.
 */
package com.meituan.android.flight.business.submitorder.price;

import android.view.View;
import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.TouchAnimHelper;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitPriceAnimationDone implements TouchAnimHelper.AnimationDoneListener {
    public static ChangeQuickRedirect quickRedirect;
    public final SubmitPriceBlock block;

    @Override // com.meituan.android.flight.common.utils.TouchAnimHelper.AnimationDoneListener
    public final void onAnimationDone() {
        PriceBlock2 priceBlock2;
        // When PatchProxy reports a replacement for this method, the call goes to accessDispatch
        // and none of the logic below runs; the same guard opens every method in these files.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "6024d77ace7a79c4deb8a3b0a5d91021", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "6024d77ace7a79c4deb8a3b0a5d91021", new Class[0], void.class);
        } else if (block.getPriceLoadingView().getVisibility() == View.VISIBLE) {
            DialogUtils.showMessage(block.context, "正在计算价格，请耐心等待");
        } else if (block.getOwnerBlock() instanceof PriceBlock2) {
            priceBlock2 = (PriceBlock2) block.getOwnerBlock();
            if (PatchProxy.isSupport(new Object[0], priceBlock2, PriceBlock2.changeQuickRedirect, false, "02a1e46189214a256999fb75dd218122", 4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], priceBlock2, PriceBlock2.changeQuickRedirect, false, "02a1e46189214a256999fb75dd218122", new Class[0], void.class);
            } else if (priceBlock2.callback != null && priceBlock2.submitOrderData != null && priceBlock2.viewBlock.getPriceState().getData() != null) {
                // Tracking happens only when showValues is false; with showValues true the flow
                // goes straight to onUpdate.
                if (!priceBlock2.submitOrderData.showValues) {
                    // New users are logged through trackEvents with the new-user cid, and everyone
                    // else through trackClick, which also carries the primary phone and query id.
                    if (priceBlock2.viewBlock.getPriceState().getData().newUser) {
                        AnalyticsUtils.trackEvents(new String[]{priceBlock2.context.getResources().getString(R.string.trip_flight_cid_new_user_submit_order), priceBlock2.context.getResources().getString(R.string.trip_flight_act_click_submit_order)});
                    } else {
                        AnalyticsUtils.trackClick(priceBlock2.context.getResources().getString(R.string.trip_flight_cid_submit_order), priceBlock2.context.getResources().getString(R.string.trip_flight_act_click_submit_order), priceBlock2.submitOrderData.primaryPhone, priceBlock2.submitOrderData.queryId);
                    }
                }
                // Reached whether or not an event was tracked.
                priceBlock2.callback.onUpdate();
            }
        }
    }

    public SubmitPriceAnimationDone(SubmitPriceBlock submitPriceBlock) {
        this.block = submitPriceBlock;
    }
}
