/*
 * Connects the order-detail advertise area to the page's data flow. The constructor builds an
 * AdvertiseView and links it back to this block. Once bound, the block subscribes to order detail
 * results published under the "order_detail_request" key, copies each result into the view's
 * shared AdvertiseState and signals an update. AdvertiseView reads the insurance advertise from
 * that same state in bindView.
 */
package com.meituan.android.flight.business.order.detail.xadvertise;

import android.content.Context;

import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class AdvertiseBlock extends RipperBlock<AdvertiseView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AdvertiseBlock(Context context) {
        super(context);
        // Patch hook: when a patch is registered for this constructor, the call is forwarded to it
        // and the rest of the body, including creating the view, is skipped.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6c2dd7bc78390648b808c47bb37243e5", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6c2dd7bc78390648b808c47bb37243e5", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The view is created once per block, and the callback registered in onBind writes into
        // this view's state, so the view must exist before any result arrives.
        this.viewBlock = new AdvertiseView(context);
        this.viewBlock.block = this;
    }

    @Override
    public final void onBind(BlockContainer container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "534eacca0d7cf3c4bc2fb26a2b56e6b7", 4611686018427387904L, new Class[]{BlockContainer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "534eacca0d7cf3c4bc2fb26a2b56e6b7", new Class[]{BlockContainer.class}, Void.TYPE);
            return;
        }
        super.onBind(container);
        // Each result published under this key replaces the stored one rather than being merged
        // into it, so the state holds only the latest result.
        subscribe("order_detail_request", FlightOrderDetailResult.class, new Action1<FlightOrderDetailResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(FlightOrderDetailResult flightOrderDetailResult) {
                if (PatchProxy.isSupport(new Object[]{flightOrderDetailResult}, this, changeQuickRedirect, false, "0d78fdc9084118e8543ceea7b7342982", 4611686018427387904L, new Class[]{FlightOrderDetailResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{flightOrderDetailResult}, this, changeQuickRedirect, false, "0d78fdc9084118e8543ceea7b7342982", new Class[]{FlightOrderDetailResult.class}, Void.TYPE);
                    return;
                }
                AdvertiseState state = AdvertiseBlock.this.viewBlock.getState();
                state.detailResult = flightOrderDetailResult;
                // The result is stored before notifyUpdate is called, so anything that reacts to
                // the update and reads the state sees the new result.
                AdvertiseBlock.this.viewBlock.getState().notifyUpdate(65535);
            }
        });
    }
}
