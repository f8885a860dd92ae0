/*
 * Rx callback for the agreement checkbox: it copies the checked value into the presenter's
 * agreementChecked, raises update flag 2 and redraws the fragment's blocks so the new value is
 * shown.
 */
package com.meituan.android.flight.business.militarysubmitorder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class MilitarySubmitOrderBlock$12 implements Action1<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MilitarySubmitOrderBlock block;

    public MilitarySubmitOrderBlock$12(MilitarySubmitOrderBlock militarysubmitorderblock) {
        this.block = militarysubmitorderblock;
    }

    /**
     * Unboxing with booleanValue means a null event throws NullPointerException rather than
     * clearing the value. The patch guard runs first, so a patched replacement may still receive
     * null.
     */
    public final void call(Boolean agree) {
        if (PatchProxy.isSupport(new Object[]{agree}, this, changeQuickRedirect, false, "32430362edab33c13cb06ef09ea39807", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{agree}, this, changeQuickRedirect, false, "32430362edab33c13cb06ef09ea39807", new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        ((FlightMilitarySubmitOrderFragment) this.block.fragment).getPresenter().agreementChecked = agree.booleanValue();
        ((FlightMilitarySubmitOrderFragment) this.block.fragment).getPresenter().setUpdateFlag(2);
        ((FlightMilitarySubmitOrderFragment) this.block.fragment).refreshBlocks();
    }
}
