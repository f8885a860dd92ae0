/*
 * Reverses what showPriceDetailPopup set up when a price detail popup closes. It collapses the
 * arrow on the block's root view and, if the block has a popup state listener, reports
 * onPopupDismiss to it.
 */
package com.meituan.android.flight.business.submitorder.price;

import android.widget.PopupWindow;

import com.meituan.android.flight.R;
import com.meituan.android.trafficayers.utils.ArrowAnimUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitPriceDismissListener implements PopupWindow.OnDismissListener {
    public static ChangeQuickRedirect quickRedirect;
    public final SubmitPriceBlock block;

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "184a370d9e54a0cde660dd9bafbef237", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "184a370d9e54a0cde660dd9bafbef237", new Class[0], void.class);
            return;
        }
        // The root view is read at dismiss time, so the block's createView must already have run.
        ArrowAnimUtils.collapse(block.getRootView().findViewById(R.id.iv_submit_price_arrow));
        if (block.getDismissListener() != null) {
            block.getDismissListener().onPopupDismiss();
        }
    }

    public SubmitPriceDismissListener(SubmitPriceBlock submitPriceBlock) {
        this.block = submitPriceBlock;
    }
}
