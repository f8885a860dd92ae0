/*
 * Reacts to an insurance change by notifying the header view model and republishing it; the
 * InsuranceSummary payload itself is never read.
 */
package com.meituan.android.flight.business.submitorder.header;

import com.meituan.android.flight.business.submitorder.event.EventBus;
import com.meituan.android.flight.business.submitorder.event.InsuranceSummary;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderHeaderBlock$2 implements rx.functions.Action1<InsuranceSummary> {
    public static ChangeQuickRedirect patchTarget;
    public final SubmitOrderHeaderBlock owner;

    public SubmitOrderHeaderBlock$2(final SubmitOrderHeaderBlock owner) {
        this.owner = owner;
    }

    @Override
    public final void call(final InsuranceSummary insuranceSummary) {
        if (PatchProxy.isSupport(new Object[]{insuranceSummary}, this, SubmitOrderHeaderBlock$2.patchTarget, false, "9ec28098e6cf9f4099b009c869bee133", 4611686018427387904L, new Class[] { InsuranceSummary.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { insuranceSummary }, this, SubmitOrderHeaderBlock$2.patchTarget, false, "9ec28098e6cf9f4099b009c869bee133", new Class[] { InsuranceSummary.class }, void.class);
            return;
        }
        // No field of the model is written here. The change is signalled with code 12 alone, and
        // then the model is reposted under HEADER_VIEW_MODEL, just as the check-result handler
        // does.
        this.owner.contentBlock.getViewModel().notifyChanged(12);
        EventBus.postPublicEvent(this.owner.getWhiteBoard(), "HEADER_VIEW_MODEL", this.owner.contentBlock.getViewModel());
    }
}
