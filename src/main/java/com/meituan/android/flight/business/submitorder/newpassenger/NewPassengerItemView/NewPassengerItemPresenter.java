/*
 * Holds one new-passenger form and keeps it in step with the input fields. Text watchers and
 * setters write fields into the form and post it to the shared RipperModel under
 * "NEW_PASSENGER_CHANGED". Getters read the form back, returning "" or 0 when there is no form.
 * verifyPassengerName checks surname and given-name input only for the two card types named by
 * string resources. The constructor sets only model and context, so until vm is set every form
 * write is skipped; verification also needs netData.
 */
package com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.passenger.viewmodel.PassengerForm;
import com.meituan.android.flight.business.submitorder.passenger.viewmodel.PassengerNetData;
import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NewPassengerItemPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;
    public RipperModel model;
    /**
     * Only checked for presence, in isVerifiable; while it is null, no name part is verified.
     */
    PassengerNetData netData;
    public int status;
    /**
     * The form that watchers and setters write into; null means there is no form, and every getter
     * and setter here checks for it.
     */
    PassengerForm vm;
    public int type;

    public NewPassengerItemPresenter(RipperModel ripperModel, Context context) {
        // A patch redirect, when installed, replaces construction and leaves model and context
        // unset.
        if (PatchProxy.isSupport(new Object[]{ripperModel, context}, this, changeQuickRedirect, false, "fbd5588b03129adfb8a61cfa9e8f60b3", 6917529027641081856L, new Class[]{RipperModel.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperModel, context}, this, changeQuickRedirect, false, "fbd5588b03129adfb8a61cfa9e8f60b3", new Class[]{RipperModel.class, Context.class}, Void.TYPE);
            return;
        }
        this.model = ripperModel;
        this.context = context;
    }

    /**
     * Static accessors let the watcher classes reach the form and model; getVm may return null, so
     * callers check it.
     */
    public static PassengerForm getVm(NewPassengerItemPresenter newPassengerItemPresenter) {
        return newPassengerItemPresenter.vm;
    }

    public static RipperModel getModel(NewPassengerItemPresenter newPassengerItemPresenter) {
        return newPassengerItemPresenter.model;
    }

    /**
     * Static so that the document-number watcher can call it with its presenter; a patch redirect
     * receives that presenter as the target.
     */
    public static void setCertNo(NewPassengerItemPresenter newPassengerItemPresenter, String certNo) {
        if (PatchProxy.isSupport(new Object[]{certNo}, newPassengerItemPresenter, changeQuickRedirect, false, "1fe9b00f71a1b0dae9ab3fb51b6f2c03", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{certNo}, newPassengerItemPresenter, changeQuickRedirect, false, "1fe9b00f71a1b0dae9ab3fb51b6f2c03", new Class[]{String.class}, Void.TYPE);
        } else if (newPassengerItemPresenter.vm != null) {
            // The number goes to the field matching the selected document type
            if (TextUtils.equals(newPassengerItemPresenter.vm.cardType, "身份证")) {
                newPassengerItemPresenter.vm.cardNum = certNo;
            } else if (TextUtils.equals(newPassengerItemPresenter.vm.cardType, "护照")) {
                newPassengerItemPresenter.vm.passportNum = certNo;
            } else {
                // Any other card type, including null, stores the number into permitNum.
                newPassengerItemPresenter.vm.permitNum = certNo;
            }
        }
    }

    public final void setSex(int sex) {
        if (this.vm != null) {
            this.vm.sex = sex;
        }
        // Posts even without a form, so listeners receive null in that case; setCardType below
        // does the same.
        this.model.putData("NEW_PASSENGER_CHANGED", this.vm);
    }

    public final void setCardType(String cardType) {
        if (this.vm != null) {
            this.vm.cardType = cardType;
        }
        this.model.putData("NEW_PASSENGER_CHANGED", this.vm);
    }

    public final String getName() {
        return this.vm != null ? this.vm.name : "";
    }

    public final String getCertType() {
        return this.vm != null ? this.vm.cardType : "";
    }

    public final String getCertNo() {
        // Returns cardNum whatever the card type, so a number that setCertNo stored into
        // passportNum or permitNum is not read here.
        return this.vm != null ? this.vm.cardNum : "";
    }

    public final String getGivenName() {
        return this.vm != null ? this.vm.givenName : "";
    }

    public final String getSurname() {
        return this.vm != null ? this.vm.surname : "";
    }

    public final String getBirthday() {
        return this.vm != null ? this.vm.birthday : "";
    }

    public final int getSex() {
        // 0 is also the result when there is no form.
        return this.vm != null ? this.vm.sex : 0;
    }

    /**
     * Returns the validator message after storing the stripped name part; returns "ignore_verify"
     * when the part is not verifiable but hadValue is true; returns null otherwise, including for
     * any other card type. Example: with the value unchanged and empty, hadValue true gives
     * "ignore_verify" and hadValue false gives null.
     */
    public final String verifyPassengerName(boolean changed, String value, String otherPart, boolean isSurname, boolean hadValue) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), value, otherPart, new Byte(isSurname ? (byte) 1 : (byte) 0), new Byte(hadValue ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "801ecc213964a392e4d8980b7731fae1", 4611686018427387904L, new Class[]{Boolean.TYPE, String.class, String.class, Boolean.TYPE, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), value, otherPart, new Byte(isSurname ? (byte) 1 : (byte) 0), new Byte(hadValue ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "801ecc213964a392e4d8980b7731fae1", new Class[]{Boolean.TYPE, String.class, String.class, Boolean.TYPE, Boolean.TYPE}, String.class);
        }
        // The card type must equal one of two resource strings, which are read from the context's
        // current resources on each call.
        if (this.vm != null && (TextUtils.equals(this.vm.cardType, this.context.getResources().getString(R.string.trip_flight_edit_passenger_name_psport)) || TextUtils.equals(this.vm.cardType, this.context.getResources().getString(R.string.trip_flight_edit_passenger_name_other)))) {
            if (isVerifiable(changed, value)) {
                // The message is built from the raw input, but the name stored below is the
                // stripped one.
                String validateNamePart = PassengerValidator.validateNamePart(this.context, value, otherPart, isSurname);
                // isSurname chooses which part of the form receives the stripped value; otherPart
                // is only passed on to the validator.
                if (isSurname) {
                    this.vm.surname = PassengerValidator.stripInvalidNameChars(value);
                } else {
                    this.vm.givenName = PassengerValidator.stripInvalidNameChars(value);
                }
                // Posting after the write lets listeners see the stripped value.
                this.model.putData("NEW_PASSENGER_CHANGED", this.vm);
                return validateNamePart;
            } else if (hadValue) {
                return "ignore_verify";
            }
        }
        return null;
    }

    /**
     * Package-private helper for verifyPassengerName. Its result only chooses between validating
     * and the hadValue fallback. Example: unchanged "Li" passes when both form and netData exist,
     * and a changed empty string passes too.
     */
    boolean isVerifiable(boolean changed, String value) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), value}, this, changeQuickRedirect, false, "d63865a57ae7f8ddedc5456fd5547441", 4611686018427387904L, new Class[]{Boolean.TYPE, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), value}, this, changeQuickRedirect, false, "d63865a57ae7f8ddedc5456fd5547441", new Class[]{Boolean.TYPE, String.class}, Boolean.TYPE)).booleanValue();
        }
        // A change forces a check even for empty text. Without one, an empty string is never
        // verified. Both the form and netData must be present.
        return (changed || !TextUtils.isEmpty(value)) && this.vm != null && this.netData != null;
    }
}
