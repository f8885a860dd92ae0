package com.meituan.android.flight.common.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks of what a passenger form holds. Each check answers null when the value passes, or the
 * message to show. Card types are the international list's codes: 1 passport, 2 Hong Kong and
 * Macau pass, 3 Taiwan pass, 4 Taiwan compatriot card, 5 home-return permit, 6 seaman's book.
 */
public final class CheckUtils {
    private static final Pattern DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    private CheckUtils() {
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * A date-shaped value (yyyy-MM-dd) is the card holder's birthday and must lie in the past;
     * any other value is the card number of cardType. passengerRole "2" (a foreign holder) only
     * needs 5 to 20 letters and digits for a Hong Kong and Macau pass.
     */
    public static String checkCardInfo(String cardType, String value, String passengerRole) {
        if (TextUtils.isEmpty(value)) {
            return "证件信息不能为空";
        }
        if (DATE.matcher(value).matches()) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                format.setLenient(false);
                return format.parse(value).getTime() > System.currentTimeMillis() ? "出生日期不能晚于今天" : null;
            } catch (ParseException e) {
                return "请选择正确的出生日期";
            }
        }
        String number = value.toUpperCase(Locale.US);
        String pattern;
        if ("1".equals(cardType)) {
            pattern = "[A-Z0-9]{5,15}";
        } else if ("2".equals(cardType)) {
            pattern = "2".equals(passengerRole) ? "[A-Z0-9]{5,20}" : "[HMCW]\\d{8,10}";
        } else if ("3".equals(cardType)) {
            pattern = "[A-Z0-9]?\\d{8}";
        } else if ("4".equals(cardType) || "5".equals(cardType)) {
            pattern = "[A-Z0-9]{8,11}";
        } else {
            pattern = "[A-Z0-9]{5,20}";
        }
        return number.matches(pattern) ? null : "证件号码格式不正确，请核对";
    }

    /** A passport number with the letters O or I is often a mistyped 0 or 1: worth a second look. */
    public static String getCardNumWarning(String cardNum, String cardType) {
        if ("1".equals(cardType) && cardNum != null && (cardNum.contains("O") || cardNum.contains("I"))) {
            return "证件号码中含有字母O或I，请确认不是数字0或1";
        }
        return null;
    }

    public static String checkRequiredPhone(Context context, String phone) {
        return TextUtils.isEmpty(phone) ? "请填写手机号码" : checkPhone(context, phone);
    }

    public static String checkPhone(Context context, String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches() ? null : "请填写正确的手机号码";
    }
}
