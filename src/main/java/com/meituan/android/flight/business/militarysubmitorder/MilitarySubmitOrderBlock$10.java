/*
 * Rx callback that keeps the latest passenger list on the fragment's presenter. It stores the list
 * reference itself, null included. Unlike the order and agreement callbacks, it sets no update
 * flag and requests no refresh, so the new list only shows once another event redraws the blocks.
 */
package com.meituan.android.flight.business.militarysubmitorder;

import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class MilitarySubmitOrderBlock$10 implements Action1<List<PlanePassengerData>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MilitarySubmitOrderBlock block;

    public MilitarySubmitOrderBlock$10(MilitarySubmitOrderBlock militarysubmitorderblock) {
        this.block = militarysubmitorderblock;
    }

    public final void call(List<PlanePassengerData> abstractList) {
        // When a patched replacement is supported, it runs instead and the store below is skipped.
        if (PatchProxy.isSupport(new Object[]{abstractList}, this, changeQuickRedirect, false, "42c264518cafcdf0a75b7a3a84bc59ef", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{abstractList}, this, changeQuickRedirect, false, "42c264518cafcdf0a75b7a3a84bc59ef", new Class[]{List.class}, Void.TYPE);
            return;
        }
        ((FlightMilitarySubmitOrderFragment) this.block.fragment).getPresenter().passengers = abstractList;
    }
}
