/*
 * Stores an emitted List as the order block's addressModel, reached through the fragment.
 * SubmitOrderBlock$29 writes the same field with an AddressBlock2, so whichever handler runs last
 * decides its value.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class SubmitOrderBlock$25 implements rx.functions.Action1<List> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock block;

    public SubmitOrderBlock$25(SubmitOrderBlock submitOrderBlock) {
        this.block = submitOrderBlock;
    }

    public final void call(List obj) {
        // The parameter is already a List, so this cast changes nothing, and a null list is passed
        // on and stored as null.
        List list = (List) obj;
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "5946eb3757ef79d4f8c7ac3ab93af5ff", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "5946eb3757ef79d4f8c7ac3ab93af5ff", new Class[]{List.class}, Void.TYPE);
        } else {
            ((FlightSubmitOrderFragment) block.fragment).getOrderBlock().addressModel = list;
        }
    }
}
