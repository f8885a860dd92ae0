/*
 * Copies the member-mode flag from MEMBER_MODE_CHANGED_EVENT into the insurance view block without
 * refreshing the view.
 */
package com.meituan.android.flight.business.submitorder.xinsurance;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

final class MemberModeAction implements Action1<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    final InsuranceBlock block;

    MemberModeAction(InsuranceBlock block) {
        this.block = block;
    }

    public final void call(Boolean bool) {
        if (PatchProxy.isSupport(new Object[]{bool}, this, changeQuickRedirect, false, "7deacb0635561c9dae6ce67360955b10", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bool}, this, changeQuickRedirect, false, "7deacb0635561c9dae6ce67360955b10", new Class[]{Boolean.class}, Void.TYPE);
        } else {
            // onViewEvent reads this flag when it computes the maximum count: in member mode with
            // enabled data it uses selectedIndex instead of minCount.
            this.block.view.getInsuranceBlock().memberMode = bool;
        }
    }
}
