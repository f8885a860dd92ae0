/*
 * Verification callback for the name field that cleans the input instead of reporting it. Success
 * is ignored. On failure, the text in nameEdit is passed through
 * PassengerValidator.stripInvalidNameChars and written back.
 */
package com.meituan.android.flight.business.submitorder.contact;

import android.text.TextUtils;

import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.common.utils.verify.VerifyCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NameFormatCallback implements VerifyCallback {
    public static ChangeQuickRedirect patchRedirect;
    private final MemberBlock memberBlock;
    public NameFormatCallback(MemberBlock vMemberBlock) {
        memberBlock = vMemberBlock;
    }

    @Override
    public void onValid() {
        // do nothing here
    }

    @Override
    public void onInvalid(boolean showVerifyMessage) {
        if (PatchProxy.isSupport(new Object[]{new Byte(showVerifyMessage ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "1adcb7c6882a024674896995d9aa1aa4", 4611686018427387904L, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showVerifyMessage ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "1adcb7c6882a024674896995d9aa1aa4", new Class[]{boolean.class}, void.class);
            return;
        }
        String name = memberBlock.nameEdit.getText().toString();
        // An empty field is left alone, so no setText happens and the cursor stays where it is.
        if (!TextUtils.isEmpty(name)) {
            name = PassengerValidator.stripInvalidNameChars(name);
            memberBlock.nameEdit.setText(name);
            // After setText, the selection is set to the cleaned text's length, so the cursor ends
            // after its last character.
            memberBlock.nameEdit.setSelection(name.length());
        }
    }
}
