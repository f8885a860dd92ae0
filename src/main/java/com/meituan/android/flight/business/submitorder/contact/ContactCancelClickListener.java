/*
 * Reacts to the dialog's cancel choice by setting the member block's view model update type to 3
 * and notifying the host block with a null payload. When the block has no host block, the click
 * changes nothing.
 */
package com.meituan.android.flight.business.submitorder.contact;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ContactCancelClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private final MemberBlock memberBlock;
    public ContactCancelClickListener(MemberBlock vMemberBlock) {
        memberBlock = vMemberBlock;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "b7932a84a97a401e4e93096138e71cd4", 4611686018427387904L, new Class[]{DialogInterface.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "b7932a84a97a401e4e93096138e71cd4", new Class[]{DialogInterface.class, int.class}, void.class);
            return;
        }
        // The type is written before notifyUpdate, so it is already in the view model when the
        // host is notified.
        if (memberBlock.getHostBlock() != null) {
            memberBlock.getViewModel().updateType = 3;
            memberBlock.getHostBlock().notifyUpdate(null);
        }
    }
}
