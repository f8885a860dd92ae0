/*
 * Rx callback that hands the emitted AddressBlock2 to the submit helper as its addressModel,
 * replacing any earlier one. No update flag or refresh is requested, and a null value is stored as
 * null.
 */
package com.meituan.android.flight.business.militarysubmitorder;

import com.meituan.android.flight.business.submitorder.address.AddressBlock2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class MilitarySubmitOrderBlock$13 implements Action1<AddressBlock2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MilitarySubmitOrderBlock block;

    public MilitarySubmitOrderBlock$13(MilitarySubmitOrderBlock militarysubmitorderblock) {
        this.block = militarysubmitorderblock;
    }

    public final void call(AddressBlock2 addressBlock) {
        // When a patched method is supported, it runs in place of the assignment below, so
        // addressModel keeps its old value.
        if (PatchProxy.isSupport(new Object[]{addressBlock}, this, changeQuickRedirect, false, "2632e10b7441287207a8e5a67e2ef8a2", 4611686018427387904L, new Class[]{AddressBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addressBlock}, this, changeQuickRedirect, false, "2632e10b7441287207a8e5a67e2ef8a2", new Class[]{AddressBlock2.class}, Void.TYPE);
        } else {
            MilitarySubmitOrderBlock.getSubmitOrderHelper(this.block).addressModel = addressBlock;
        }
    }
}
