/*
 * Checks that a sex is chosen, but only when the presenter has a vm whose cardType differs from
 * the resource string trip_flight_edit_passenger_name_id. For that card type, or for a null vm,
 * the result is null. When the value is verifiable, a built passenger whose getSex() is -1 gets a
 * fixed message and any other value passes. When it is not verifiable, a non-empty old value
 * yields "ignore_verify".
 */
package com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView;

import android.text.TextUtils;

import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.verify.VerifyValidator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewPassengerItemView$3 implements VerifyValidator {
    public static ChangeQuickRedirect redirect;
    public final NewPassengerItemView itemView;

    public NewPassengerItemView$3(NewPassengerItemView newPassengerItemView) {
        this.itemView = newPassengerItemView;
    }

    @Override
    public final String validate(String value, boolean changed, String oldValue) {
        if (PatchProxy.isSupport(new Object[]{value, new Byte(changed ? (byte) 1 : (byte) 0), oldValue}, this, redirect, false, "e6fc318521acae642eb2aeab41e9a087", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value, new Byte(changed ? (byte) 1 : (byte) 0), oldValue}, this, redirect, false, "e6fc318521acae642eb2aeab41e9a087", new Class[]{String.class, Boolean.TYPE, String.class}, String.class);
        }
        NewPassengerItemPresenter presenter = this.itemView.getVm();
        // True only when a previous value existed.
        boolean ignore = !TextUtils.isEmpty(oldValue);
        // Hot-patch hook of the presenter's sex check
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), value, new Byte(ignore ? (byte) 1 : (byte) 0)}, presenter, NewPassengerItemPresenter.changeQuickRedirect, false, "5c662e0d6c76d6f408f16824f6e3ad22", 4611686018427387904L, new Class[]{Boolean.TYPE, String.class, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), value, new Byte(ignore ? (byte) 1 : (byte) 0)}, presenter, NewPassengerItemPresenter.changeQuickRedirect, false, "5c662e0d6c76d6f408f16824f6e3ad22", new Class[]{Boolean.TYPE, String.class, Boolean.TYPE}, String.class);
        }
        // cardType is compared with the string read from resources at call time, so it must hold
        // exactly that resource text for the check to be skipped.
        if (presenter.vm != null && !presenter.context.getResources().getString(R.string.trip_flight_edit_passenger_name_id).equals(presenter.vm.cardType)) {
            if (presenter.isVerifiable(changed, value)) {
                // Only -1 fails. Any other value, including the 0 written by the radio listener
                // when neither button is checked, passes.
                if (presenter.vm.buildPassenger().getSex() == -1) {
                    // A fixed message returned as the error text.
                    return "\u8bf7\u9009\u62e9\u4e58\u673a\u4eba\u6027\u522b";
                }
            } else if (ignore) {
                return "ignore_verify";
            }
        }
        return null;
    }
}
