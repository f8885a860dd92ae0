/*
 * Copies the child-preferential selection into the header view model's useAltWidth field and
 * notifies the model with code 15.
 */
package com.meituan.android.flight.business.submitorder.header;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderHeaderBlock$7 implements rx.functions.Action1<Boolean> {
    public static ChangeQuickRedirect patchTarget;
    public final SubmitOrderHeaderBlock owner;

    public SubmitOrderHeaderBlock$7(final SubmitOrderHeaderBlock owner) {
        this.owner = owner;
    }

    @Override
    public final void call(final Boolean childChecked) {
        if (PatchProxy.isSupport(new Object[]{childChecked}, this, SubmitOrderHeaderBlock$7.patchTarget, false, "8387e84bee1c32e4899595ff4cd3ff7c", 4611686018427387904L, new Class[] { Boolean.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { childChecked }, this, SubmitOrderHeaderBlock$7.patchTarget, false, "8387e84bee1c32e4899595ff4cd3ff7c", new Class[] { Boolean.class }, void.class);
            return;
        }
        // While getData is null, the event is dropped without storing the value or notifying, so
        // only a later selection change will apply it.
        if (this.owner.contentBlock.getViewModel().getData() != null) {
            this.owner.contentBlock.getViewModel().useAltWidth = childChecked;
            this.owner.contentBlock.getViewModel().notifyChanged(15);
        }
    }
}
