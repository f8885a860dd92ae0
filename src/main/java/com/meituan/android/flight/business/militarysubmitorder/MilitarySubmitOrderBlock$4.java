/*
 * Rx success callback for the ticket description request. Only a non-null result whose isSuccess
 * is true is kept: it clears any earlier ticketDescError, stores the result as ticketDesc, raises
 * update flag 6 and redraws the blocks. The error callback MilitarySubmitOrderBlock$5 raises the
 * same flag 6.
 */
package com.meituan.android.flight.business.militarysubmitorder;

import com.meituan.android.flight.model.bean.military.MilitaryTicketDescResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class MilitarySubmitOrderBlock$4 implements Action1<MilitaryTicketDescResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MilitarySubmitOrderBlock block;

    public MilitarySubmitOrderBlock$4(MilitarySubmitOrderBlock militarysubmitorderblock) {
        this.block = militarysubmitorderblock;
    }

    public final void call(MilitaryTicketDescResult ticketDescResult) {
        if (PatchProxy.isSupport(new Object[]{ticketDescResult}, this, changeQuickRedirect, false, "aec4029e80aa099083b6dd68e552de94", 4611686018427387904L, new Class[]{MilitaryTicketDescResult.class}, Void.TYPE)) {
            // A null or unsuccessful result falls through silently. It leaves the previous
            // description and error untouched and requests no redraw.
            PatchProxy.accessDispatch(new Object[]{ticketDescResult}, this, changeQuickRedirect, false, "aec4029e80aa099083b6dd68e552de94", new Class[]{MilitaryTicketDescResult.class}, Void.TYPE);
        } else if (ticketDescResult != null && ticketDescResult.isSuccess()) {
            ((FlightMilitarySubmitOrderFragment) this.block.fragment).getPresenter().ticketDescError = null;
            ((FlightMilitarySubmitOrderFragment) this.block.fragment).getPresenter().ticketDesc = ticketDescResult;
            ((FlightMilitarySubmitOrderFragment) this.block.fragment).getPresenter().setUpdateFlag(6);
            ((FlightMilitarySubmitOrderFragment) this.block.fragment).refreshBlocks();
        }
    }
}
