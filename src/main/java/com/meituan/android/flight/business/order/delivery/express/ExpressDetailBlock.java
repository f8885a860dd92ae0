/*
 * Connects the express-detail view to incoming data. The constructor creates an ExpressDetailView
 * and links it back to this block, and attach subscribes to results published under the
 * delivery_express_detail_result key. Each received result is written into the view's state, which
 * bindView later reads, and a non-null result is followed by a state update.
 */
package com.meituan.android.flight.business.order.delivery.express;

import android.content.Context;

import com.meituan.android.flight.model.bean.ExpressDetailResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ExpressDetailBlock extends RipperBlock<ExpressDetailView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ExpressDetailBlock(Context context) {
        super(context);
        // A redirect through accessDispatch returns before the view is created, so view stays
        // unset on that path.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9be413252c0b21ce359b3a7de3c66f04", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9be413252c0b21ce359b3a7de3c66f04", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Creates the view this block drives and sets that view's block field to this instance.
        this.view = new ExpressDetailView(context);
        this.view.block = this;
    }

    @Override
    public final void setData(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "d74fc18da3018407fa6f65743535273b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "d74fc18da3018407fa6f65743535273b", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Adds no behavior of its own; the base class handles the data.
            super.setData(obj);
        }
    }

    @Override
    public final void attach(com.meituan.android.hplus.ripper.block.RipperBlock ripperBlock) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "d882da5824509ec8f99f21809c1b4a6c", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "d882da5824509ec8f99f21809c1b4a6c", new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE);
            return;
        }
        // The base attach runs first, and the subscription is registered on every call to attach.
        super.attach(ripperBlock);
        subscribe("delivery_express_detail_result", ExpressDetailResult.class, new Action1<ExpressDetailResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(ExpressDetailResult expressDetailResult) {
                if (PatchProxy.isSupport(new Object[]{expressDetailResult}, this, changeQuickRedirect, false, "90849c5333be07ac9050e93a77d37396", 4611686018427387904L, new Class[]{ExpressDetailResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{expressDetailResult}, this, changeQuickRedirect, false, "90849c5333be07ac9050e93a77d37396", new Class[]{ExpressDetailResult.class}, Void.TYPE);
                } else if (expressDetailResult != null) {
                    ExpressDetailBlock.this.view.getState().result = expressDetailResult;
                    ExpressDetailBlock.this.view.getState().update(65535);
                } else {
                    // A null result clears the stored result but calls no update, so the display
                    // stays as it is until the next bind, which then hides the whole layout.
                    ExpressDetailBlock.this.view.getState().result = null;
                }
            }
        });
    }
}
