/*
 * Rx callback that marks the submit helper's address as changed whenever an AddressBean arrives.
 * The bean's contents are never read, and nothing here resets addressChanged, so after one event
 * the flag stays true on the helper returned by getSubmitOrderHelper.
 */
package com.meituan.android.flight.business.militarysubmitorder;

import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class MilitarySubmitOrderBlock$11 implements Action1<AddressBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MilitarySubmitOrderBlock block;

    public MilitarySubmitOrderBlock$11(MilitarySubmitOrderBlock militarysubmitorderblock) {
        this.block = militarysubmitorderblock;
    }

    public final void call(AddressBean addressBean) {
        // A supported patched replacement takes over here and leaves the flag alone.
        if (PatchProxy.isSupport(new Object[]{addressBean}, this, changeQuickRedirect, false, "a772825d1321f3848da8e819ac8b335a", 4611686018427387904L, new Class[]{AddressBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addressBean}, this, changeQuickRedirect, false, "a772825d1321f3848da8e819ac8b335a", new Class[]{AddressBean.class}, Void.TYPE);
        } else {
            MilitarySubmitOrderBlock.getSubmitOrderHelper(this.block).addressChanged = true;
        }
    }
}
