/*
 * Scans the activity list for usable activity items, writes two of their values into the header
 * view model's pagePadding and pageMargin, and then notifies with code 14.
 */
package com.meituan.android.flight.business.submitorder.header;

import com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class SubmitOrderHeaderBlock$5 implements rx.functions.Action1<List> {
    public static ChangeQuickRedirect patchTarget;
    public final SubmitOrderHeaderBlock owner;

    public SubmitOrderHeaderBlock$5(final SubmitOrderHeaderBlock owner) {
        this.owner = owner;
    }

    @Override
    public final void call(final List activeData) {
        if (PatchProxy.isSupport(new Object[]{activeData}, this, SubmitOrderHeaderBlock$5.patchTarget, false, "0c18a036c607c144a681d19ceb7109dc", 4611686018427387904L, new Class[] { List.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { activeData }, this, SubmitOrderHeaderBlock$5.patchTarget, false, "0c18a036c607c144a681d19ceb7109dc", new Class[] { List.class }, void.class);
            return;
        }
        // Both values start at 0, so an empty list, or one with no qualifying item, resets both
        // fields to 0.
        int pagePadValue = 0;
        int pageMarkValue = 0;
        for (final Object data : activeData) {
            // Entries that are not ActiveBeen.ActiveItem are skipped.
            if (data instanceof ActiveBeen.ActiveItem) {
                // An item counts only if isCanUse is true, getActiveType is 1, and getDiscountType
                // is 3 or 99.
                if (!((ActiveBeen.ActiveItem) data).isCanUse() || ((ActiveBeen.ActiveItem) data).getActiveType() != 1 || (((ActiveBeen.ActiveItem) data).getDiscountType() != 3 && ((ActiveBeen.ActiveItem) data).getDiscountType() != 99)) {
                    continue;
                }
                // pagePadValue takes the value of every counting item, while pageMarkValue takes
                // only those of discount type 3; a later item overwrites an earlier one. For
                // example, [type 3 value 10, type 99 value 20] gives 20 and 10, and the reversed
                // order gives 10 and 10.
                pagePadValue = ((ActiveBeen.ActiveItem) data).getValue();
                if (((ActiveBeen.ActiveItem) data).getDiscountType() != 3) {
                    continue;
                }
                pageMarkValue = ((ActiveBeen.ActiveItem) data).getValue();
            }
        }
        this.owner.contentBlock.getViewModel().pagePadding = pagePadValue;
        this.owner.contentBlock.getViewModel().pageMargin = pageMarkValue;
        this.owner.contentBlock.getViewModel().notifyChanged(14);
    }
}
