/*
 * Validator for the birthday. After the isEitherFilled gate, it delegates to
 * PassengerValidator.validateBirthdayAndType with the passenger data and forward date held by the
 * activity; otherwise it skips.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import android.text.TextUtils;

import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.common.utils.verify.VerifyValidator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightNewPassengerEditActivity$19 implements VerifyValidator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;

    public FlightNewPassengerEditActivity$19(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.activity = flightNewPassengerEditActivity;
    }

    @Override
    public final String validate(String value, boolean forceCheck, String extra) {
        if (PatchProxy.isSupport(new Object[]{value, new Byte(forceCheck ? (byte) 1 : (byte) 0), extra}, this, changeQuickRedirect, false, "8fb1d0c013ff7f73f92a54afae5dc58d", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value, new Byte(forceCheck ? (byte) 1 : (byte) 0), extra}, this, changeQuickRedirect, false, "8fb1d0c013ff7f73f92a54afae5dc58d", new Class[]{String.class, Boolean.TYPE, String.class}, String.class);
        } else if (FlightNewPassengerEditActivity.isEitherFilled(this.activity, forceCheck, value)) {
            // Only the gate looks at value; the check itself reads the activity's passenger data
            // and forward date, so its result follows whatever those hold at call time.
            return PassengerValidator.validateBirthdayAndType(this.activity.getApplicationContext(), FlightNewPassengerEditActivity.getPassengerData(this.activity), FlightNewPassengerEditActivity.getForwardDate(this.activity));
        } else {
            // A skip reports "ignore_verify" for a non-empty extra and null for an empty or null
            // one.
            return !TextUtils.isEmpty(extra) ? "ignore_verify" : null;
        }
    }
}
