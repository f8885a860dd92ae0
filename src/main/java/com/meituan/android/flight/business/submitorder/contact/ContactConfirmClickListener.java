/*
 * Reacts to the dialog's confirm choice by setting the member block's view model update type to 2
 * and passing the member checkbox's checked state to the host block. When the block has no host
 * block, the click changes nothing.
 */
package com.meituan.android.flight.business.submitorder.contact;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ContactConfirmClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private final MemberBlock memberBlock;
    public ContactConfirmClickListener(MemberBlock vMemberBlock) {
        memberBlock = vMemberBlock;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "689b07c93f463a49d9a52af2b4a1d97f", 4611686018427387904L, new Class[]{DialogInterface.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "689b07c93f463a49d9a52af2b4a1d97f", new Class[]{DialogInterface.class, int.class}, void.class);
            return;
        }
        if (memberBlock.getHostBlock() != null) {
            memberBlock.getViewModel().updateType = 2;
            // The checkbox is read at click time, so the payload is the state the box shows when
            // confirm is pressed, boxed as a Boolean.
            memberBlock.getHostBlock().notifyUpdate(memberBlock.memberCheckBox.isChecked());
        }
    }
}
