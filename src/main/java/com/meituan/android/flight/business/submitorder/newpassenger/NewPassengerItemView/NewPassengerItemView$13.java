/*
 * On a failed given-name check, replaces non-empty text in the given-name edit with the
 * presenter's getGivenName() and puts the cursor after its last character. Empty text and valid
 * results are left alone.
 */
package com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView;

import android.text.TextUtils;

import com.meituan.android.flight.common.utils.verify.VerifyCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewPassengerItemView$13 implements VerifyCallback {
    public static ChangeQuickRedirect redirect;
    public final NewPassengerItemView itemView;

    public NewPassengerItemView$13(NewPassengerItemView newPassengerItemView) {
        this.itemView = newPassengerItemView;
    }

    @Override
    public final void onInvalid(boolean hasInput) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasInput ? (byte) 1 : (byte) 0)}, this, redirect, false, "1d8f143695a38fcf5e97f8659ab805a7", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasInput ? (byte) 1 : (byte) 0)}, this, redirect, false, "1d8f143695a38fcf5e97f8659ab805a7", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (!TextUtils.isEmpty(NewPassengerItemView.getGiveNameEdit(this.itemView).getText())) {
            NewPassengerItemView.getGiveNameEdit(this.itemView).setText(this.itemView.getVm().getGivenName());
            // This relies on both getGivenName() calls returning the same string, so that the
            // selection index equals the length of the text just set.
            NewPassengerItemView.getGiveNameEdit(this.itemView).setSelection(this.itemView.getVm().getGivenName().length());
        }
    }

    @Override
    public final void onValid() {
    }
}
