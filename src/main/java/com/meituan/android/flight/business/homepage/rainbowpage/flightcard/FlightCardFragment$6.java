/*
 * Takes a FlightHomeConfigResult.Note and passes it, together with the fragment captured at
 * construction, to FlightCardFragment.showTicketDescDialog.
 */
package com.meituan.android.flight.business.homepage.rainbowpage.flightcard;

import com.meituan.android.flight.model.bean.homepage.FlightHomeConfigResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FlightCardFragment$6 implements Action1<FlightHomeConfigResult.Note> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owning fragment passed to showTicketDescDialog; set once in the constructor.
     */
    public final FlightCardFragment fragment;

    public FlightCardFragment$6(FlightCardFragment flightCardFragment) {
        this.fragment = flightCardFragment;
    }

    public final void call(FlightHomeConfigResult.Note note) {
        // If PatchProxy.isSupport reports a redirect, the note goes to PatchProxy.accessDispatch
        // and showTicketDescDialog is not called from here.
        if (PatchProxy.isSupport(new Object[]{note}, this, changeQuickRedirect, false, "c214a034a823607d1a4beb2c8dd9dbbf", 4611686018427387904L, new Class[]{FlightHomeConfigResult.Note.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{note}, this, changeQuickRedirect, false, "c214a034a823607d1a4beb2c8dd9dbbf", new Class[]{FlightHomeConfigResult.Note.class}, Void.TYPE);
            return;
        }
        FlightCardFragment.showTicketDescDialog(this.fragment, note);
    }
}
