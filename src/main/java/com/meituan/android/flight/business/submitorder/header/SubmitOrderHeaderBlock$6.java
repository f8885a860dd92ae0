/*
 * Opens the ticket description in the header content when SUBMIT_RETURN_DESC_CLICK arrives on the
 * bus, without reading the payload.
 */
package com.meituan.android.flight.business.submitorder.header;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderHeaderBlock$6 implements rx.functions.Action1<Object> {
    public static ChangeQuickRedirect patchTarget;
    public final SubmitOrderHeaderBlock owner;

    public SubmitOrderHeaderBlock$6(final SubmitOrderHeaderBlock owner) {
        this.owner = owner;
    }

    @Override
    public final void call(final Object o) {

        if (PatchProxy.isSupport(new Object[]{o}, this, SubmitOrderHeaderBlock$6.patchTarget, false, "c3bd2fdf34c6005b6f714ffe90a64867", 4611686018427387904L, new Class[] { Object.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { o }, this, SubmitOrderHeaderBlock$6.patchTarget, false, "c3bd2fdf34c6005b6f714ffe90a64867", new Class[] { Object.class }, void.class);
            return;
        }
        // showTicketDesc receives the content's own view model and 0.
        // SubmitOrderHeaderBlock.onAction also matches this key, but there it only sends
        // analytics.
        this.owner.contentBlock.showTicketDesc(this.owner.contentBlock.getViewModel(), 0);
    }
}
