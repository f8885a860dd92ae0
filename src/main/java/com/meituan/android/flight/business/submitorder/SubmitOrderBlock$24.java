/*
 * Passes activity data from a PandoraActiveResult to the rest of the submit-order screen. A
 * non-null result first posts ACTIVE_DATA_NUMBER_EVENT with its usable count, then forwards its
 * selected actives through SubmitOrderBlock.forwardActiveData. A null result forwards a null list
 * and posts no count.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.android.flight.model.bean.active.PandoraActiveResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class SubmitOrderBlock$24 implements rx.functions.Action1<PandoraActiveResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock block;

    public SubmitOrderBlock$24(SubmitOrderBlock submitOrderBlock) {
        this.block = submitOrderBlock;
    }

    public final void call(PandoraActiveResult pandoraActiveResult) {
        if (PatchProxy.isSupport(new Object[]{pandoraActiveResult}, this, changeQuickRedirect, false, "319b5c66051044ce902ca2ffcdd7383c", 4611686018427387904L, new Class[]{PandoraActiveResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pandoraActiveResult}, this, changeQuickRedirect, false, "319b5c66051044ce902ca2ffcdd7383c", new Class[]{PandoraActiveResult.class}, Void.TYPE);
        } else if (pandoraActiveResult != null) {
            // The count is boxed with Integer.valueOf because postEvent takes an object payload.
            block.postEvent("ACTIVE_DATA_NUMBER_EVENT", Integer.valueOf(pandoraActiveResult.usableActiveCount()));
            SubmitOrderBlock.forwardActiveData(block, pandoraActiveResult.getSelectedActives());
        } else {
            // Forwarding null means forwardActiveData is called on both paths, so its receivers
            // are reached even when no result arrived.
            SubmitOrderBlock.forwardActiveData(block, (List) null);
        }
    }
}
