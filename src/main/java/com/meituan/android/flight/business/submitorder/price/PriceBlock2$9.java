/*
 * Updates voucher availability when a voucher list arrives. It sets the price state's
 * hasUsableVoucher by scanning the list with isCanUse, then recomputes items and total and
 * notifies the state once. The scan itself can be replaced through SubmitPriceState's own
 * redirect, after which the recompute still runs.
 */
package com.meituan.android.flight.business.submitorder.price;

import com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class PriceBlock2$9 implements Action1<List> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PriceBlock2 priceBlock;

    public PriceBlock2$9(PriceBlock2 block) {
        this.priceBlock = block;
    }

    public final void call(List vouchers) {
        if (PatchProxy.isSupport(new Object[]{vouchers}, this, changeQuickRedirect, false, "74762f9c98818d11039f200bbe3f8a57", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{vouchers}, this, changeQuickRedirect, false, "74762f9c98818d11039f200bbe3f8a57", new Class[]{List.class}, Void.TYPE);
        } else {
            SubmitPriceState state = this.priceBlock.viewBlock.getPriceState();
            // This second check uses SubmitPriceState.quickRedirect with the state as target, so a
            // redirect here replaces only the voucher scan, not the refresh below.
            if (PatchProxy.isSupport(new Object[]{vouchers}, state, SubmitPriceState.quickRedirect, false, "2ca3c2cdde53abb4caf4a27a1c00341e", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{vouchers}, state, SubmitPriceState.quickRedirect, false, "2ca3c2cdde53abb4caf4a27a1c00341e", new Class[]{List.class}, Void.TYPE);
            } else {
                // 是否存在可用的券
                state.hasUsableVoucher = false;
                // Because the flag was reset just above, an empty list, or one with no usable
                // item, leaves it false even if an earlier event set it to true.
                if (!CollectionUtils2.isEmpty(vouchers)) {
                    // Elements are cast to ActiveBeen.ActiveItem, and any other element type
                    // throws ClassCastException. The loop does not stop at the first usable item.
                    for (ActiveBeen.ActiveItem item : (List<ActiveBeen.ActiveItem>) vouchers) {
                        // Any single usable item sets the flag; for example, items that are
                        // unusable, usable, unusable give true.
                        if (item.isCanUse()) {
                            state.hasUsableVoucher = true;
                        }
                    }
                }
            }
            this.priceBlock.viewBlock.getPriceState().priceItems = PriceBlock2.getPriceItems(this.priceBlock);
            this.priceBlock.viewBlock.getPriceState().totalPrice = PriceBlock2.getTotalPrice(this.priceBlock);
            this.priceBlock.viewBlock.getPriceState().notifyChanged(65535);
        }
    }
}
