/*
 * Validator for the sex selection. After the activity's isEitherFilled gate, it passes when the
 * sex layout reports 1 or 2 and otherwise returns the localized sex-empty error.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import android.text.TextUtils;

import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.verify.VerifyValidator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightNewPassengerEditActivity$18 implements VerifyValidator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;

    public FlightNewPassengerEditActivity$18(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.activity = flightNewPassengerEditActivity;
    }

    @Override
    public final String validate(String value, boolean forceCheck, String extra) {
        if (PatchProxy.isSupport(new Object[]{value, new Byte(forceCheck ? (byte) 1 : (byte) 0), extra}, this, changeQuickRedirect, false, "39e9d7d244bdc5daa7745b0023d0831f", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value, new Byte(forceCheck ? (byte) 1 : (byte) 0), extra}, this, changeQuickRedirect, false, "39e9d7d244bdc5daa7745b0023d0831f", new Class[]{String.class, Boolean.TYPE, String.class}, String.class);
        } else if (FlightNewPassengerEditActivity.isEitherFilled(this.activity, forceCheck, value)) {
            // The value argument only feeds the gate; the selection is read from the sex layout,
            // so getSex() of 2 gives null and any other value, such as 0, gives the error string.
            return (FlightNewPassengerEditActivity.getSexLayout(this.activity).getSex() == 1 || FlightNewPassengerEditActivity.getSexLayout(this.activity).getSex() == 2) ? null : this.activity.getResources().getString(R.string.trip_flight_error_sex_empty);
        } else {
            // Null here matches the passing result above, so a skipped check without extra looks
            // like a pass; a non-empty extra marks it "ignore_verify" instead.
            return !TextUtils.isEmpty(extra) ? "ignore_verify" : null;
        }
    }
}
