/*
 * Carries the result of a share-data fetch back to the order detail flight block. The share
 * handler creates it with the controller and the round-trip flag, and onResult passes both, along
 * with the result, to OrderDetailFlightBlock.shareData.
 */
package com.meituan.android.flight.business.order.detail.flightinfo;

import com.meituan.android.flight.business.share.ShareManager;
import com.meituan.android.flight.model.bean.ShareDataResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareResultCallback implements ShareManager.ShareCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed when the fetch starts, so the result is handled as the kind of trip that was
     * requested.
     */
    public final boolean roundTrip;
    public final OrderDetailFlightBlock block;

    /**
     * Unlike the other classes here, this constructor has no redirect check.
     */
    public ShareResultCallback(OrderDetailFlightBlock orderDetailFlightBlock, boolean roundTrip) {
        this.block = orderDetailFlightBlock;
        this.roundTrip = roundTrip;
    }

    @Override
    public final void onResult(ShareDataResult shareDataResult) {
        if (PatchProxy.isSupport(new Object[]{shareDataResult}, this, changeQuickRedirect, false, "0b83b7313df19a99029e0592bf85649f", 4611686018427387904L, new Class[]{ShareDataResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shareDataResult}, this, changeQuickRedirect, false, "0b83b7313df19a99029e0592bf85649f", new Class[]{ShareDataResult.class}, Void.TYPE);
        } else {
            // The static helper receives the block explicitly, because this callback is not an
            // inner class of it.
            OrderDetailFlightBlock.shareData(this.block, shareDataResult, this.roundTrip);
        }
    }
}
