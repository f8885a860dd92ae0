/*
 * Runs PassengerValidator under Robolectric so its messages resolve from the app's string
 * resources, and msg turns each expected id into that text. The card and birth checks return null
 * when the input passes, but validatePassengerName returns an empty string instead, so the two
 * kinds of check cannot share one success test. The card helper fills in only type and number, and
 * leaves the birthday unset for the birth-date test to add.
 */
package com.meituan.android.flight.common.utils;

import android.content.Context;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.PlanePassengerData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The passenger form's rules for names, ID numbers, birth dates and phone numbers. */
@RunWith(RobolectricTestRunner.class)
public class PassengerValidatorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private String msg(int id) {
        return context.getString(id);
    }

    private static PlanePassengerData card(String type, String number) {
        PlanePassengerData passenger = new PlanePassengerData();
        passenger.setCardtype(type);
        passenger.setCardnum(number);
        return passenger;
    }

    @Test
    public void idNumbersNeedEighteenDigitsWithTheirCheckCharacter() {
        assertNull(PassengerValidator.validateCardNum(context, card("0", "11010519491231002X")));
        // Both accepted numbers end in the right check character. For 440304199001011233, the
        // first 17 digits weighted 7,9,10,5,8,4,2,1,6,3,7,9,10,5,8,4,2 sum to 196; 196 mod 11 is
        // 9, and 9 maps to 3. Changing only that last digit to 4 gives the format error.
        assertNull(PassengerValidator.validateCardNum(context, card("0", "440304199001011233")));
        assertEquals(msg(R.string.trip_flight_error_id_formalerr),
                PassengerValidator.validateCardNum(context, card("0", "440304199001011234")));
        // An X among the digits gives the format error, while a hyphen at the end gives the
        // separate bad-character message.
        assertEquals(msg(R.string.trip_flight_error_id_formalerr),
                PassengerValidator.validateCardNum(context, card("0", "4403041990X1011233")));
        assertEquals(msg(R.string.trip_flight_error_id_length),
                PassengerValidator.validateCardNum(context, card("0", "44030419900101123")));
        assertEquals(msg(R.string.trip_flight_error_id_card_fetal_chinese),
                PassengerValidator.validateCardNum(context, card("0", "44030419900101123-")));
        assertEquals(msg(R.string.trip_flight_error_empty_card_num),
                PassengerValidator.validateCardNum(context, card("0", "")));
        // Other cards: letters and digits only, at most 30.
        assertNull(PassengerValidator.validateCardNum(context, card("2", "AB1234567")));
        assertEquals(msg(R.string.trip_flight_error_fetal_letter),
                PassengerValidator.validateCardNum(context, card("2", "AB-1234")));
        // A followed by 31 digits is 32 characters, over the limit of 30.
        assertEquals(msg(R.string.trip_flight_error_length),
                PassengerValidator.validateCardNum(context, card("2", "A1234567890123456789012345678901")));
    }

    @Test
    public void aLowercaseCheckCharacterIsAccepted() {
        assertNull(PassengerValidator.validateCardNum(context, card("0", "11010519491231002x")));
    }

    @Test
    public void otherCardsNeedABirthDate() {
        PlanePassengerData passenger = card("1", "E12345678");
        // The card helper set no birthday, so this card type gets the empty-birth message.
        assertEquals(msg(R.string.trip_flight_error_empty_birth),
                PassengerValidator.validateBirthdayAndType(context, passenger, System.currentTimeMillis()));
        passenger.setBirthday("1990-01-01");
        assertNull(PassengerValidator.validateBirthdayAndType(context, passenger, System.currentTimeMillis()));
        long now = System.currentTimeMillis();
        // The birthday is five days before now, formatted in the default time zone. Passing the
        // same now as the reference time keeps the age at five days, which the validator refuses
        // as a newborn.
        passenger.setBirthday(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(now - 5 * 86400000L)));
        assertEquals(msg(R.string.trip_flight_error_newborn_not_sold), PassengerValidator.validateBirthdayAndType(context, passenger, now));
    }

    @Test
    public void namesFollowTheBoardingNameRules() {
        // Two Chinese characters pass, while the two Latin letters AB below are too short, so the
        // length floor differs by script.
        assertEquals("", PassengerValidator.validatePassengerName(context, "张三"));
        assertEquals("", PassengerValidator.validatePassengerName(context, "ZHANG/SAN"));
        assertEquals(msg(R.string.trip_flight_error_empty_name), PassengerValidator.validatePassengerName(context, ""));
        assertEquals(msg(R.string.trip_flight_error_short_name), PassengerValidator.validatePassengerName(context, "AB"));
        assertEquals(msg(R.string.trip_flight_error_vip_name), PassengerValidator.validatePassengerName(context, "VIPZHANG"));
        // Two slashes in one name give the continue_slash message; ZHANG/SAN above shows that one
        // slash is allowed.
        assertEquals(msg(R.string.trip_flight_error_continue_slash), PassengerValidator.validatePassengerName(context, "ZH/AN/G"));
        // Stripped characters are reported, the rest still checked.
        assertEquals(msg(R.string.trip_flight_error_filter), PassengerValidator.validatePassengerName(context, "张三!"));
        assertEquals(msg(R.string.trip_flight_error_not_letter_Chinese),
                PassengerValidator.validateNamePart(context, "ZHANG3", "SAN", true));
        // With the flag false, 14 + 12 = 26 letters across the two parts draw the passport length
        // message.
        assertEquals(msg(R.string.trip_flight_error_passport_length),
                PassengerValidator.validateNamePart(context, "ABCDEFGHIJKLMN", "OPQRSTUVWXYZ", false));
    }

    @Test
    public void phoneNumbersAreElevenDigitsStartingWithOne() {
        assertNull(PassengerValidator.validateMobile(context, "13800138000", true));
        assertEquals(msg(R.string.trip_flight_passenger_mobile_not_null), PassengerValidator.validateMobile(context, "", true));
        // The boolean picks between the passenger message and the other empty-number message.
        assertEquals(msg(R.string.trip_flight_dh_mobile_not_null), PassengerValidator.validateMobile(context, "", false));
        assertEquals(msg(R.string.trip_flight_dh_mobile_length_invalid), PassengerValidator.validateMobile(context, "1380013", true));
        // Eleven digits starting with 2 pass the length check but fail the leading-1 rule.
        assertEquals(msg(R.string.trip_flight_dh_mobile_invalid), PassengerValidator.validateMobile(context, "23800138000", true));
    }
}
