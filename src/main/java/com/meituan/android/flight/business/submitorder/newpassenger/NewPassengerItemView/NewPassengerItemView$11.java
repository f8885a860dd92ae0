/*
 * Reacts to a failed check on the surname edit by replacing the typed text with the surname the
 * presenter holds and then moving the cursor to its end. A valid result changes nothing.
 */
package com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView;

import android.text.TextUtils;

import com.meituan.android.flight.common.utils.verify.VerifyCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewPassengerItemView$11 implements VerifyCallback {
    public static ChangeQuickRedirect redirect;
    public final NewPassengerItemView itemView;

    public NewPassengerItemView$11(NewPassengerItemView newPassengerItemView) {
        this.itemView = newPassengerItemView;
    }

    @Override
    public final void onInvalid(boolean hasInput) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasInput ? (byte) 1 : (byte) 0)}, this, redirect, false, "c43fa8a5038b63029ef059845be55cad", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasInput ? (byte) 1 : (byte) 0)}, this, redirect, false, "c43fa8a5038b63029ef059845be55cad", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (!TextUtils.isEmpty(NewPassengerItemView.getSurnameEdit(this.itemView).getText())) {
            NewPassengerItemView.getSurnameEdit(this.itemView).setText(this.itemView.getVm().getSurname());
            // The selection index is the length of the same getSurname() value just set, so the
            // cursor lands after the last character.
            NewPassengerItemView.getSurnameEdit(this.itemView).setSelection(this.itemView.getVm().getSurname().length());
        }
    }

    @Override
    public final void onValid() {
    }
}
