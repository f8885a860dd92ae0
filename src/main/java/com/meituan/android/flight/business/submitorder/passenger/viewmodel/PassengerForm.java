/*
 * Collects one passenger's typed-in details and turns them into a PlanePassengerData for the
 * order. The selected cardType decides which fields count: isBlank checks only that type's fields,
 * and buildPassenger copies only them under a type code of "0", "1" or "2". buildPassenger reuses
 * one PlanePassengerData across calls, so each call updates and returns the same object.
 * Disability-card numbers and page URLs are copied only while hasMilitaryCard is set.
 */
package com.meituan.android.flight.business.submitorder.passenger.viewmodel;

import android.text.TextUtils;

import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PassengerForm {
    public static ChangeQuickRedirect patchRedirect;
    public String givenName;
    public String surname;
    public String cardType;
    public String cardNum;
    public String birthday;
    public String name;
    /**
     * Stays -1 until a sex is chosen. isBlank treats any other value as filled in, and
     * buildPassenger passes it through unchanged for non-identity cards.
     */
    public int sex;
    public String phoneNum;
    public String permitNum;
    public String passportNum;
    public boolean telRequired;
    public long flightDate;
    /**
     * Created lazily by buildPassenger and then reused, so a caller holding an earlier result sees
     * later edits after the next build.
     */
    private PlanePassengerData passengerData;

    /**
     * When false, buildPassenger ignores every military and police field and the page URLs below.
     */
    public boolean hasMilitaryCard;
    public String militaryCardType;
    public String militaryCardNum;
    public String policeCardNum;
    public String cardFrontPageUrl;
    public String cardPersonInfoPageUrl;
    /** What the server answered for each uploaded card page (MilitaryCardPictureInfo.operation). */
    public String cardFrontPageOperation;
    public String cardPersonInfoPageOperation;
    public String otherCardNum;
    public String otherCardType;

    public PassengerForm() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c705116c88fcdee7624df28ec8b542cf", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c705116c88fcdee7624df28ec8b542cf", new Class[0], Void.TYPE);
            return;
        }
        // Text fields start as empty strings rather than null, so a fresh form counts as blank.
        // cardType defaults to the identity-card label that isBlank and buildPassenger test first,
        // and militaryCardType defaults to the label mapped to code "0".
        this.cardNum = "";
        this.passportNum = "";
        this.permitNum = "";
        this.phoneNum = "";
        this.hasMilitaryCard = false;
        this.militaryCardNum = "";
        this.policeCardNum = "";
        this.cardFrontPageUrl = "";
        this.cardPersonInfoPageUrl = "";
        this.otherCardNum = "";
        this.otherCardType = "";
        this.cardType = "身份证";
        this.sex = -1;
        this.militaryCardType = "残疾军人证";
    }

    // True when none of the fields for the selected card type has been filled in.
    public final boolean isBlank(boolean checkPhone) {
        boolean blank = true;
        if (PatchProxy.isSupport(new Object[]{new Byte(checkPhone ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "d0d6e65a91c9b36413c3e4d26fef8680", 4611686018427387904L, new Class[]{Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(checkPhone ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "d0d6e65a91c9b36413c3e4d26fef8680", new Class[]{Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // When checkPhone is false the phone counts as empty, so a prefilled number alone never
        // makes the form non-blank.
        boolean phoneEmpty = !checkPhone || TextUtils.isEmpty(this.phoneNum);
        // For the identity card, only name, card number and phone are checked.
        if (TextUtils.equals(this.cardType, "身份证")) {
            if (!TextUtils.isEmpty(this.name) || !TextUtils.isEmpty(this.cardNum) || !phoneEmpty) {
                return false;
            }
        } else if (TextUtils.equals(this.cardType, "护照")) {
            if (!TextUtils.isEmpty(this.surname) || !TextUtils.isEmpty(this.givenName) || !TextUtils.isEmpty(this.passportNum) || !TextUtils.isEmpty(this.birthday) || this.sex != -1 || !phoneEmpty) {
                return false;
            }
        } else if (!TextUtils.isEmpty(this.name) || !TextUtils.isEmpty(this.permitNum) || !TextUtils.isEmpty(this.birthday) || this.sex != -1 || !phoneEmpty) {
            return false;
        }
        // blank is never reassigned, so reaching here means true.
        return blank;
    }

    public final PlanePassengerData buildPassenger() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "83f50acf97c48956729107db9e51fa05", 4611686018427387904L, new Class[0], PlanePassengerData.class)) {
            return (PlanePassengerData) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "83f50acf97c48956729107db9e51fa05", new Class[0], PlanePassengerData.class);
        }
        if (this.passengerData == null) {
            this.passengerData = new PlanePassengerData();
        }
        // Card numbers have spaces stripped: "1101 0119" becomes "11010119", and an empty or null
        // number becomes "". The identity card sends only name and type code "0".
        if (TextUtils.equals(this.cardType, "身份证")) {
            this.passengerData.setName(this.name);
            this.passengerData.setCardtype("0");
            this.passengerData.setCardnum(TextUtils.isEmpty(this.cardNum) ? "" : this.cardNum.replace(" ", ""));
        } else if (TextUtils.equals(this.cardType, "护照")) {
            this.passengerData.setSurname(TextUtils.isEmpty(this.surname) ? "" : this.surname.toUpperCase());
            this.passengerData.setGivenname(PassengerValidator.normalizeName(this.givenName));
            this.passengerData.setCardtype("1");
            this.passengerData.setCardnum(TextUtils.isEmpty(this.passportNum) ? "" : this.passportNum.replace(" ", ""));
        } else {
            this.passengerData.setName(this.name);
            this.passengerData.setSurname(TextUtils.isEmpty(this.surname) ? "" : this.surname.toUpperCase());
            this.passengerData.setGivenname(PassengerValidator.normalizeName(this.givenName));
            this.passengerData.setCardtype("2");
            this.passengerData.setCardnum(TextUtils.isEmpty(this.permitNum) ? "" : this.permitNum.replace(" ", ""));
        }
        // For an identity card, sex is derived from the number: 1 when
        // PassengerValidator.isMaleIdCard says so, otherwise 2. No birthday is set in this case.
        // Other types send the typed birthday and sex.
        if (TextUtils.equals(this.cardType, "身份证")) {
            if (PassengerValidator.isMaleIdCard(this.cardNum)) {
                this.passengerData.setSex(1);
            } else {
                this.passengerData.setSex(2);
            }
        } else {
            this.passengerData.setBirthday(this.birthday);
            this.passengerData.setSex(this.sex);
        }
        // replaceAll with a single-space pattern removes every space, e.g. "138 0000 0000" becomes
        // "13800000000".
        this.passengerData.setPhonenum(TextUtils.isEmpty(this.phoneNum) ? "" : this.phoneNum.replaceAll(" ", ""));
        if (this.hasMilitaryCard) {
            // The default military label maps to code "0" with militaryCardNum. The other known
            // label maps to "1" with policeCardNum. Any other label sets no type or number, but
            // the page URLs below are still copied.
            if (TextUtils.equals(this.militaryCardType, "残疾军人证")) {
                this.passengerData.setMilitaryCardType("0");
                this.passengerData.setMilitaryCardNum(TextUtils.isEmpty(this.militaryCardNum) ? "" : this.militaryCardNum);
            } else if (TextUtils.equals(this.militaryCardType, "伤残人民警察证")) {
                this.passengerData.setMilitaryCardType("1");
                this.passengerData.setMilitaryCardNum(TextUtils.isEmpty(this.policeCardNum) ? "" : this.policeCardNum);
            }
            this.passengerData.setCardFrontPageUrl(TextUtils.isEmpty(this.cardFrontPageUrl) ? "" : this.cardFrontPageUrl);
            this.passengerData.setCardPersonInfoPageUrl(TextUtils.isEmpty(this.cardPersonInfoPageUrl) ? "" : this.cardPersonInfoPageUrl);
        }
        return this.passengerData;
    }
}
