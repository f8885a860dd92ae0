/*
 * Validator for the card expiry. After the isEitherFilled gate, it calls validateCardExpiry with
 * the activity's forward and backward dates and the value; otherwise it skips.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import android.text.TextUtils;

import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.common.utils.verify.VerifyValidator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightNewPassengerEditActivity$21 implements VerifyValidator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;

    public FlightNewPassengerEditActivity$21(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.activity = flightNewPassengerEditActivity;
    }

    @Override
    public final String validate(String value, boolean forceCheck, String extra) {
        if (PatchProxy.isSupport(new Object[]{value, new Byte(forceCheck ? (byte) 1 : (byte) 0), extra}, this, changeQuickRedirect, false, "a82d98ce735fb37197ad06afdb72b0b4", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value, new Byte(forceCheck ? (byte) 1 : (byte) 0), extra}, this, changeQuickRedirect, false, "a82d98ce735fb37197ad06afdb72b0b4", new Class[]{String.class, Boolean.TYPE, String.class}, String.class);
        } else if (FlightNewPassengerEditActivity.isEitherFilled(this.activity, forceCheck, value)) {
            // Both trip dates come from the activity on each call, so a changed date can change
            // the verdict for the same value.
            return PassengerValidator.validateCardExpiry(this.activity.getApplicationContext(), FlightNewPassengerEditActivity.getForwardDate(this.activity), FlightNewPassengerEditActivity.getBackwardDate(this.activity), value);
        } else {
            // A skip reports "ignore_verify" for a non-empty extra and null for an empty or null
            // one.
            return !TextUtils.isEmpty(extra) ? "ignore_verify" : null;
        }
    }
}
