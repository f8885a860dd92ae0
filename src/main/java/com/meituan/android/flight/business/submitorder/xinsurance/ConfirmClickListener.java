/*
 * Listener for the dialog button that confirms removing an insurance item the user had selected.
 * It keeps the item and its list position from InsuranceBlock.onViewEvent and, when pressed,
 * carries out the uncheck the dialog held back.
 */
package com.meituan.android.flight.business.submitorder.xinsurance;

import android.content.DialogInterface;

import com.meituan.android.flight.business.submitorder.xinsurance.view.InsuranceItemData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final InsuranceItemData item;
    private final int index;

    private final InsuranceBlock block;

    ConfirmClickListener(InsuranceBlock block, InsuranceItemData item, int index) {
        this.block = block;
        this.item = item;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "e820342dc81763cbf47a04bef1f39f2c", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "e820342dc81763cbf47a04bef1f39f2c", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // With enabled set, a later uncheck of this item skips the dialog, because onViewEvent
        // only asks when checked is true and enabled is false.
        this.item.enabled = true;
        // item.checked is still the state before the change, so setInsuranceChecked stores its
        // opposite and posts the change. Type 4 uses the not-buy analytics string.
        this.block.setInsuranceChecked(this.index, this.item.checked);
        this.block.logInsuranceEvent(4, this.item.name);
    }
}
