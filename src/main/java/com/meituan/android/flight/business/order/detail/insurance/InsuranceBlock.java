/*
 * Wires the insurance row of the flight order detail to its data and to its click. When attached,
 * the block subscribes to the "order_detail_request" event, stores each FlightOrderDetailResult in
 * the view block's InsuranceInfoState and calls notifyChanged on that state. A click in
 * InsuranceViewBlock sets actionType to 1 on the same state and then calls onViewAction here.
 * onViewAction reads the insurance from the state and opens its URL through the
 * "flight/hybrid/web" route. The constructor must run first, because both other methods reach the
 * state through viewBlock.
 */
package com.meituan.android.flight.business.order.detail.insurance;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InsuranceBlock extends RipperBlock<InsuranceViewBlock> {

    /**
     * Patch hook for this class. In each method, when PatchProxy.isSupport reports a patch for
     * that method, accessDispatch runs in place of the body below it.
     */
    public static ChangeQuickRedirect patchRedirect;

    public InsuranceBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "f1097b3ea418081c794bcf89ced0eb51", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "f1097b3ea418081c794bcf89ced0eb51", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The view block is created here and its ownerBlock points back at this block, which is
        // how the view's click listener finds this block through getOwnerBlock.
        viewBlock = new InsuranceViewBlock(context);
        viewBlock.ownerBlock = this;
    }

    @Override
    public final void attach(com.meituan.android.hplus.ripper.block.BaseBlock parentBlock) {
        if (PatchProxy.isSupport(new Object[]{parentBlock}, this, patchRedirect, false, "6b05262b0e2b4830ca0407fc461ec5cf", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.BaseBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parentBlock}, this, patchRedirect, false, "6b05262b0e2b4830ca0407fc461ec5cf", new Class[]{com.meituan.android.hplus.ripper.block.BaseBlock.class}, Void.TYPE);
        } else {
            super.attach(parentBlock);
            // Each delivered result replaces the previous order detail. A null result is stored as
            // it is, which makes getInsurance return null, and updateView treats that as no
            // insurance.
            subscribe("order_detail_request",FlightOrderDetailResult.class, new rx.functions.Action1<FlightOrderDetailResult>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void call(FlightOrderDetailResult orderDetailResult) {
                    if (PatchProxy.isSupport(new Object[]{orderDetailResult}, this, patchRedirect, false, "23efcb8fe736cfae5a75414050ae76f3", 4611686018427387904L, new Class[]{FlightOrderDetailResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{orderDetailResult}, this, patchRedirect, false, "23efcb8fe736cfae5a75414050ae76f3", new Class[]{FlightOrderDetailResult.class}, Void.TYPE);
                    } else {
                        InsuranceBlock.this.viewBlock.getInsuranceState().orderDetail = orderDetailResult;
                        InsuranceBlock.this.viewBlock.getInsuranceState().notifyChanged(65535);
                    }
                }
            });
        }
    }

    @Override
    public final void onViewAction(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "00759230c9c234bfb61a3a9fa5d42c8c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "00759230c9c234bfb61a3a9fa5d42c8c", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        super.onViewAction(obj);
        // actionType 1 is set when the insurance item is clicked
        if (viewBlock.getInsuranceState().actionType == 1) {
            // A second patch check guards only the click handling, so a patch can replace this
            // part while super.onViewAction has already run.
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2d38dc3f264031426d4de95a68cf7460", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2d38dc3f264031426d4de95a68cf7460", new Class[0], Void.TYPE);
                return;
            }
            FlightOrderDetailResult.Insurance insurance = viewBlock.getInsuranceState().getInsurance();
            // With no insurance or an empty URL, the click does nothing.
            if (insurance == null || TextUtils.isEmpty(insurance.getUrl())) {
                return;
            }
            // If no activity handles the built intent, the ActivityNotFoundException is swallowed
            // and the click has no effect.
            try {
                blockContext.startActivity(new RouteBuilder.IntentBuilder("flight/hybrid/web").appendParam("url", insurance.getUrl()).build());
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
