/*
 * Checks the passenger name field unless the vm's cardType equals the resource string
 * trip_flight_edit_passenger_name_psport; for that type, or for a null vm, it returns null. When
 * the value is verifiable, it checks the name, writes a normalized copy into vm.name and publishes
 * the vm under "NEW_PASSENGER_CHANGED". So this validator changes state as well as reporting
 * errors. When verification is skipped, it returns "ignore_verify" if an old value existed.
 */
package com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView;

import android.text.TextUtils;

import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.common.utils.verify.VerifyValidator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewPassengerItemView$8 implements VerifyValidator {
    public static ChangeQuickRedirect redirect;
    public final NewPassengerItemView itemView;

    public NewPassengerItemView$8(NewPassengerItemView newPassengerItemView) {
        this.itemView = newPassengerItemView;
    }

    @Override
    public final String validate(String value, boolean changed, String oldValue) {
        if (PatchProxy.isSupport(new Object[]{value, new Byte(changed ? (byte) 1 : (byte) 0), oldValue}, this, redirect, false, "40766bf7e7d62cba6ada63887a6467da", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value, new Byte(changed ? (byte) 1 : (byte) 0), oldValue}, this, redirect, false, "40766bf7e7d62cba6ada63887a6467da", new Class[]{String.class, Boolean.TYPE, String.class}, String.class);
        }
        NewPassengerItemPresenter presenter = this.itemView.getVm();
        // True only when a previous value existed. It decides between the marker and null when
        // verification is skipped.
        boolean ignore = !TextUtils.isEmpty(oldValue);
        // Hot-patch hook of the presenter's name check
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), value, new Byte(ignore ? (byte) 1 : (byte) 0)}, presenter, NewPassengerItemPresenter.changeQuickRedirect, false, "7f539cc01d295c154ac48faeb2214ee0", 4611686018427387904L, new Class[]{Boolean.TYPE, String.class, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), value, new Byte(ignore ? (byte) 1 : (byte) 0)}, presenter, NewPassengerItemPresenter.changeQuickRedirect, false, "7f539cc01d295c154ac48faeb2214ee0", new Class[]{Boolean.TYPE, String.class, Boolean.TYPE}, String.class);
        }
        if (presenter.vm != null && !TextUtils.equals(presenter.vm.cardType, presenter.context.getResources().getString(R.string.trip_flight_edit_passenger_name_psport))) {
            if (presenter.isVerifiable(changed, value)) {
                // The error from validatePassengerName takes priority. The uppercase hint is used
                // only when that check returned null or "".
                String error = PassengerValidator.validatePassengerName(presenter.context, value);
                // When isLowerCaseName returns false for a non-empty value, the value is
                // uppercased before it is stored. The uppercase hint becomes the error only if
                // there is no error yet.
                if (presenter.vm != null && !PassengerValidator.isLowerCaseName(value) && !TextUtils.isEmpty(value)) {
                    String upperCaseHint = presenter.context.getString(R.string.trip_flight_error_touppercase);
                    error = !TextUtils.isEmpty(error) ? error : upperCaseHint;
                    value = value.toUpperCase();
                }
                // Stored even when an error was found, so the vm holds the latest typed name,
                // uppercased where the step above applied.
                presenter.vm.name = PassengerValidator.normalizeName(value);
                presenter.model.putData("NEW_PASSENGER_CHANGED", presenter.vm);
                // Returns null, the name error, or the uppercase hint.
                return error;
            }
            // Reached only when isVerifiable returned false.
            if (ignore) {
                return "ignore_verify";
            }
        }
        return null;
    }
}
