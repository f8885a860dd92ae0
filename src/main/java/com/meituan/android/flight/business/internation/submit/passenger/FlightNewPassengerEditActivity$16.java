/*
 * Validator for a name field. When the activity's isEitherFilled test passes for forceCheck and
 * the value, it runs PassengerValidator.validateNamePart; otherwise the check is skipped.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import android.text.TextUtils;

import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.common.utils.verify.VerifyValidator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightNewPassengerEditActivity$16 implements VerifyValidator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;

    public FlightNewPassengerEditActivity$16(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.activity = flightNewPassengerEditActivity;
    }

    @Override
    public final String validate(String value, boolean forceCheck, String extra) {
        // When a patch is registered, its result is returned instead; the boolean travels as a
        // byte, 1 or 0.
        if (PatchProxy.isSupport(new Object[]{value, new Byte(forceCheck ? (byte) 1 : (byte) 0), extra}, this, changeQuickRedirect, false, "a8db479c4e0a44a183d89b3b750589ec", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value, new Byte(forceCheck ? (byte) 1 : (byte) 0), extra}, this, changeQuickRedirect, false, "a8db479c4e0a44a183d89b3b750589ec", new Class[]{String.class, Boolean.TYPE, String.class}, String.class);
        } else if (FlightNewPassengerEditActivity.isEitherFilled(this.activity, forceCheck, value)) {
            // The value is checked together with the text currently in the last-name row, with the
            // flag false; $17 makes the same call against the first-name row with true.
            return PassengerValidator.validateNamePart(this.activity.getApplicationContext(), value, FlightNewPassengerEditActivity.getLastNameLayout(this.activity).getRightEditText(), false);
        } else {
            // A skipped check yields "ignore_verify" when extra is non-empty: extra "x" gives
            // "ignore_verify", while an empty or null extra gives null.
            return !TextUtils.isEmpty(extra) ? "ignore_verify" : null;
        }
    }
}
