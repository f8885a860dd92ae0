/*
 * Triggers SubmitOrderBlock.requestPandoraActive each time an Integer is emitted. The value
 * itself, including null, is ignored, so each emission causes one request unless
 * PatchProxy.isSupport diverts the call to accessDispatch.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderBlock$3 implements rx.functions.Action1<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock block;

    public SubmitOrderBlock$3(SubmitOrderBlock submitOrderBlock) {
        this.block = submitOrderBlock;
    }

    public final void call(Integer num) {
        if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "f6315bd85db802f67462d5742fb43165", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "f6315bd85db802f67462d5742fb43165", new Class[]{Integer.class}, Void.TYPE);
        } else {
            SubmitOrderBlock.requestPandoraActive(block);
        }
    }
}
