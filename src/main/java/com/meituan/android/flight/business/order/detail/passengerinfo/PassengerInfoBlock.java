/*
 * Feeds order detail results into the passenger section. When attached, the block subscribes to
 * the "order_detail_request" event, writes each FlightOrderDetailResult into the
 * PassengerInfoState owned by its PassengerInfoViewBlock, and then calls notifyChanged on that
 * state. It handles no view actions. The view block reads the passengers, the contact and the
 * order state from the same state object.
 */
package com.meituan.android.flight.business.order.detail.passengerinfo;

import android.content.Context;

import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PassengerInfoBlock extends RipperBlock<PassengerInfoViewBlock> {

    public static ChangeQuickRedirect patchRedirect;

    public PassengerInfoBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "55246180c4546d466610c8f837a5aefd", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "55246180c4546d466610c8f837a5aefd", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The view block is created here and linked back through ownerBlock, so attach can reach
        // its state through viewBlock.
        viewBlock = new PassengerInfoViewBlock(context);
        viewBlock.ownerBlock = this;
    }

    @Override
    public final void attach(com.meituan.android.hplus.ripper.block.BaseBlock parentBlock) {
        if (PatchProxy.isSupport(new Object[]{parentBlock}, this, patchRedirect, false, "bcbe0b72fd13fc6f01898e55a1d86ae4", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.BaseBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parentBlock}, this, patchRedirect, false, "bcbe0b72fd13fc6f01898e55a1d86ae4", new Class[]{com.meituan.android.hplus.ripper.block.BaseBlock.class}, Void.TYPE);
            return;
        }
        // super.attach runs before the subscription is registered. When a patch is dispatched,
        // neither of them runs.
        super.attach(parentBlock);
        subscribe("order_detail_request", FlightOrderDetailResult.class, new rx.functions.Action1<FlightOrderDetailResult>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(FlightOrderDetailResult orderDetailResult) {
                if (PatchProxy.isSupport(new Object[]{orderDetailResult}, this, patchRedirect, false, "b07aa9eb18c7eb6272416f26a50ef9d5", 4611686018427387904L, new Class[]{FlightOrderDetailResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{orderDetailResult}, this, patchRedirect, false, "b07aa9eb18c7eb6272416f26a50ef9d5", new Class[]{FlightOrderDetailResult.class}, Void.TYPE);
                } else {
                    // A later result overwrites the earlier one. Passing null clears the section,
                    // because every state getter then returns null.
                    PassengerInfoBlock.this.viewBlock.getPassengerState().orderDetail = orderDetailResult;
                    PassengerInfoBlock.this.viewBlock.getPassengerState().notifyChanged(65535);
                }
            }
        });
    }
}
