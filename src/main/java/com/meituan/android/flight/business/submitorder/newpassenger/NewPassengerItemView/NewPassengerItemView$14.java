/*
 * Checks the certificate number field. After both PatchProxy checks, it asks the presenter whether
 * the value should be verified. If so, it builds a passenger from the presenter's vm and runs two
 * checks in order: the basic card number check, then the rule check against the network data's
 * verifyRules. It stops at the first error. When verification is skipped, a non-empty old value
 * yields the "ignore_verify" marker and anything else yields null.
 */
package com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView;

import android.text.TextUtils;

import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.common.utils.verify.VerifyValidator;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewPassengerItemView$14 implements VerifyValidator {
    public static ChangeQuickRedirect redirect;
    public final NewPassengerItemView itemView;

    public NewPassengerItemView$14(NewPassengerItemView newPassengerItemView) {
        this.itemView = newPassengerItemView;
    }

    @Override
    public final String validate(String value, boolean changed, String oldValue) {
        if (PatchProxy.isSupport(new Object[]{value, new Byte(changed ? (byte) 1 : (byte) 0), oldValue}, this, redirect, false, "141c2b5aed030007b3a1e890da881046", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value, new Byte(changed ? (byte) 1 : (byte) 0), oldValue}, this, redirect, false, "141c2b5aed030007b3a1e890da881046", new Class[]{String.class, Boolean.TYPE, String.class}, String.class);
        }
        NewPassengerItemPresenter presenter = this.itemView.getVm();
        // ignore is true only when a previous value existed. It chooses between the marker and
        // null at the end.
        boolean ignore = !TextUtils.isEmpty(oldValue);
        // Hot-patch hook of the presenter's card number check
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), value, new Byte(ignore ? (byte) 1 : (byte) 0)}, presenter, NewPassengerItemPresenter.changeQuickRedirect, false, "a03b1e5d932ad9bf0365fe39c6600088", 4611686018427387904L, new Class[]{Boolean.TYPE, String.class, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), value, new Byte(ignore ? (byte) 1 : (byte) 0)}, presenter, NewPassengerItemPresenter.changeQuickRedirect, false, "a03b1e5d932ad9bf0365fe39c6600088", new Class[]{Boolean.TYPE, String.class, Boolean.TYPE}, String.class);
        }
        if (presenter.isVerifiable(changed, value)) {
            // A single passenger snapshot serves both checks, so they judge the same data.
            PlanePassengerData data = presenter.vm.buildPassenger();
            String error = PassengerValidator.validateCardNum(presenter.context, data);
            if (TextUtils.isEmpty(error)) {
                // Runs only when the basic check returned null or "". The age passed to the rule
                // check is computed against presenter.vm.flightDate.
                error = PassengerValidator.validateCardByRule(data.isIdCardType(), data.getCardNum(), data.getAge(presenter.vm.flightDate), presenter.netData.verifyRules);
            }
            return error;
        }
        // For example, a value that is not verifiable with oldValue "123" returns "ignore_verify",
        // while oldValue null or "" returns null.
        return ignore ? "ignore_verify" : null;
    }
}
