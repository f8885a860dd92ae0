/*
 * Validator for the mobile number. A non-empty value always goes to validateMobile. An empty one
 * passes unless the phone is required, the passenger check does not skip and the check is forced;
 * then validateMobile sees the empty value.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import android.text.TextUtils;

import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.common.utils.verify.VerifyValidator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightNewPassengerEditActivity$22 implements VerifyValidator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;

    public FlightNewPassengerEditActivity$22(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.activity = flightNewPassengerEditActivity;
    }

    @Override
    public final String validate(String value, boolean forceCheck, String extra) {
        if (PatchProxy.isSupport(new Object[]{value, new Byte(forceCheck ? (byte) 1 : (byte) 0), extra}, this, changeQuickRedirect, false, "a4abaa5c53e61bcbf560f17d9d7a4fe7", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value, new Byte(forceCheck ? (byte) 1 : (byte) 0), extra}, this, changeQuickRedirect, false, "a4abaa5c53e61bcbf560f17d9d7a4fe7", new Class[]{String.class, Boolean.TYPE, String.class}, String.class);
        } else if (TextUtils.isEmpty(value)) {
            // When the phone is not required, an empty value passes with null, whatever forceCheck
            // says.
            if (!FlightNewPassengerEditActivity.isPhoneRequired(this.activity)) {
                return null;
            }
            FlightNewPassengerEditActivity flightNewPassengerEditActivity = this.activity;
            // An empty value is accepted unless the passenger type check on the activity asks for it
            boolean skip;
            // A patch redirect supplies the check's answer, and skip is its negation.
            if (PatchProxy.isSupport(new Object[0], flightNewPassengerEditActivity, FlightNewPassengerEditActivity.changeQuickRedirect, false, "c9155d4b6adafb04e161372fddaef9d9", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                skip = !((Boolean) PatchProxy.accessDispatch(new Object[0], flightNewPassengerEditActivity, FlightNewPassengerEditActivity.changeQuickRedirect, false, "c9155d4b6adafb04e161372fddaef9d9", new Class[0], Boolean.TYPE)).booleanValue();
            } else if (TextUtils.isEmpty(flightNewPassengerEditActivity.getPassenger().getBirthday())) {
                skip = false;
            } else {
                // Skip unless the type for the forward date is "0" or "3": type "1" skips, while
                // type "3" does not.
                skip = !"0".equals(flightNewPassengerEditActivity.getPassenger().getType(flightNewPassengerEditActivity.forwardDate))
                        && !"3".equals(flightNewPassengerEditActivity.getPassenger().getType(flightNewPassengerEditActivity.forwardDate));
            }
            // Even when not skipped, an unforced check passes; only forceCheck true sends an empty
            // value on to validateMobile.
            if (skip || !forceCheck) {
                return null;
            }
        }
        // validateMobile gets true as its last argument on both the empty and non-empty paths.
        return PassengerValidator.validateMobile(this.activity.getApplicationContext(), value, true);
    }
}
