/*
 * Handles a click in the edit-address alert that CheckReimburseBlock shows for action 4. It builds
 * the modify-delivery intent from the block's order id and stored reimburse result, and starts it
 * for a result with request code 1. This is the same launch the block performs directly when there
 * is no alert text.
 */
package com.meituan.android.flight.business.order.delivery.checkreimburse;

import android.content.DialogInterface;
import android.content.Intent;

import com.meituan.android.flight.business.order.delivery.obtainreimburse.FlightObtainDeliveryActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EditAddressConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final CheckReimburseBlock block;

    public EditAddressConfirmListener(CheckReimburseBlock checkReimburseBlock) {
        this.block = checkReimburseBlock;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "4187752059146612fe29c25ba1f5bc29", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "4187752059146612fe29c25ba1f5bc29", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Reimburse result and flight date are read at click time, so the intent carries the view
        // state current when the button is pressed, not when the dialog was shown.
        Intent buildModifyIntent = FlightObtainDeliveryActivity.buildModifyIntent(CheckReimburseBlock.getOrderId(this.block), this.block.viewBlock.getState().reimburseResult, true, this.block.viewBlock.getState().reimburseResult.getFlightDate());
        // The intent is built first but is dropped when the block has no activity.
        if (CheckReimburseBlock.getActivity(this.block) == null) {
            return;
        }
        CheckReimburseBlock.getActivity(this.block).startActivityForResult(buildModifyIntent, 1);
    }
}
