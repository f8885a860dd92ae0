/*
 * Validator for a name field that mirrors $16 with the roles swapped. After the isEitherFilled
 * gate it runs validateNamePart against the first-name row's text with the flag true; otherwise it
 * skips.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import android.text.TextUtils;

import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.common.utils.verify.VerifyValidator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightNewPassengerEditActivity$17 implements VerifyValidator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;

    public FlightNewPassengerEditActivity$17(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.activity = flightNewPassengerEditActivity;
    }

    @Override
    public final String validate(String value, boolean forceCheck, String extra) {
        if (PatchProxy.isSupport(new Object[]{value, new Byte(forceCheck ? (byte) 1 : (byte) 0), extra}, this, changeQuickRedirect, false, "f298aca7a068fcc3ee1ae59a4bc24385", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value, new Byte(forceCheck ? (byte) 1 : (byte) 0), extra}, this, changeQuickRedirect, false, "f298aca7a068fcc3ee1ae59a4bc24385", new Class[]{String.class, Boolean.TYPE, String.class}, String.class);
        } else if (FlightNewPassengerEditActivity.isEitherFilled(this.activity, forceCheck, value)) {
            // The first-name row's current text is read on every call, so an edit there can change
            // the outcome here without touching this field.
            return PassengerValidator.validateNamePart(this.activity.getApplicationContext(), value, FlightNewPassengerEditActivity.getFirstNameLayout(this.activity).getRightEditText(), true);
        } else {
            // extra decides how a skip is reported: a non-empty extra gives "ignore_verify", and
            // an empty or null one gives null.
            return !TextUtils.isEmpty(extra) ? "ignore_verify" : null;
        }
    }
}
