/*
 * Holds the latest ExpressDetailResult, shared between ExpressDetailBlock, which writes it from
 * its subscription, and ExpressDetailView, which reads it in bindView.
 */
package com.meituan.android.flight.business.order.delivery.express;

import com.meituan.android.flight.model.bean.ExpressDetailResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExpressDetailState extends RipperBlockState {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until a result arrives, and set back to null when a null result is received; bindView
     * then hides the card.
     */
    ExpressDetailResult result;

    public ExpressDetailState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0650b2c14943102a9a864f4c89a457c7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0650b2c14943102a9a864f4c89a457c7", new Class[0], Void.TYPE);
        }
    }
}
