/*
 * Rx error callback for the ticket description request: the throwable is stored as
 * ticketDescError, update flag 6 is raised and the fragment's blocks are redrawn.
 */
package com.meituan.android.flight.business.militarysubmitorder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class MilitarySubmitOrderBlock$5 implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MilitarySubmitOrderBlock block;

    public MilitarySubmitOrderBlock$5(MilitarySubmitOrderBlock militarysubmitorderblock) {
        this.block = militarysubmitorderblock;
    }

    public final void call(Throwable throwable) {
        // ticketDesc is not cleared here, so a description from an earlier success stays alongside
        // the new error until MilitarySubmitOrderBlock$4 next succeeds and resets the error to
        // null.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "5c16e5b457243de2ecc03b9af6d1e9e9", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "5c16e5b457243de2ecc03b9af6d1e9e9", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        ((FlightMilitarySubmitOrderFragment) this.block.fragment).getPresenter().ticketDescError = throwable;
        ((FlightMilitarySubmitOrderFragment) this.block.fragment).getPresenter().setUpdateFlag(6);
        ((FlightMilitarySubmitOrderFragment) this.block.fragment).refreshBlocks();
    }
}
