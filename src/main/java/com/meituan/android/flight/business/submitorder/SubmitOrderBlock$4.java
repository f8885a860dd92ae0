/*
 * Reacts to an insurance change event by moving the page's order block to state 4 and then
 * redrawing the page. The body does not read the summary passed in.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.android.flight.business.submitorder.event.InsuranceSummary;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SubmitOrderBlock$4 implements Action1<InsuranceSummary> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock block;

    public SubmitOrderBlock$4(SubmitOrderBlock submitOrderBlock) {
        this.block = submitOrderBlock;
    }

    public final void call(InsuranceSummary insuranceSummary) {
        if (PatchProxy.isSupport(new Object[]{insuranceSummary}, this, changeQuickRedirect, false, "15f383b6e56f2eb6805369b17b0a58d5", 4611686018427387904L, new Class[]{InsuranceSummary.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{insuranceSummary}, this, changeQuickRedirect, false, "15f383b6e56f2eb6805369b17b0a58d5", new Class[]{InsuranceSummary.class}, Void.TYPE);
            return;
        }
        ((FlightSubmitOrderFragment) this.block.fragment).getOrderBlock().updateState(4);
        ((FlightSubmitOrderFragment) this.block.fragment).updateView();
    }
}
