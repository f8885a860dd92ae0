/*
 * Subscriber that hands each emitted Note from the home configuration to
 * FlightCardFragment.showTicketDesc, together with its fragment, doing no work of its own.
 */
package com.meituan.android.flight.business.homepage.flightcard;

import com.meituan.android.flight.model.bean.homepage.FlightHomeConfigResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class NoteAction implements Action1<FlightHomeConfigResult.Note> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightCardFragment fragment;

    public NoteAction(FlightCardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The note is passed through unchecked, so a null emission reaches showTicketDesc as null.
     */
    public final void call(FlightHomeConfigResult.Note note) {
        if (PatchProxy.isSupport(new Object[]{note}, this, changeQuickRedirect, false, "5729c11a80ea3e27f9e143bf82ef8eb1", 4611686018427387904L, new Class[]{FlightHomeConfigResult.Note.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{note}, this, changeQuickRedirect, false, "5729c11a80ea3e27f9e143bf82ef8eb1", new Class[]{FlightHomeConfigResult.Note.class}, Void.TYPE);
        } else {
            FlightCardFragment.showTicketDesc(this.fragment, note);
        }
    }
}
