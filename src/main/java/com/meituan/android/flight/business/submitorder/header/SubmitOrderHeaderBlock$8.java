/*
 * Recomputes the forceChild and forceBaby flags of the header view model from the current
 * passenger list, then notifies with code 16.
 */
package com.meituan.android.flight.business.submitorder.header;

import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.trafficayers.utils.CollectionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class SubmitOrderHeaderBlock$8 implements rx.functions.Action1<List> {
    public static ChangeQuickRedirect patchTarget;
    public final SubmitOrderHeaderBlock owner;

    public SubmitOrderHeaderBlock$8(final SubmitOrderHeaderBlock owner) {
        this.owner = owner;
    }

    @Override
    public final void call(final List planePassengerData) {
        if (PatchProxy.isSupport(new Object[]{planePassengerData}, this, SubmitOrderHeaderBlock$8.patchTarget, false, "8649783a36b97324284e91dba3cf6496", 4611686018427387904L, new Class[] { List.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { planePassengerData }, this, SubmitOrderHeaderBlock$8.patchTarget, false, "8649783a36b97324284e91dba3cf6496", new Class[] { List.class }, void.class);
            return;
        }
        // Both flags are cleared first, so once no passenger matches, the flag turns off again.
        // When CollectionUtil.isEmpty reports an empty list, both flags end false and the notify
        // still runs.
        this.owner.contentBlock.getViewModel().forceChild = false;
        this.owner.contentBlock.getViewModel().forceBaby = false;
        if (!CollectionUtil.isEmpty(planePassengerData)) {
            // The raw list is iterated as PlanePassengerData elements, and null entries are
            // skipped.
            for (final PlanePassengerData passengerData : (List<PlanePassengerData>) planePassengerData) {
                if (passengerData != null) {
                    // Each check uses the model's server time. A passenger for whom isChild holds
                    // is never tested with isBaby, and a flag stays set for the rest of the loop
                    // once set, so one matching passenger is enough.
                    if (passengerData.isChild(this.owner.contentBlock.getViewModel().getServerTime())) {
                        this.owner.contentBlock.getViewModel().forceChild = true;
                    }
                    else if (passengerData.isBaby(this.owner.contentBlock.getViewModel().getServerTime())) {
                        this.owner.contentBlock.getViewModel().forceBaby = true;
                    }
                }
            }
        }
        this.owner.contentBlock.getViewModel().notifyChanged(16);
    }
}
