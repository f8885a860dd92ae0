/*
 * Checks the birthday field as a chain of checks on a passenger built from the presenter's vm,
 * returning the first non-empty error. The chain runs in this order: birthday against passenger
 * type, then passenger type against what the network data supports, then the view's VerifyRule
 * when one is present, and last the network data's general age rules. Each step runs only if every
 * earlier step produced an empty result. When verification is skipped, the method returns
 * "ignore_verify" if an old value existed and null otherwise.
 */
package com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView;

import android.text.TextUtils;

import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.common.utils.verify.VerifyValidator;
import com.meituan.android.flight.model.bean.VerifyRule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewPassengerItemView$2 implements VerifyValidator {
    public static ChangeQuickRedirect redirect;
    public final NewPassengerItemView itemView;

    public NewPassengerItemView$2(NewPassengerItemView newPassengerItemView) {
        this.itemView = newPassengerItemView;
    }

    @Override
    public final String validate(String value, boolean changed, String oldValue) {
        if (PatchProxy.isSupport(new Object[]{value, new Byte(changed ? (byte) 1 : (byte) 0), oldValue}, this, redirect, false, "c9d33e751a92bf7ed3fae5a45f7c1eec", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value, new Byte(changed ? (byte) 1 : (byte) 0), oldValue}, this, redirect, false, "c9d33e751a92bf7ed3fae5a45f7c1eec", new Class[]{String.class, Boolean.TYPE, String.class}, String.class);
        }
        NewPassengerItemPresenter presenter = this.itemView.getVm();
        // True only when a previous value existed. It decides the marker-versus-null result at the
        // end.
        boolean ignore = !TextUtils.isEmpty(oldValue);
        // Taken from the view and possibly null. A null rule skips only the rule-specific block,
        // not the final age check.
        VerifyRule rule = NewPassengerItemView.getVerifyRule(this.itemView);
        // Hot-patch hook of the presenter's birthday and age rule check
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), value, new Byte(ignore ? (byte) 1 : (byte) 0), rule}, presenter, NewPassengerItemPresenter.changeQuickRedirect, false, "6ec58b5f15156bd16bc1a9f3e53f9ed2", 4611686018427387904L, new Class[]{Boolean.TYPE, String.class, Boolean.TYPE, VerifyRule.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), value, new Byte(ignore ? (byte) 1 : (byte) 0), rule}, presenter, NewPassengerItemPresenter.changeQuickRedirect, false, "6ec58b5f15156bd16bc1a9f3e53f9ed2", new Class[]{Boolean.TYPE, String.class, Boolean.TYPE, VerifyRule.class}, String.class);
        }
        if (presenter.isVerifiable(changed, value)) {
            String error = PassengerValidator.validateBirthdayAndType(presenter.context, presenter.vm.buildPassenger(), presenter.netData.flightDate);
            if (TextUtils.isEmpty(error)) {
                // getType returns a string code computed with netData.flightDate. Only "1" and "2"
                // are tested below, so any other code passes this step.
                String type = presenter.vm.buildPassenger().getType(presenter.netData.flightDate);
                // Resets the error so that an empty-string result from the first check does not
                // carry forward.
                error = null;
                // "1" is checked against supportsChild() and "2" against supportsBaby(). Each
                // failure fills the shared not-supported format string with its own label.
                if ("1".equals(type) && !presenter.netData.supportsChild()) {
                    error = presenter.context.getString(R.string.trip_flight_error_not_support, presenter.context.getString(R.string.trip_flight_child));
                } else if ("2".equals(type) && !presenter.netData.supportsBaby()) {
                    error = presenter.context.getString(R.string.trip_flight_error_not_support, presenter.context.getString(R.string.trip_flight_baby));
                }
                // For example, a passenger of type "1" on a flight whose netData supports that
                // type, with a non-null rule, moves on to the card rule.
                if (TextUtils.isEmpty(error) && rule != null) {
                    error = PassengerValidator.validateCardByRule(presenter.vm.buildPassenger().isIdCardType(), presenter.vm.buildPassenger().getCardNum(), presenter.vm.buildPassenger().getAge(presenter.netData.flightDate), rule);
                    // Only non-ID-card passengers also go through the view rule's ageRules.
                    // ID-card passengers stop after the card rule.
                    if (TextUtils.isEmpty(error) && !presenter.vm.buildPassenger().isIdCardType()) {
                        error = PassengerValidator.validateAgeByRules(presenter.vm.buildPassenger().getAge(presenter.netData.flightDate), rule.ageRules);
                    }
                }
                // Runs whether or not rule is null, provided every earlier step passed. The age
                // here is computed from presenter.vm.flightDate.
                if (TextUtils.isEmpty(error)) {
                    error = PassengerValidator.validateAgeByRules(presenter.vm.buildPassenger().getAge(presenter.vm.flightDate), presenter.netData.verifyRules.ageRules);
                }
            }
            return error;
        }
        // Reached only when isVerifiable returned false.
        return ignore ? "ignore_verify" : null;
    }
}
