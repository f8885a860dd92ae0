/*
 * Wires the order detail X product list into the page's data flow. The constructor creates an
 * XProductView and passes it the fragment manager it needs for description dialogs. When bound,
 * the block subscribes to results published under "order_detail_request", stores each one in the
 * view's shared XProductState and signals an update. XProductView then derives its rows from that
 * state through getXProducts.
 */
package com.meituan.android.flight.business.order.detail.xproduct;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class XProductBlock extends RipperBlock<XProductView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public XProductBlock(Context context, FragmentManager fragmentManager) {
        super(context);
        // Patch hook: a registered patch receives both constructor arguments, and the normal setup
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "5b36c8a7d3467b6b1ffb1599c3f47292", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "5b36c8a7d3467b6b1ffb1599c3f47292", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
            return;
        }
        // The fragment manager goes to the view, which uses it to find an existing description
        // dialog or show a new one.
        this.viewBlock = new XProductView(context, fragmentManager);
        this.viewBlock.block = this;
    }

    @Override
    public final void onBind(BlockContainer container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "821b031b74497d452e1b3b4924c37447", 4611686018427387904L, new Class[]{BlockContainer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "821b031b74497d452e1b3b4924c37447", new Class[]{BlockContainer.class}, Void.TYPE);
            return;
        }
        super.onBind(container);
        // Each published result overwrites the previous one in the state, and the product list is
        // re-read from it on every getXProducts call.
        subscribe("order_detail_request", FlightOrderDetailResult.class, new Action1<FlightOrderDetailResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(FlightOrderDetailResult flightOrderDetailResult) {
                if (PatchProxy.isSupport(new Object[]{flightOrderDetailResult}, this, changeQuickRedirect, false, "f30de70f6a97af2c03bd340181afe4ac", 4611686018427387904L, new Class[]{FlightOrderDetailResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{flightOrderDetailResult}, this, changeQuickRedirect, false, "f30de70f6a97af2c03bd340181afe4ac", new Class[]{FlightOrderDetailResult.class}, Void.TYPE);
                    return;
                }
                XProductState state = XProductBlock.this.viewBlock.getState();
                state.detailResult = flightOrderDetailResult;
                // Storing the result before notifyUpdate means anything that reacts to the update
                // and reads the state gets the new result.
                XProductBlock.this.viewBlock.getState().notifyUpdate(65535);
            }
        });
    }
}
