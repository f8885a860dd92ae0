/*
 * Checks the value of one of the two split-name fields by passing it to the presenter's
 * verifyPassengerName, together with the current text of the given-name edit and a true flag, and
 * returns the presenter's error string.
 */
package com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView;

import android.text.TextUtils;

import com.meituan.android.flight.common.utils.verify.VerifyValidator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewPassengerItemView$10 implements VerifyValidator {
    /**
     * A static redirect that every PatchProxy call in this class receives along with this
     * instance.
     */
    public static ChangeQuickRedirect redirect;
    public final NewPassengerItemView itemView;

    public NewPassengerItemView$10(NewPassengerItemView newPassengerItemView) {
        this.itemView = newPassengerItemView;
    }

    @Override
    public final String validate(String value, boolean changed, String oldValue) {
        // When PatchProxy reports a replacement for this method, the boolean is boxed as a Byte (1
        // or 0) and the replacement's result is returned instead.
        if (PatchProxy.isSupport(new Object[]{value, new Byte(changed ? (byte) 1 : (byte) 0), oldValue}, this, redirect, false, "37e6f717e8ecefb17a8b91383a99ea02", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value, new Byte(changed ? (byte) 1 : (byte) 0), oldValue}, this, redirect, false, "37e6f717e8ecefb17a8b91383a99ea02", new Class[]{String.class, Boolean.TYPE, String.class}, String.class);
        }
        // The last argument is true only when a previous value existed. For example, oldValue "LI"
        // gives true, and oldValue "" or null gives false.
        return this.itemView.getVm().verifyPassengerName(changed, value, NewPassengerItemView.getGiveNameEdit(this.itemView).getText().toString(), true, !TextUtils.isEmpty(oldValue));
    }
}
