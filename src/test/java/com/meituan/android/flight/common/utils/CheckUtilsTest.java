/*
 * Checks CheckUtils' static rules through their return values: null means the input passes and a
 * non-null text is the message shown. checkRequiredPhone's empty case is also pinned to its exact
 * text.
 */
package com.meituan.android.flight.common.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The passenger form's rules: card numbers per card type, birthdays, mistyped letters, phones. */
public class CheckUtilsTest {

    @Test
    public void cardNumbersFollowTheirCardType() {
        assertNull(CheckUtils.checkCardInfo("1", "E12345678", "1"));
        assertNull(CheckUtils.checkCardInfo("1", "e1234", "1"));
        // Short and lowercase values pass for type 1, but a hyphen or an empty value does not.
        assertNotNull(CheckUtils.checkCardInfo("1", "E12-345", "1"));
        assertNotNull(CheckUtils.checkCardInfo("1", "", "1"));
        // A Hong Kong and Macau pass: H or M and 8 to 10 digits, unless the holder is foreign.
        assertNull(CheckUtils.checkCardInfo("2", "H12345678", "1"));
        assertNotNull(CheckUtils.checkCardInfo("2", "X12345678", "1"));
        assertNull(CheckUtils.checkCardInfo("2", "X12345678", "2"));
    }

    @Test
    public void aBirthdayMustBeARealPastDay() {
        assertNull(CheckUtils.checkCardInfo("1", "1990-01-05", "1"));
        assertNotNull(CheckUtils.checkCardInfo("1", "2999-01-05", "1"));
        // February has no 30th, so a well-formed date that names no real day fails too.
        assertNotNull(CheckUtils.checkCardInfo("1", "1990-02-30", "1"));
    }

    @Test
    public void warningsAndPhones() {
        // A letter O after the leading E draws a warning for type 1 only; the same value with a
        // zero after E draws none.
        assertNotNull(CheckUtils.getCardNumWarning("EO123456", "1"));
        assertNull(CheckUtils.getCardNumWarning("EO123456", "2"));
        assertNull(CheckUtils.getCardNumWarning("E0123456", "1"));
        assertNull(CheckUtils.checkPhone(null, "13800138000"));
        assertNotNull(CheckUtils.checkPhone(null, "1380013800"));
        assertEquals("请填写手机号码", CheckUtils.checkRequiredPhone(null, ""));
    }
}
