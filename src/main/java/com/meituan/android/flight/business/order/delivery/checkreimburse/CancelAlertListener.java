/*
 * Runs delivery cancellation for the order held by a CheckReimburseBlock when the user clicks in
 * the cancel alert dialog, which the block shows for action type 3.
 */
package com.meituan.android.flight.business.order.delivery.checkreimburse;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CancelAlertListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final CheckReimburseBlock block;

    public CancelAlertListener(CheckReimburseBlock checkReimburseBlock) {
        this.block = checkReimburseBlock;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // When a redirect is registered in patchRedirect, PatchProxy runs it in place of the body
        // below. The same guard appears throughout these files.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "06ec2abf565263ffd9becb46d2615ba1", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "06ec2abf565263ffd9becb46d2615ba1", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The clicked dialog and button index are ignored. cancelDelivery2 itself returns
            // early, with no progress dialog, when the block's order id is empty.
            CheckReimburseBlock.cancelDelivery2(this.block);
        }
    }
}
