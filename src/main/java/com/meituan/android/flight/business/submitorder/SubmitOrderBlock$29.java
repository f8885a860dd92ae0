/*
 * Stores an emitted AddressBlock2 as the order block's addressModel, reached through
 * SubmitOrderBlock.getOrderBlock. SubmitOrderBlock$25 writes the same field with a List, so the
 * latest emission from either stream wins.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.android.flight.business.submitorder.address.AddressBlock2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderBlock$29 implements rx.functions.Action1<AddressBlock2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock block;

    public SubmitOrderBlock$29(SubmitOrderBlock submitOrderBlock) {
        this.block = submitOrderBlock;
    }

    public final void call(AddressBlock2 addressBlock2) {
        if (PatchProxy.isSupport(new Object[]{addressBlock2}, this, changeQuickRedirect, false, "ef7a9d2e5b1a63a15f621157a70b23cc", 4611686018427387904L, new Class[]{AddressBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addressBlock2}, this, changeQuickRedirect, false, "ef7a9d2e5b1a63a15f621157a70b23cc", new Class[]{AddressBlock2.class}, Void.TYPE);
        } else {
            // A null AddressBlock2 is stored as is, clearing any earlier address model.
            SubmitOrderBlock.getOrderBlock(block).addressModel = addressBlock2;
        }
    }
}
