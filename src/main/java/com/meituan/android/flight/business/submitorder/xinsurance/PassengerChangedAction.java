/*
 * Resizes the insurance selection to the current passenger list whenever PASSENGER_CHANGED_EVENT
 * fires, then refreshes the view.
 */
package com.meituan.android.flight.business.submitorder.xinsurance;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

final class PassengerChangedAction implements Action1<List> {
    public static ChangeQuickRedirect changeQuickRedirect;

    final InsuranceBlock block;

    PassengerChangedAction(InsuranceBlock block) {
        this.block = block;
    }

    public final void call(List list) {
        int count = 0;
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "a7055938bd099d633dca30c4c51569ba", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "a7055938bd099d633dca30c4c51569ba", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A null or empty list counts as zero passengers; three passengers set the state to 3.
        if (!CollectionUtils2.isEmpty(list)) {
            count = list.size();
        }
        // forceSelect is false, so the view block is marked expanded and always takes the new
        // count, and later check results no longer override it.
        this.block.selectInsurance(count, false);
        this.block.view.getInsuranceBlock().notifyUpdate(1);
    }
}
