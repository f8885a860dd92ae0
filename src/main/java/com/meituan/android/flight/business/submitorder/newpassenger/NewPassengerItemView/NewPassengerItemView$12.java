/*
 * Checks the given-name value through the presenter's verifyPassengerName, pairing it with the
 * current surname text and a false flag, and returns the presenter's error string.
 */
package com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView;

import android.text.TextUtils;

import com.meituan.android.flight.common.utils.verify.VerifyValidator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewPassengerItemView$12 implements VerifyValidator {
    public static ChangeQuickRedirect redirect;
    public final NewPassengerItemView itemView;

    public NewPassengerItemView$12(NewPassengerItemView newPassengerItemView) {
        this.itemView = newPassengerItemView;
    }

    @Override
    public final String validate(String value, boolean changed, String oldValue) {
        if (PatchProxy.isSupport(new Object[]{value, new Byte(changed ? (byte) 1 : (byte) 0), oldValue}, this, redirect, false, "87c7b586ed4c419801e3a96855039bbd", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value, new Byte(changed ? (byte) 1 : (byte) 0), oldValue}, this, redirect, false, "87c7b586ed4c419801e3a96855039bbd", new Class[]{String.class, Boolean.TYPE, String.class}, String.class);
        }
        // The same call shape as the surname-side validator, except that the other field's text is
        // the surname and the flag is false. The last argument is whether a previous value
        // existed.
        return this.itemView.getVm().verifyPassengerName(changed, value, NewPassengerItemView.getSurnameEdit(this.itemView).getText().toString(), false, !TextUtils.isEmpty(oldValue));
    }
}
