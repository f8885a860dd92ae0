/*
 * Sets the order block's addressChanged flag to true each time an AddressBean is emitted. The
 * bean's contents are never read, so even a null bean sets the flag, and nothing here clears it
 * again.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderBlock$27 implements rx.functions.Action1<AddressBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock block;

    public SubmitOrderBlock$27(SubmitOrderBlock submitOrderBlock) {
        this.block = submitOrderBlock;
    }

    public final void call(AddressBean addressBean) {
        if (PatchProxy.isSupport(new Object[]{addressBean}, this, changeQuickRedirect, false, "19c81aa35ffa181dc92ccc771dab0226", 4611686018427387904L, new Class[]{AddressBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addressBean}, this, changeQuickRedirect, false, "19c81aa35ffa181dc92ccc771dab0226", new Class[]{AddressBean.class}, Void.TYPE);
        } else {
            // The order block is reached through the static SubmitOrderBlock.getOrderBlock rather
            // than through the fragment cast that other handlers use.
            SubmitOrderBlock.getOrderBlock(block).addressChanged = true;
        }
    }
}
