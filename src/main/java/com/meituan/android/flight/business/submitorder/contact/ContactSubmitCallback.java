/*
 * Verification callback for the phone field. On success it sets the member block's update type to
 * 5 and sends the typed phone text to the host block. On failure it does nothing.
 */
package com.meituan.android.flight.business.submitorder.contact;

import com.meituan.android.flight.common.utils.verify.VerifyCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ContactSubmitCallback implements VerifyCallback {
    public static ChangeQuickRedirect patchRedirect;
    private final MemberBlock memberBlock;

    public ContactSubmitCallback(MemberBlock vMemberBlock) {
        memberBlock = vMemberBlock;
    }

    @Override
    public void onValid() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f2bdfbe5ed546402441555f7accf1626", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f2bdfbe5ed546402441555f7accf1626", new Class[0], void.class);
            return;
        }
        if (memberBlock.getHostBlock() != null) {
            memberBlock.getViewModel().updateType = 5;
            // The text is read from telEdit at the moment validation passes, so it includes every
            // edit made up to that point.
            final String phoneNumber = memberBlock.telEdit.getText().toString();
            memberBlock.getHostBlock().notifyUpdate(phoneNumber);
        }
    }

    @Override
    public void onInvalid(boolean showVerifyMessage) {
        // do nothing
    }
}
