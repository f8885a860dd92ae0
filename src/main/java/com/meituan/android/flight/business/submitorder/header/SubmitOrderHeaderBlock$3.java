/*
 * Stores the flag delivered with the member-mode event into the header view model as isSingleTrip,
 * rebuilds its description lists, and republishes the model.
 */
package com.meituan.android.flight.business.submitorder.header;

import com.meituan.android.flight.business.submitorder.event.EventBus;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderHeaderBlock$3 implements rx.functions.Action1<Boolean> {
    public static ChangeQuickRedirect patchTarget;
    public final SubmitOrderHeaderBlock owner;

    public SubmitOrderHeaderBlock$3(final SubmitOrderHeaderBlock owner) {
        this.owner = owner;
    }

    @Override
    public final void call(final Boolean isSingleTrip) {
        if (PatchProxy.isSupport(new Object[]{isSingleTrip}, this, SubmitOrderHeaderBlock$3.patchTarget, false, "c4380b9997469ee80ee2a6b0eb76605a", 4611686018427387904L, new Class[] { Boolean.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { isSingleTrip }, this, SubmitOrderHeaderBlock$3.patchTarget, false, "c4380b9997469ee80ee2a6b0eb76605a", new Class[] { Boolean.class }, void.class);
            return;
        }
        // The flag is written before refreshDescLists, so that call runs with the new value in
        // place. notifyChanged(11) and the HEADER_VIEW_MODEL post both come after it.
        this.owner.contentBlock.getViewModel().isSingleTrip = isSingleTrip;
        this.owner.contentBlock.getViewModel().refreshDescLists();
        this.owner.contentBlock.getViewModel().notifyChanged(11);
        EventBus.postPublicEvent(this.owner.getWhiteBoard(), "HEADER_VIEW_MODEL", this.owner.contentBlock.getViewModel());
    }
}
