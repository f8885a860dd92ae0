/*
 * Rx callback, typed on Object, that keeps a military address submission result on the submit
 * helper. Only an instance of MilitarySubmitAddressResult whose isSuccess is true is stored as
 * militaryAddressResult; anything else is ignored.
 */
package com.meituan.android.flight.business.militarysubmitorder;

import com.meituan.android.flight.model.bean.military.MilitarySubmitAddressResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class MilitarySubmitOrderBlock$8 implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MilitarySubmitOrderBlock block;

    public MilitarySubmitOrderBlock$8(MilitarySubmitOrderBlock militarysubmitorderblock) {
        this.block = militarysubmitorderblock;
    }

    public final void call(Object addressResult) {
        if (PatchProxy.isSupport(new Object[]{addressResult}, this, changeQuickRedirect, false, "de73fa01935d32008a9feba1f1b577a5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addressResult}, this, changeQuickRedirect, false, "de73fa01935d32008a9feba1f1b577a5", new Class[]{Object.class}, Void.TYPE);
        } else if (addressResult instanceof MilitarySubmitAddressResult) {
            MilitarySubmitAddressResult result = (MilitarySubmitAddressResult) addressResult;
            if (result.isSuccess()) {
                MilitarySubmitOrderBlock.getSubmitOrderHelper(this.block).militaryAddressResult = result;
            }
        }
    }
}
