/*
 * Static checks for flight order input: the passenger list makeup, passenger and contact names, ID
 * and other certificate numbers, age and sales rules, mobile, email, company and tax fields, plus
 * removal of duplicate passengers from lists. Most validators return null or "" when the input
 * passes and a message string when it fails, so callers should test the result with
 * TextUtils.isEmpty. Many messages come from FlightConfigStore.getHotConfigMessage, called with a
 * config key and a string resource. Name checks chain stripInvalidNameChars, getStringWidth,
 * hasMultipleSlashes and checkNameLength. ID checks chain containsCjkChar, containsNonIdChars and
 * computeIdCheckCode, which reads the shared static idWeights and idCheckChars tables. Most
 * methods first ask PatchProxy whether a redirect is registered on changeQuickRedirect; when one
 * is, they return the dispatched result and do not run their own body.
 */
package com.meituan.android.flight.common.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.VerifyRule;
import com.meituan.android.flight.model.bean.ota.OtaInfo;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.NumberUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.checkexception.report.CatReportUtil;
import com.meituan.checkexception.report.been.ExceptionLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 乘机人验证工具类
 */
public final class PassengerValidator {

    /**
     * Redirect holder passed to every PatchProxy.isSupport call in the outer class; nothing here
     * assigns it. When isSupport reports support, the method returns PatchProxy.accessDispatch's
     * result and skips its own logic.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 对证件号码进行校验使用的权重
    public static int[] idWeights;
    // 对证件号码进行校验使用的校验位
    public static char[] idCheckChars;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ff669ed6b61998cfa754a0d905379aeb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ff669ed6b61998cfa754a0d905379aeb", new Class[0], Void.TYPE);
        } else {
            // Seventeen weights, one for each body character of an 18-character ID;
            // computeIdCheckCode multiplies character i by idWeights[i].
            idWeights = new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            // Eleven check characters, indexed by the weighted sum modulo 11; for example, a
            // remainder of 0 maps to '1' and a remainder of 2 maps to 'X'.
            idCheckChars = new char[]{'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        }
    }

    /**
     * Holds no state, because every validator is static; the constructor only runs the redirect
     * check.
     */
    public PassengerValidator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8beae62f53ff7a51074c10f7a4f0d0f8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8beae62f53ff7a51074c10f7a4f0d0f8", new Class[0], Void.TYPE);
        }
    }

    /**
     * Checks the whole list in a fixed order and returns only the first rule broken: a list must
     * be present, at most 9 passengers, adults plus children within passengerCount seats, at most
     * two children per adult, then the baby rules. For example, 2 adults, 3 children and 1 baby
     * with passengerCount 5 gives a total of 6 ≤ 9, 5 ≤ 5 seats, 3 ≤ 4 children, 4 ≤ 4 children
     * plus babies and 1 ≤ 2 babies, so the result is null. Babies do not count against
     * passengerCount.
     */
    public static String validatePassengerList(Context context, List<PlanePassengerData> passengerList,
                                               int passengerCount, long statTime) {
        if (PatchProxy.isSupport(new Object[]{context, passengerList, new Integer(passengerCount), new Long(statTime)}, null, changeQuickRedirect, true, "106063ad7c450a15684754fb9de47eba", 4611686018427387904L, new Class[]{Context.class, List.class, Integer.TYPE, Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, passengerList, new Integer(passengerCount), new Long(statTime)}, null, changeQuickRedirect, true, "106063ad7c450a15684754fb9de47eba", new Class[]{Context.class, List.class, Integer.TYPE, Long.TYPE}, String.class);
        }
        String result = null;
        // A null or empty list yields the at-least-one-passenger message; context is dereferenced
        // here, so it must not be null.
        if (passengerList == null || passengerList.size() == 0) {
            result = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderAtLeastOnePassengre",
                    context.getString(R.string.trip_flight_toast_no_passenger));
        } else {
            // Types are worked out at statTime, so the same passenger can count as a child for one
            // departure and as an adult for a later one.
            PassengerCount passengerTypeCount = countPassengersByType(passengerList, statTime);
            // Only types "0", "1" and "2" are counted by countPassengersByType, so passengers of
            // any other type are ignored by every rule in this method.
            if (passengerTypeCount.adultCount + passengerTypeCount.childCount + passengerTypeCount.babyCount > 9) {
                result = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderMaxPassenger",
                        context.getString(R.string.trip_flight_error_large_passenger));
            } else if (passengerTypeCount.adultCount + passengerTypeCount.childCount > passengerCount) {
                result = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderSeatDeficiency",
                        context.getString(R.string.trip_flight_error_no_seat));
            } else if (passengerTypeCount.childCount > 2 * passengerTypeCount.adultCount) {
                result = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderAdultTakeChildRule",
                        context.getString(R.string.trip_flight_toast_child_more));
            } else if (passengerTypeCount.childCount + passengerTypeCount.babyCount > 2 * passengerTypeCount.adultCount
                    || passengerTypeCount.babyCount > passengerTypeCount.adultCount) {
                result = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderAdultTakeBabyRule",
                        context.getString(R.string.trip_flight_toast_baby_more));
            }
        }
        return result;
    }

    /**
     * Applies the server-supplied VerifyRule regex lists to one passenger and returns the first
     * rule message that does not match, or null. For ID-card types, validateCardByRule checks the
     * card rules and then the age rules. For other types, it checks only the card rules, and the
     * age rules run below only if the card passed.
     */
    public static String validatePassengerData(PlanePassengerData passengerData, VerifyRule verifyRuleData,
                                               long statTime) {
        if (PatchProxy.isSupport(new Object[]{passengerData, verifyRuleData, new Long(statTime)}, null, changeQuickRedirect, true, "cb74d341e5549c1805994256da42304b", 4611686018427387904L, new Class[]{PlanePassengerData.class, VerifyRule.class, Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{passengerData, verifyRuleData, new Long(statTime)}, null, changeQuickRedirect, true, "cb74d341e5549c1805994256da42304b", new Class[]{PlanePassengerData.class, VerifyRule.class, Long.TYPE}, String.class);
        }
        // A missing passenger or a missing rule set counts as a pass, not as an error.
        if (passengerData == null || verifyRuleData == null) {
            return null;
        }

        // getAge(statTime) is passed through as is; validateCardByRule and validateAgeByRules skip
        // the age rules when the age is -1.
        String cardValidateMessage = validateCardByRule(passengerData.isIdCardType(), passengerData.getCardNum(),
                passengerData.getAge(statTime), verifyRuleData);

        // The !isIdCardType test prevents a second age check, because for ID cards the age rules
        // have already run inside validateCardByRule.
        if (TextUtils.isEmpty(cardValidateMessage) && !passengerData.isIdCardType()) {
            cardValidateMessage = validateAgeByRules(passengerData.getAge(statTime), verifyRuleData.ageRules);
        }
        return cardValidateMessage;
    }

    /**
     * 检验乘机人姓名信息
     *
     * @param context 上下文
     * @param name    乘机人姓名
     * @return 若姓名格式校验通过则返回空串，否则返回错误信息
     */
    public static String validatePassengerName(Context context, String name) {
        if (PatchProxy.isSupport(new Object[]{context, name}, null, changeQuickRedirect, true, "6b3daa8f1f1646c913ea03e65bd25fbd", 4611686018427387904L, new Class[]{Context.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, name}, null, changeQuickRedirect, true, "6b3daa8f1f1646c913ea03e65bd25fbd", new Class[]{Context.class, String.class}, String.class);
        }

        // 判断name是否为空字符串
        if (TextUtils.isEmpty(name)) {
            // Returns at once, because every later step needs a non-empty name.
            return FlightConfigStore.getHotConfigMessage("ftkSubmitOrderNameEmpty",
                    context.getResources().getString(R.string.trip_flight_error_empty_name));
        }

        // name 不为空
        StringBuilder error = new StringBuilder();

        // 过滤特殊字符情况
        String filterName = stripInvalidNameChars(name);
        // A change after filtering means characters were removed. The filter message is recorded
        // with a trailing "\n", and checking goes on with the filtered name, so the user can see
        // the filter notice followed by one more error.
        if (!name.equals(filterName)) {
            if (TextUtils.isEmpty(filterName)) { // 若过滤后的姓名为空时，直接返回提示过滤字符错误信息
                return error.append(FlightConfigStore.getHotConfigMessage("ftkSubmitOrderNameErrorCharFilter",
                        context.getResources().getString(R.string.trip_flight_error_filter))).toString();
            }
            error.append(FlightConfigStore.getHotConfigMessage("ftkSubmitOrderNameErrorCharFilter",
                    context.getResources().getString(R.string.trip_flight_error_filter))).append("\n");

        }

        // 姓名字符串宽度小于三
        if (getStringWidth(filterName) < 3) {
            return error.append(FlightConfigStore.getHotConfigMessage("ftkSubmitOrderNameShort",
                    context.getResources().getString(R.string.trip_flight_error_short_name))).toString();
        } else {
            // 首字符为“/”且去掉首尾后的部分不全为英文字母时报错
            String tempName = stripInvalidNameChars(filterName);
            if (!TextUtils.isEmpty(tempName)) {
                char firstEndChar = tempName.charAt(0);
                // substring(1, length - 1) drops both the first and the last character. For
                // example, "/ZHANG" has the inner part "ZHAN", which is all letters and passes
                // here, while "/Z1X" has the inner part "Z1" and is rejected.
                if (firstEndChar == '/' && !tempName.substring(1, tempName.length() - 1).matches("[a-zA-Z]+")) {
                    return error.append(FlightConfigStore.getHotConfigMessage("ftkSubmitOrderLineBegin",
                            context.getResources().getString(R.string.trip_flight_error_slash_end))).toString();
                }
            }

            // 校验姓名是否以“vip”或“vvip”开头（不区分大小写）
            boolean isVVIP;
            // The VIP prefix test can also be redirected. Otherwise it lowercases the name and
            // checks two prefixes: "vvip" needs its own test because it does not start with "vip".
            // So "VipLi" and "VVIPWANG" are both rejected.
            if (PatchProxy.isSupport(new Object[]{tempName}, null, changeQuickRedirect, true, "3476411361b4068094625694cd41af49", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
                isVVIP = ((Boolean) PatchProxy.accessDispatch(new Object[]{tempName}, null, changeQuickRedirect, true, "3476411361b4068094625694cd41af49", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
            } else {
                isVVIP = false;
                String nameLower = tempName.toLowerCase();
                if (nameLower.startsWith("vip") || nameLower.startsWith("vvip")) {
                    isVVIP = true;
                }
            }
            if (isVVIP) {
                return error.append(FlightConfigStore.getHotConfigMessage("ftkSubmitOrderNameBeginVip",
                        context.getResources().getString(R.string.trip_flight_error_vip_name))).toString();
            }

            // 姓名中存在多于一个“/”时的判断
            if (hasMultipleSlashes(tempName)) {
                return error.append(FlightConfigStore.getHotConfigMessage("ftkSubmitOrderNameContainLine",
                        context.getResources().getString(R.string.trip_flight_error_continue_slash))).toString();
            }

            // 姓名长度验证
            String lengthError = checkNameLength(context, tempName);
            if (!TextUtils.isEmpty(lengthError)) {
                return error.append(lengthError).toString();
            } else {
                // At this point error can hold only the filter message plus "\n". deleteCharAt
                // removes that newline, so a name that needed filtering still returns the filter
                // notice even when every other check passed.
                if (!TextUtils.isEmpty(error.toString())) {
                    return error.deleteCharAt(error.length() - 1).toString();
                }
                return ""; // 所有验证通过
            }
        }
    }

    /**
     * 验证乘机人姓或名
     *
     * @param context   上下文
     * @param givenName 待校验的姓或名
     * @param surname   另一部分姓名，用于校验拼接后的长度
     * @param isCHName  为 true 时按姓校验，否则按名校验（名会转为大写）
     * @return 若格式校验通过则返回空串，否则返回错误信息
     */
    public static String validateNamePart(Context context, String givenName, String surname, boolean isCHName) {
        // Checks one part of a name. When isCHName is true it uses the same filter as full names,
        // which also removes spaces. Otherwise it uppercases the part first and uses
        // normalizeName, which keeps spaces and collapses runs of them. Because the comparison is
        // made against the uppercased input, a change of case alone never triggers the filter
        // notice. Collapsing does trigger it: "LI  MING" becomes "LI MING" and adds the notice.
        if (PatchProxy.isSupport(new Object[]{context, givenName, surname, new Byte(isCHName ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "15f11f981e347c9d8fdb43c46e3de9b8", 4611686018427387904L, new Class[]{Context.class, String.class, String.class, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, givenName, surname, new Byte(isCHName ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "15f11f981e347c9d8fdb43c46e3de9b8", new Class[]{Context.class, String.class, String.class, Boolean.TYPE}, String.class);
        }
        // 判断姓或名是否为空
        if (TextUtils.isEmpty(givenName)) {
            return isCHName ? FlightConfigStore.getHotConfigMessage("ftkSubmitOrderLastNameEmpty",
                    context.getResources().getString(R.string.trip_flight_error_empty_surname))
                    : FlightConfigStore.getHotConfigMessage("ftkSubmitOrderFirstNameEmpty",
                    context.getResources().getString(R.string.trip_flight_error_empty_give_name));
        }
        // 姓或名不为空
        StringBuilder error = new StringBuilder();
        String filterName;
        if (isCHName) {
            filterName = stripInvalidNameChars(givenName);
        } else {
            givenName = givenName.toUpperCase();
            filterName = normalizeName(givenName);
        }
        // Same pattern as validatePassengerName: an empty filtered value returns only the filter
        // message, and otherwise the message is queued with a trailing newline.
        if (!givenName.equals(filterName)) {
            if (TextUtils.isEmpty(filterName)) { // 若过滤后的姓为空时，直接返回提示过滤字符错误信息
                return error.append(FlightConfigStore.getHotConfigMessage("ftkSubmitOrderNameErrorCharFilter",
                        context.getResources().getString(R.string.trip_flight_error_filter))).toString();
            }
            error.append(FlightConfigStore.getHotConfigMessage("ftkSubmitOrderNameErrorCharFilter",
                    context.getResources().getString(R.string.trip_flight_error_filter))).append("\n");

        }

        // 只能由1到25个英文字母或空格组成
        boolean isNotLetterName;
        // The whole filtered value must be 1 to 25 ASCII letters or spaces. Digits and Chinese
        // characters survive the filters but fail here; for example, "ZHANG3" is rejected.
        if (PatchProxy.isSupport(new Object[]{filterName}, null, changeQuickRedirect, true, "af7c219c1c49f024496e742d23fbfc8a", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            isNotLetterName = ((Boolean) PatchProxy.accessDispatch(new Object[]{filterName}, null, changeQuickRedirect, true, "af7c219c1c49f024496e742d23fbfc8a", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        } else {
            isNotLetterName = !Pattern.compile("[a-zA-Z ]{1,25}").matcher(filterName).matches();
        }
        if (isNotLetterName) {
            return error.append(FlightConfigStore.getHotConfigMessage("ftkSubmitOrderNameBoardingSame",
                    context.getResources().getString(R.string.trip_flight_error_not_letter_Chinese))).toString();
        }

        // 姓和名拼接后的长度判断
        if (!TextUtils.isEmpty(filterName) && !TextUtils.isEmpty(surname) && ((filterName.length() + surname.length()) > 25)) {
            return error.append(FlightConfigStore.getHotConfigMessage("ftkSubmitOrderPassportNameLengthError",
                    context.getResources().getString(R.string.trip_flight_error_passport_length))).toString();
        }

        // 保证返回信息的完整性(所有验证通过)
        if (!TextUtils.isEmpty(error.toString())) {
            // Removes the trailing "\n" so that only the queued filter notice is returned.
            return error.deleteCharAt(error.length() - 1).toString();
        }

        return "";
    }

    /**
     * 获取字符串宽度（码位大于255的字符为两个英文字符宽度）
     */
    public static int getStringWidth(String string) {
        // Walks the string by char index and adds 1 for code points 0–255 and 2 for anything
        // above; for example, "Li王" gives 1 + 1 + 2 = 4. For a surrogate pair, codePointAt returns
        // the full code point at the high half and the low surrogate value at the low half, so the
        // pair adds 4. A null argument throws.
        if (PatchProxy.isSupport(new Object[]{string}, null, changeQuickRedirect, true, "7173dd4c92b9c5cebcd90b1219d7af88", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{string}, null, changeQuickRedirect, true, "7173dd4c92b9c5cebcd90b1219d7af88", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        int length = 0;
        for (int i = 0; i < string.length(); i++) {
            int ascii = Character.codePointAt(string, i);
            if (ascii >= 0 && ascii <= 255) {
                length = length + 1;
            } else {
                length = length + 2;
            }
        }

        return length;
    }

    /**
     * Tests the Unicode block of a single char. Besides ideographs, the accepted blocks include
     * CJK punctuation, general punctuation and halfwidth/fullwidth forms, so a fullwidth 'Ａ' or a
     * Chinese comma counts as CJK here.
     */
    public static boolean isCjkChar(char c) {
        if (PatchProxy.isSupport(new Object[]{new Character(c)}, null, changeQuickRedirect, true, "b06a9aee51347b455357d5f634ac0c39", 4611686018427387904L, new Class[]{Character.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Character(c)}, null, changeQuickRedirect, true, "b06a9aee51347b455357d5f634ac0c39", new Class[]{Character.TYPE}, Boolean.TYPE)).booleanValue();
        }
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION);
    }

    /**
     * 过滤乘机人姓名中的特殊字符
     *
     * @param name 姓名
     * @return 过滤后的姓名
     */
    public static String stripInvalidNameChars(String name) throws PatternSyntaxException {
        // Keeps only ASCII letters, digits and characters from U+4E00 to U+9FCB, and removes
        // spaces. '/' is kept only when the first char is not CJK according to isCjkChar. For
        // example, "张三/" becomes "张三", and "ZHANG/SAN!" becomes "ZHANG/SAN". A null or empty name
        // is returned unchanged.
        if (PatchProxy.isSupport(new Object[]{name}, null, changeQuickRedirect, true, "7a419606c95bd8a4403e622ad938b032", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{name}, null, changeQuickRedirect, true, "7a419606c95bd8a4403e622ad938b032", new Class[]{String.class}, String.class);
        }

        // name 为空时原样返回
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        // 首字符为中文时不保留“/”
        if (isCjkChar(name.charAt(0))) {
            return name.replaceAll("[^a-zA-Z0-9\\u4E00-\\u9FCB]+", "");
        } else {
            return name.replaceAll("[^a-zA-Z0-9\\u4E00-\\u9FCB/]+", "");
        }
    }

    /**
     * 过滤英文姓名中的特殊字符
     *
     * @param name 姓名
     * @return 过滤后的姓名
     */
    public static String normalizeName(String name) throws PatternSyntaxException {
        // Like stripInvalidNameChars, but it always keeps '/' and whitespace, then uppercases and
        // collapses the spaces; for example, "li  ming!" becomes "LI MING".
        if (PatchProxy.isSupport(new Object[]{name}, null, changeQuickRedirect, true, "d0328e917b6b11f851974dce835d7c6f", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{name}, null, changeQuickRedirect, true, "d0328e917b6b11f851974dce835d7c6f", new Class[]{String.class}, String.class);
        }
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        // 清除特殊字符后转换为大写并合并空格
        String tempName = name.replaceAll("[^a-zA-Z0-9\\u4E00-\\u9FCB/\\s]+", "");
        return normalizeSpaces(tempName);
    }

    /**
     * 转换为大写并合并连续空格
     *
     * @param s 字符串
     * @return 返回处理后字符串
     */
    private static String normalizeSpaces(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, null, changeQuickRedirect, true, "c9aa960edb1eee63353bf1af25c48283", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{s}, null, changeQuickRedirect, true, "c9aa960edb1eee63353bf1af25c48283", new Class[]{String.class}, String.class);
        }

        // Null and empty input both become "", unlike the filters above, which return their input
        // unchanged.
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        // Any run of two or more whitespace characters, and any single tab, becomes one space.
        return s.toUpperCase().replaceAll("\\s{2,}|\t", " ");
    }

    /**
     * 判断姓名中是否含有多于一个“/”
     */
    private static boolean hasMultipleSlashes(String fn) {
        if (PatchProxy.isSupport(new Object[]{fn}, null, changeQuickRedirect, true, "a8b734bb083db12867f02da969c34249", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{fn}, null, changeQuickRedirect, true, "a8b734bb083db12867f02da969c34249", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // Stops scanning as soon as the count reaches 2; for "A/B/C" that happens at the second
        // slash.
        int count = 0;
        for (int i = 0; i < fn.length(); i++) {
            if (fn.charAt(i) == '/') {
                count++;
            }

            if (count > 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检测乘机人名字长度是否合法，其中一个汉字占两个字符长度
     */
    private static String checkNameLength(Context context, String name) {
        if (PatchProxy.isSupport(new Object[]{context, name}, null, changeQuickRedirect, true, "42f96539114d30c0f0c2d88475d1ea28", 4611686018427387904L, new Class[]{Context.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, name}, null, changeQuickRedirect, true, "42f96539114d30c0f0c2d88475d1ea28", new Class[]{Context.class, String.class}, String.class);
        }
        // Weights characters by isCjkChar rather than by code point as getStringWidth does: CJK
        // chars count 2 and all others 1, with a limit of 54. So 27 Chinese characters (54) pass,
        // 28 (56) fail, and 55 Latin letters fail. The message chosen depends on whether the name
        // is all Latin, all CJK or mixed.
        int cnCount = 0;
        int enCount = 0;
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (isCjkChar(c)) {
                cnCount = cnCount + 1;
            } else {
                enCount = enCount + 1;
            }
        }

        if (enCount + 2 * cnCount > 54) {
            // 全是英文
            if (cnCount == 0) {
                return FlightConfigStore.getHotConfigMessage("ftkSubmitOrderNameCharLong",
                        context.getString(R.string.trip_flight_error_english_over_length));
            }

            // 全是中文
            if (enCount == 0) {
                return FlightConfigStore.getHotConfigMessage("ftkSubmitOrderNameLong",
                        context.getString(R.string.trip_flight_error_chinese_over_length));
            }

            // 中英文相混合
            return FlightConfigStore.getHotConfigMessage("ftkSubmitOrderCnNameCharLong",
                    context.getString(R.string.trip_flight_error_name_over_length));
        }

        return null;
    }

    /**
     * 校验乘机人证件号码
     *
     * @param context       上下文
     * @param passengerData 乘机人数据
     * @return 若校验通过则返回空，否则返回错误信息提示
     */
    public static String validateCardNum(Context context, PlanePassengerData passengerData) {
        // passengerData must not be null. ID cards are checked in this order: no CJK characters,
        // only [0-9Xx], length 18, no X in the first 17 characters, and a matching check
        // character. Other certificates must consist of non-CJK letters or digits and stay within
        // their length limit. Returns null on a pass.
        if (PatchProxy.isSupport(new Object[]{context, passengerData}, null, changeQuickRedirect, true, "207c2381138386953770d1132a59d4f2", 4611686018427387904L, new Class[]{Context.class, PlanePassengerData.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, passengerData}, null, changeQuickRedirect, true, "207c2381138386953770d1132a59d4f2", new Class[]{Context.class, PlanePassengerData.class}, String.class);
        }

        String cardNum = passengerData.getCardNum();

        // 检验证件号码为空的情况
        if (TextUtils.isEmpty(cardNum)) {
            return FlightConfigStore.getHotConfigMessage("ftkSubmitOrderCertificate",
                    context.getResources().getString(R.string.trip_flight_error_empty_card_num));
        }

        // 身份证证件校验
        if (passengerData.isIdCardType()) {
            // 身份信息中包含中文
            if (containsCjkChar(cardNum)) {
                return FlightConfigStore.getHotConfigMessage("ftkSubmitOrderCertificateContainOther",
                        context.getResources().getString(R.string.trip_flight_error_id_card_fetal_chinese));
            }

            // 身份证只能由数字和X(x)组成
            if (containsNonIdChars(cardNum)) {
                return FlightConfigStore.getHotConfigMessage("ftkSubmitOrderCertificateContainOther",
                        context.getResources().getString(R.string.trip_flight_error_id_card_fetal_chinese));
            }

            // 大陆居民身份证长度只能为18
            if (cardNum.length() != 18) {
                return FlightConfigStore.getHotConfigMessage("ftkSubmitOrderIdentifyLengthError",
                        context.getResources().getString(R.string.trip_flight_error_id_length));
            }

            // 若身份证前17位中含有X，报格式不正确
            if (cardNum.toUpperCase().substring(0, cardNum.length() - 1).contains("X")) {
                return FlightConfigStore.getHotConfigMessage("ftkSubmitOrderIdentifyFormatError",
                        context.getResources().getString(R.string.trip_flight_error_id_formalerr));
            }

            // 大陆居民身份证最后一位即为验证码
            String validateCode = cardNum.substring(cardNum.length() - 1);
            // 除去验证码后的身份证主体部分
            String idCardBody = cardNum.substring(0, cardNum.length() - 1);

            // 将身份证主体部分去计算，得到的应该是等于验证码的结果
            if (!validateCode.equalsIgnoreCase(computeIdCheckCode(idCardBody))) {
                return FlightConfigStore.getHotConfigMessage("ftkSubmitOrderIdentifyFormatError",
                        context.getResources().getString(R.string.trip_flight_error_id_formalerr));
            }
        } else {
            // 证件号只能由数字或字母组成，且不能含有中文
            boolean isDigitOrLetter = false;
            int i;
            if (PatchProxy.isSupport(new Object[]{cardNum}, null, changeQuickRedirect, true, "ebb1f5776600377eaa681796ab33f7ae", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
                isDigitOrLetter = ((Boolean) PatchProxy.accessDispatch(new Object[]{cardNum}, null, changeQuickRedirect, true, "ebb1f5776600377eaa681796ab33f7ae", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
            } else {
                for (i = 0; i < cardNum.length(); i++) {
                    if ((Character.isDigit(cardNum.charAt(i))
                            || Character.isLetter(cardNum.charAt(i)))
                            && !isCjkChar(cardNum.charAt(i))) {
                        continue;
                    } else {
                        isDigitOrLetter = true;
                        break;
                    }
                }
            }

            if (isDigitOrLetter) {
                return FlightConfigStore.getHotConfigMessage("ftkSubmitOrderCertificateContainOther",
                        context.getResources().getString(R.string.trip_flight_error_fetal_letter));
            }

            // 除身份证、护照外的证件号码最大长度为30
            if (!isValidLengthWithType(cardNum, passengerData)) {
                return FlightConfigStore.getHotConfigMessage("ftkSubmitOrderCertificateLengthError",
                        context.getResources().getString(R.string.trip_flight_error_length));
            }
        }

        return null;
    }

    /**
     * 通过服务端返回的校验规则对证件信息进行校验
     *
     * @param isIdCardType 是否为身份证
     * @param certId       证件号
     * @param age          年龄
     * @param verifyRule   校验规则
     * @return 校验提示信息
     */
    public static String validateCardByRule(boolean isIdCardType, String certId, int age, VerifyRule verifyRule) {
        // verifyRule must not be null, because its lists are read directly. For ID cards, the age
        // rules run only after the ID rules pass and only when age is not -1; the age is matched
        // as a decimal string, so an age of 5 is tested as "5".
        if (PatchProxy.isSupport(new Object[]{new Byte(isIdCardType ? (byte) 1 : (byte) 0), certId, new Integer(age), verifyRule}, null, changeQuickRedirect, true, "f556e4fd24d4bd708e9c2da3d9c0ef33", 4611686018427387904L, new Class[]{Boolean.TYPE, String.class, Integer.TYPE, VerifyRule.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Byte(isIdCardType ? (byte) 1 : (byte) 0), certId, new Integer(age), verifyRule}, null, changeQuickRedirect, true, "f556e4fd24d4bd708e9c2da3d9c0ef33", new Class[]{Boolean.TYPE, String.class, Integer.TYPE, VerifyRule.class}, String.class);
        }

        String tip = null;
        if (isIdCardType) {
            tip = validateByRegRules(verifyRule.idCardNoRules, certId);

            if (TextUtils.isEmpty(tip)) {
                if (age != -1) {
                    tip = validateByRegRules(verifyRule.ageRules, String.valueOf(age));
                }
            }
        } else {
            tip = validateByRegRules(verifyRule.cardNoRules, certId);
        }

        return tip;
    }

    /**
     * Returns the message of the first rule whose regex does not fully match value, or null. Rules
     * that are null or have an empty regex are skipped, and an empty value skips them all, so
     * empty input passes. An exception while matching, such as a malformed regex, is reported
     * through CatReportUtil, and that rule is treated as passed.
     */
    public static String validateByRegRules(List<CheckResult.RegInfo> regInfos, String value) {
        if (PatchProxy.isSupport(new Object[]{regInfos, value}, null, changeQuickRedirect, true, "53e1abef37add777320ce2a14e06365b", 4611686018427387904L, new Class[]{List.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{regInfos, value}, null, changeQuickRedirect, true, "53e1abef37add777320ce2a14e06365b", new Class[]{List.class, String.class}, String.class);
        }
        if (!CollectionUtils2.isEmpty(regInfos)) {
            for (CheckResult.RegInfo regInfo : regInfos) {
                if (regInfo != null && !TextUtils.isEmpty(regInfo.getReg()) && !TextUtils.isEmpty(value)) {
                    try {
                        if (!value.matches(regInfo.getReg())) {
                            return regInfo.getMsg();
                        }
                    } catch (Exception e) {
                        CatReportUtil.report(PassengerValidator.class, "alert", new ExceptionLog("COMMON_CRASH", "verifyRules_TryCatch", regInfo.toString()));
                    }
                }
            }
        }

        return null;
    }

    public static String getRegMessage(List<CheckResult.RegInfo> regInfos, String reg) {
        if (PatchProxy.isSupport(new Object[]{regInfos, reg}, null, changeQuickRedirect, true, "4ed34d81584c0c067f06f6aac6f19e78", 4611686018427387904L, new Class[]{List.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{regInfos, reg}, null, changeQuickRedirect, true, "4ed34d81584c0c067f06f6aac6f19e78", new Class[]{List.class, String.class}, String.class);
        }
        // Returns "" rather than null when there is nothing to look up, or when no rule has
        // exactly this regex string.
        if (reg == null || CollectionUtils2.isEmpty(regInfos)) {
            return "";
        }
        for (CheckResult.RegInfo regInfo : regInfos) {
            if (regInfo != null && reg.equals(regInfo.getReg())) {
                return regInfo.getMsg();
            }
        }
        return "";
    }

    /**
     * 校验证件号中是否有汉字
     */
    public static boolean containsCjkChar(String cardNum) {
        if (PatchProxy.isSupport(new Object[]{cardNum}, null, changeQuickRedirect, true, "26ea04df79013c76667bc0e2cf2852aa", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{cardNum}, null, changeQuickRedirect, true, "26ea04df79013c76667bc0e2cf2852aa", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // Applies isCjkChar to each char, so fullwidth digits and letters also count as Chinese
        // here.
        for (int i = 0; i < cardNum.length(); i++) {
            if (isCjkChar(cardNum.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断证件号中是否含有[0-9Xx]以外的字符，小写x按大写X处理
     */
    public static boolean containsNonIdChars(String tempNum) {
        if (PatchProxy.isSupport(new Object[]{tempNum}, null, changeQuickRedirect, true, "f4e3e9d7e74381430a3a004c3f88773b", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{tempNum}, null, changeQuickRedirect, true, "f4e3e9d7e74381430a3a004c3f88773b", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // Uppercasing lets a lowercase 'x' pass. Character.isDigit also accepts digits from other
        // scripts; fullwidth digits are caught earlier by containsCjkChar in both callers.
        String tempIdNum = tempNum.toUpperCase();
        for (int i = 0; i < tempIdNum.length(); i++) {
            if (!Character.isDigit(tempIdNum.charAt(i)) && tempIdNum.charAt(i) != 'X') {
                return true;
            }
        }
        return false;
    }

    /**
     * 检验乘机人证件号码是否符合长度
     */
    private static boolean isValidLengthWithType(String cardNum, PlanePassengerData passengerData) {
        if (PatchProxy.isSupport(new Object[]{cardNum, passengerData}, null, changeQuickRedirect, true, "83f066f435c8fd428467345d12bc30ab", 4611686018427387904L, new Class[]{String.class, PlanePassengerData.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{cardNum, passengerData}, null, changeQuickRedirect, true, "83f066f435c8fd428467345d12bc30ab", new Class[]{String.class, PlanePassengerData.class}, Boolean.TYPE)).booleanValue();
        }
        return passengerData.isIdCardType()
                || passengerData.isPassportType()
                || cardNum.length() <= 30;
    }

    /**
     * 验证乘机人是否可以根据规则乘机(注意:此规则包含乘机人最大乘机人数，最大年龄，最小年龄、身份证不能通过等)。
     *
     * @param context            上下文
     * @param planePassengerData 乘机人数据
     * @param rule               乘机规则
     * @param startTime          起飞时间
     * @param maxAmount          乘机人数
     * @return 若规则等校验通过则返回空， 否则返回错误提示信息
     */
    public static String validatePassengerRule(Context context, PlanePassengerData planePassengerData,
                                               OtaInfo.Rule rule, long startTime, int maxAmount) {
        // A null rule means no restriction. The checks run in this order: passenger number,
        // ID-card-only rule (card type "0"), then the age bounds when age limits are on. When the
        // age is below getMinAge, the message depends on the age band. For example, with a minimum
        // age of 18, age 1 gives the baby message, age 10 the child message, and age 15 the
        // minimum-age-18 message.
        if (PatchProxy.isSupport(new Object[]{context, planePassengerData, rule, new Long(startTime), new Integer(maxAmount)}, null, changeQuickRedirect, true, "7e27a103990855cb32f8e49990f8daea", 4611686018427387904L, new Class[]{Context.class, PlanePassengerData.class, OtaInfo.Rule.class, Long.TYPE, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, planePassengerData, rule, new Long(startTime), new Integer(maxAmount)}, null, changeQuickRedirect, true, "7e27a103990855cb32f8e49990f8daea", new Class[]{Context.class, PlanePassengerData.class, OtaInfo.Rule.class, Long.TYPE, Integer.TYPE}, String.class);
        }

        if (rule == null) {
            return null;
        }

        // 最大乘机人数校验
        if (maxAmount > rule.getMaxPassengerNumber()) {
            return context.getString(R.string.trip_flight_error_over_max_passenger,
                    rule.getMaxPassengerNumber(), rule.getMaxPassengerNumber());
        }

        // 只能使用身份证
        if (rule.isCardLimit() && !"0".equals(planePassengerData.getCardtype())) {
            return context.getString(R.string.trip_flight_error_card_id_only);
        }

        if (rule.isAgeLimit()) {
            int age = planePassengerData.getAge(startTime);

            // 年龄小于最小年龄
            if (age < rule.getMinAge()) {
                if (age < 2) {
                    return context.getString(R.string.trip_flight_error_not_support_baby);
                } else if (age < 12) {
                    return context.getString(R.string.trip_flight_error_not_support_child);
                } else {
                    return context.getString(R.string.trip_flight_error_over_min_age, rule.getMinAge());
                }
            }

            // 年龄大于最大年龄
            if (age > rule.getMaxAge()) {
                return context.getString(R.string.trip_flight_error_over_max_age, rule.getMaxAge());
            }
        }
        return null;
    }

    /**
     * 判断出生日期是否符合购票规则
     *
     * @param context 上下文
     * @return 若符合购票规则则返回空，否则返回错误信息提示
     */
    @Nullable
    public static String validateBirthdayAndType(Context context, PlanePassengerData planePassengerData, long statTime) {
        // Only non-ID certificates are checked here: an empty birthday fails first, then a
        // passenger whose getType(statTime) is "4" is rejected. ID-card passengers always pass.
        // planePassengerData must not be null.
        if (PatchProxy.isSupport(new Object[]{context, planePassengerData, new Long(statTime)}, null, changeQuickRedirect, true, "6ed5d6107ee8143f186fe1db72b42a5e", 4611686018427387904L, new Class[]{Context.class, PlanePassengerData.class, Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, planePassengerData, new Long(statTime)}, null, changeQuickRedirect, true, "6ed5d6107ee8143f186fe1db72b42a5e", new Class[]{Context.class, PlanePassengerData.class, Long.TYPE}, String.class);
        }
        if (!planePassengerData.isIdCardType()) {
            // 判断乘机人生日信息是否为空
            if (TextUtils.isEmpty(planePassengerData.getBirthday())) {
                return FlightConfigStore.getHotConfigMessage("ftkSubmitOrderBirthdayEmpty",
                        context.getResources().getString(R.string.trip_flight_error_empty_birth));
            }

            // 新生儿验证
            if ("4".equals(planePassengerData.getType(statTime))) {
                return FlightConfigStore.getHotConfigMessage("ftkSubmitOrderNotSupport14DayBaby",
                        context.getResources().getString(R.string.trip_flight_error_newborn_not_sold));
            }
        }
        return null;
    }

    /**
     * 通过服务端返回的校验年龄提示信息
     *
     * @param age     年龄
     * @param ageReg  校验规则
     * @return 校验提示信息
     */
    public static String validateAgeByRules(int age, List<CheckResult.RegInfo> ageReg) {
        if (PatchProxy.isSupport(new Object[]{new Integer(age), ageReg}, null, changeQuickRedirect, true, "0f4bd8fa878d33c08295e3e8c2329346", 4611686018427387904L, new Class[]{Integer.TYPE, List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(age), ageReg}, null, changeQuickRedirect, true, "0f4bd8fa878d33c08295e3e8c2329346", new Class[]{Integer.TYPE, List.class}, String.class);
        }

        String tip = null;
        // An age of -1 skips the rules and returns null, the same convention validateCardByRule
        // uses.
        if (age != -1) {
            tip = validateByRegRules(ageReg, String.valueOf(age));
        }
        return tip;
    }

    // 校验联系人信息

    /**
     * 校验联系人姓名输入的有效性
     *
     * @param context 上下文
     * @return 若姓名格式校验通过则返回空串，否则返回错误信息
     */
    public static String validateContactName(Context context, ContactInfo contactInfo) {
        // A shorter form of validatePassengerName that applies only the filter and the width-of-3
        // checks. contactInfo must not be null. Returns "" when both pass, the filter notice alone
        // when only filtering happened, and otherwise the queued notice plus the short-name
        // message.
        if (PatchProxy.isSupport(new Object[]{context, contactInfo}, null, changeQuickRedirect, true, "efdd77e00f29c3f20df71bc4ca98dcad", 4611686018427387904L, new Class[]{Context.class, ContactInfo.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, contactInfo}, null, changeQuickRedirect, true, "efdd77e00f29c3f20df71bc4ca98dcad", new Class[]{Context.class, ContactInfo.class}, String.class);
        }
        String result = null;

        // 判断name是否为空字符串
        if (TextUtils.isEmpty(contactInfo.getName())) {
            return context.getString(R.string.trip_flight_toast_input_contact_name);
        } else {
            // name 不为空
            StringBuilder error = new StringBuilder();
            String before = contactInfo.getName();
            String after = stripInvalidNameChars(contactInfo.getName());

            if (!TextUtils.equals(before, after)) {
                if (TextUtils.isEmpty(after)) { // 若过滤后的姓名为空时，直接返回提示过滤字符错误信息
                    return error.append(FlightConfigStore.getHotConfigMessage("ftkSubmitOrderNameErrorCharFilter",
                            context.getResources().getString(R.string.trip_flight_error_filter))).toString();
                }
                error.append(FlightConfigStore.getHotConfigMessage("ftkSubmitOrderNameErrorCharFilter",
                        context.getResources().getString(R.string.trip_flight_error_filter))).append("\n");
            }

            // 姓名字符串宽度小于三
            if (getStringWidth(after) < 3) {
                result = error.append(context.getString(R.string.trip_flight_toast_input_contact_name_short)).toString();
            } else {
                if (!TextUtils.isEmpty(error.toString())) {
                    result = error.deleteCharAt(error.length() - 1).toString();
                } else {
                    result = ""; // 所有验证通过
                }
            }
        }
        return result;
    }

    /**
     * 校验手机号
     *
     * @param context  上下文
     * @param mobile   手机号
     * @param isUseful 为 true 时使用乘机人手机号为空的提示
     * @return 返回 校验提示信息
     */
    public static String validateMobile(Context context, String mobile, boolean isUseful) {
        if (PatchProxy.isSupport(new Object[]{context, mobile, new Byte(isUseful ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "5119d8afcacd853d5870a38bef9f76b7", 4611686018427387904L, new Class[]{Context.class, String.class, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, mobile, new Byte(isUseful ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "5119d8afcacd853d5870a38bef9f76b7", new Class[]{Context.class, String.class, Boolean.TYPE}, String.class);
        }

        if (TextUtils.isEmpty(mobile)) {
            return isUseful ? context.getString(R.string.trip_flight_passenger_mobile_not_null) :
                    context.getString(R.string.trip_flight_dh_mobile_not_null);
        }

        // Spaces are removed before any check, so "138 0013 8000" becomes "13800138000": 11
        // characters, all digits, starting with 1, so the result is null. The length is checked
        // before the content, so "abc" gets the length message.
        String tempData = mobile.replaceAll(" ", "");
        // 是否至少11位
        if (tempData.length() < 11) {
            return context.getString(R.string.trip_flight_dh_mobile_length_invalid);
        }
        // 是否全数字
        if (!TextUtils.isDigitsOnly(tempData)) {
            return context.getString(R.string.trip_flight_dh_mobile_invalid);
        }
        // 是否以1开头
        if (!tempData.startsWith("1")) {
            return context.getString(R.string.trip_flight_dh_mobile_invalid);
        }
        return null;
    }

    /**
     * 校验身份证号（先校验字符，再校验长度）
     *
     * @param context  上下文
     * @param idNumber 证件号码
     * @return 若校验通过则返回空，否则返回错误信息提示
     */
    public static String validateIdCard(Context context, String idNumber) {
        // Repeats the empty, CJK, character-set and length-18 steps of the ID branch of
        // validateCardNum, but has no X-position or check-character step. Returns null on a pass.
        if (PatchProxy.isSupport(new Object[]{context, idNumber}, null, changeQuickRedirect, true, "43f1bd432c37bd7de01985e303d53382", 4611686018427387904L, new Class[]{Context.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, idNumber}, null, changeQuickRedirect, true, "43f1bd432c37bd7de01985e303d53382", new Class[]{Context.class, String.class}, String.class);
        }

        String result = null;

        if (TextUtils.isEmpty(idNumber)) {
            return context.getString(R.string.trip_flight_dh_cert_not_null);
        } else if (containsCjkChar(idNumber)) {
            // 证件号中是否有汉字
            return FlightConfigStore.getHotConfigMessage("ftkSubmitOrderCertificateContainOther",
                    context.getResources().getString(R.string.trip_flight_error_id_card_fetal_chinese));
        } else if (containsNonIdChars(idNumber)) {
            // 身份证必须是[0-9Xx]组合
            return FlightConfigStore.getHotConfigMessage("ftkSubmitOrderCertificateContainOther",
                    context.getResources().getString(R.string.trip_flight_error_id_card_fetal_chinese));
        } else {
            // 证件长度无效
            if (idNumber.length() != 18) {
                result = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderIdentifyLengthError",
                        context.getResources().getString(R.string.trip_flight_error_id_length));
            }
        }

        return result;
    }

    /**
     * 判断身份证号是否是男性
     *
     * @return true 是男性证件，false 为女性
     */
    public static boolean isMaleIdCard(String cardNo) {
        if (PatchProxy.isSupport(new Object[]{cardNo}, null, changeQuickRedirect, true, "2bd0690a3e32ee9cbdfb4d1bbfbe1382", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{cardNo}, null, changeQuickRedirect, true, "2bd0690a3e32ee9cbdfb4d1bbfbe1382", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }

        // 对输入的证件号码的第17位取模运算
        int i;
        try {
            // Reads the 17th character (index 16); an odd digit gives true. For example, a '3' at
            // index 16 gives true and a '4' gives false. A string that is too short or a non-digit
            // such as 'X' there makes the parse throw, and the catch returns true.
            i = Integer.parseInt(cardNo.substring(16, 17)) % 2;
        } catch (Exception e) {
            return true; // 解析异常，默认按男性处理
        }
        return i != 0;
    }

    /**
     * 判断字符串中是否不含小写字母
     *
     * @return true:不含小写字母 false:含有小写字母
     */
    public static boolean isLowerCaseName(String surname) {
        if (PatchProxy.isSupport(new Object[]{surname}, null, changeQuickRedirect, true, "920f527ce17491d8d6ae7d8db083d987", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{surname}, null, changeQuickRedirect, true, "920f527ce17491d8d6ae7d8db083d987", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // Counts the characters that are not lowercase and returns true only when that count
        // equals the length. So "ZHANG" gives true, "Zhang" gives false, and "" gives true because
        // 0 == 0. A null argument throws.
        int i = 0;
        int count = 0;
        for (i = 0; i < surname.length(); i++) {
            if (!Character.isLowerCase(surname.charAt(i))) {
                count = count + 1;
            }
        }

        return count == surname.length();
    }

    public static String validateCardExpiry(Context context, long beginTime, long endTime, String cardExpiry) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(beginTime), new Long(endTime), cardExpiry}, null, changeQuickRedirect, true, "f7e4e87b02faa5eb89a491a1a96b3493", 4611686018427387904L, new Class[]{Context.class, Long.TYPE, Long.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, new Long(beginTime), new Long(endTime), cardExpiry}, null, changeQuickRedirect, true, "f7e4e87b02faa5eb89a491a1a96b3493", new Class[]{Context.class, Long.TYPE, Long.TYPE, String.class}, String.class);
        }
        // Parses cardExpiry with TimeUtils, moves it back six months, and rejects the card when
        // that point is at or before endTime or beginTime. A zero time skips its own comparison.
        // So a card expiring exactly six months after endTime fails, because the comparison is <=,
        // while one expiring a day later passes.
        String prompt = null;
        if (TextUtils.isEmpty(cardExpiry)) {
            return context.getString(R.string.trip_flight_card_validity_empty_error);
        } else {
            // 6个月过滤规则
            Calendar cardExpiryCalendar = TimeUtils.getCalendar(TimeUtils.parseDate(cardExpiry).getTime());
            cardExpiryCalendar.add(Calendar.MONTH, -6);
            long cardExpiryMillis = cardExpiryCalendar.getTimeInMillis();
            if (endTime != 0 && cardExpiryMillis <= endTime) {
                return context.getString(R.string.trip_flight_card_validity_date_error);
            }
            if (beginTime != 0 && cardExpiryMillis <= beginTime) {
                return context.getString(R.string.trip_flight_card_validity_date_error);
            }
        }
        return prompt;
    }

    public static String validateEmail(Context context, String email) {
        if (PatchProxy.isSupport(new Object[]{context, email}, null, changeQuickRedirect, true, "a82735c8eae324d6d6b5628285d49a96", 4611686018427387904L, new Class[]{Context.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, email}, null, changeQuickRedirect, true, "a82735c8eae324d6d6b5628285d49a96", new Class[]{Context.class, String.class}, String.class);
        }
        String regexEmail = "^\\w+((-\\w+)|(\\.\\w+))*@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$";
        String prompt = null;
        if (TextUtils.isEmpty(email)) {
            prompt = context.getString(R.string.trip_flight_error_contact_email_empty);
        } else if (!Pattern.compile(regexEmail).matcher(email).matches()) {
            prompt = context.getString(R.string.trip_flight_error_email_not_valid);
        }
        return prompt;
    }

    /**
     * 根据乘机人的证件类型，判断用户信息是否完善
     *
     * @return 用户信息完善结果
     */
    public static boolean isPassengerInfoComplete(PlanePassengerData userInfo) {
        if (PatchProxy.isSupport(new Object[]{userInfo}, null, changeQuickRedirect, true, "e53d48b938c0936a063eb7f9a41f6266", 4611686018427387904L, new Class[]{PlanePassengerData.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{userInfo}, null, changeQuickRedirect, true, "e53d48b938c0936a063eb7f9a41f6266", new Class[]{PlanePassengerData.class}, Boolean.TYPE)).booleanValue();
        }
        // Null means incomplete. Card type "1" needs surname, given name, birthday and card
        // number; every other type needs only the full name and the card number.
        if (userInfo == null) {
            return false;
        }
        // 证件类型为“1”时需要姓、名、生日和证件号
        if (TextUtils.equals(userInfo.getCardtype(), "1")) {
            return !(TextUtils.isEmpty(userInfo.getSurname())
                    || TextUtils.isEmpty(userInfo.getGivenname())
                    || TextUtils.isEmpty(userInfo.getBirthday())
                    || TextUtils.isEmpty(userInfo.getCardNum()));
        }
        // 其他证件类型需要姓名和证件号
        else {
            return !(TextUtils.isEmpty(userInfo.getName())
                    || TextUtils.isEmpty(userInfo.getCardNum()));
        }
    }

    /**
     * 验证报销单位名称
     */
    public static String validateCompanyName(Context context, String company) {
        if (PatchProxy.isSupport(new Object[]{context, company}, null, changeQuickRedirect, true, "95ad0508b8a32fc4090c850e9f4ef40c", 4611686018427387904L, new Class[]{Context.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, company}, null, changeQuickRedirect, true, "95ad0508b8a32fc4090c850e9f4ef40c", new Class[]{Context.class, String.class}, String.class);
        }
        String result = null;

        // Checks empty first, then a minimum length of 2, then requires every char to be in
        // U+4E00–U+9FA5 or a letter; digits, spaces and brackets all fail.
        if (TextUtils.isEmpty(company)) {
            result = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderCompanyEmpty",
                    context.getString(R.string.trip_flight_reimburse_company_empty_error));
        } else if (company.length() < 2) {
            result = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderCompanyShort",
                    context.getString(R.string.trip_flight_reimburse_company_error1));
        } else {
            char[] namereal = company.toCharArray();
            for (char name : namereal) {
                if (!String.valueOf(name).matches("[\u4e00-\u9fa5]") && !Character.isLetter(name)) {
                    return FlightConfigStore.getHotConfigMessage("ftkSubmitOrderCompanyOnlyCnEn",
                            context.getString(R.string.trip_flight_reimburse_company_error2));
                }
            }
        }
        return result;
    }

    /**
     * 验证纳税人识别号
     */
    public static String validateTaxNumber(Context context, String taxNumber) {
        if (PatchProxy.isSupport(new Object[]{context, taxNumber}, null, changeQuickRedirect, true, "c76ad5ec04c0480f536fc9c55208457a", 4611686018427387904L, new Class[]{Context.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, taxNumber}, null, changeQuickRedirect, true, "c76ad5ec04c0480f536fc9c55208457a", new Class[]{Context.class, String.class}, String.class);
        }

        // Only emptiness and a maximum of 25 characters are checked; the content of the number is
        // not inspected.
        if (TextUtils.isEmpty(taxNumber)) {
            return FlightConfigStore.getHotConfigMessage("ftkSubmitOrderTaxNumberEmpty",
                    context.getString(R.string.trip_flight_tax_number_empty_error));
        } else if (taxNumber.length() > 25) {
            return FlightConfigStore.getHotConfigMessage("ftkSubmitOrderTaxNumberLong",
                    context.getString(R.string.trip_flight_tax_number_error2));
        }
        return null;
    }

    /***
     * 计算身份证号的校验位
     *
     * @param idCardBody 即18位身份证号去除验证位剩下的17位
     */
    private static String computeIdCheckCode(String idCardBody) {
        // Multiplies each of the 17 body characters by idWeights[i], sums the products, and
        // indexes idCheckChars with the sum modulo 11. For example, seventeen '1's sum to 100, 100
        // % 11 = 1, and idCheckChars[1] is '0'; seventeen '0's sum to 0, which maps to '1'. Each
        // character is parsed through NumberUtils.parseInt with 0 as the fallback argument. A body
        // longer than 17 characters would index past idWeights, so callers pass exactly 17.
        if (PatchProxy.isSupport(new Object[]{idCardBody}, null, changeQuickRedirect, true, "4b5c7ec201c8000898b76741104d315c", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{idCardBody}, null, changeQuickRedirect, true, "4b5c7ec201c8000898b76741104d315c", new Class[]{String.class}, String.class);
        }

        int weightTotal = 0;
        for (int i = 0; i < idCardBody.length(); i++) {
            weightTotal += NumberUtils.parseInt(String.valueOf(idCardBody.charAt(i)), 0) * idWeights[i];
        }

        // 取模结果可能为0到10，用数组将其映射到对应的校验字符（含X）
        int mod = weightTotal % 11;
        return String.valueOf(idCheckChars[mod]);
    }

    /**
     * 统计成人数、儿童数、婴儿数
     *
     * @param passengers 乘机人列表
     * @param statTime   乘机人的起飞时间，用于计算年龄
     * @return 成人数、儿童数、婴儿数
     */
    public static PassengerCount countPassengersByType(List<PlanePassengerData> passengers, long statTime) {
        if (PatchProxy.isSupport(new Object[]{passengers, new Long(statTime)}, null, changeQuickRedirect, true, "8a83a356683e4fb66f193c410348e42f", 4611686018427387904L, new Class[]{List.class, Long.TYPE}, PassengerCount.class)) {
            return (PassengerCount) PatchProxy.accessDispatch(new Object[]{passengers, new Long(statTime)}, null, changeQuickRedirect, true, "8a83a356683e4fb66f193c410348e42f", new Class[]{List.class, Long.TYPE}, PassengerCount.class);
        }
        // A null or empty list yields all-zero counts. Types "0", "1" and "2" increment the adult,
        // child and baby counts; any other value, such as "4", is left out of all three. A null
        // element in the list would throw.
        PassengerCount counter = new PassengerCount();
        counter.adultCount = 0;
        counter.childCount = 0;
        counter.babyCount = 0;
        if (!CollectionUtils2.isEmpty(passengers)) {
            for (PlanePassengerData data : passengers) {
                String type = data.getType(statTime);
                if ("0".equals(type)) {
                    counter.adultCount++;
                } else if ("1".equals(type)) {
                    counter.childCount++;
                } else if ("2".equals(type)) {
                    counter.babyCount++;
                }
            }
        }
        return counter;
    }

    /**
     * 从乘机人列表2中删除与列表1重复的乘机人信息
     *
     * @param passengers1 乘机人列表1
     * @param passengers2 乘机人列表2
     */
    public static void removeDuplicatePassengers(List<PlanePassengerData> passengers1, List<PlanePassengerData> passengers2) {
        // For each entry in passengers1, removes the first entry of passengers2 for which
        // isDuplicate is true, so passengers2 must be mutable and is changed in place. Two
        // duplicate entries in passengers1 therefore remove up to two matching entries from
        // passengers2.
        if (PatchProxy.isSupport(new Object[]{passengers1, passengers2}, null, changeQuickRedirect, true, "c8edb0f412a384a0e8afeb1dcc3eebff", 4611686018427387904L, new Class[]{List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{passengers1, passengers2}, null, changeQuickRedirect, true, "c8edb0f412a384a0e8afeb1dcc3eebff", new Class[]{List.class, List.class}, Void.TYPE);
            return;
        }
        if (!CollectionUtils2.isEmpty(passengers1)) {
            if (!CollectionUtils2.isEmpty(passengers2)) {
                for (PlanePassengerData data1 : passengers1) {
                    for (Iterator<PlanePassengerData> iterator2 = passengers2.iterator(); iterator2.hasNext(); ) {
                        PlanePassengerData data2 = iterator2.next();
                        if (data2.isDuplicate(data1)){
                            iterator2.remove();
                            // break keeps each entry of passengers1 from removing more than one
                            // entry of passengers2.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 判断乘机人列表中是否有该乘机人，默认只删除一个
     *
     * @param passengerData 指定的乘机人
     * @param passengerList 乘机人列表
     */
    public static boolean removeFirstDuplicate(PlanePassengerData passengerData, List<PlanePassengerData> passengerList) {
        if (PatchProxy.isSupport(new Object[]{passengerData, passengerList}, null, changeQuickRedirect, true, "3e8314d975a872b8c196127ebd7c64ac", 4611686018427387904L, new Class[]{PlanePassengerData.class, List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{passengerData, passengerList}, null, changeQuickRedirect, true, "3e8314d975a872b8c196127ebd7c64ac", new Class[]{PlanePassengerData.class, List.class}, Boolean.TYPE)).booleanValue();
        }
        // Removes at most one match and returns true right after the removal, so iteration never
        // continues over the modified list. List.remove(Object) removes the first element that
        // equals the match. Returns false when the list is null or empty, or when nothing matches.
        if (!CollectionUtils2.isEmpty(passengerList)) {
            for (PlanePassengerData data : passengerList) {
                if (data.isDuplicate(passengerData)) {
                    passengerList.remove(data);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 军官证验证
     *
     * @return 验证信息，通过验证时字符串为空
     */
    public static String validateMilitaryCard(Context context, PlanePassengerData militaryCard) {
        if (PatchProxy.isSupport(new Object[]{context, militaryCard}, null, changeQuickRedirect, true, "60a89bde5470e6798a09e78db06e1cd8", 4611686018427387904L, new Class[]{Context.class, PlanePassengerData.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, militaryCard}, null, changeQuickRedirect, true, "60a89bde5470e6798a09e78db06e1cd8", new Class[]{Context.class, PlanePassengerData.class}, String.class);
        }
        // Reads getMilitaryCardNum rather than getCardNum. An empty value gives the empty-number
        // message; a pass returns "", not null.
        String cardNum = militaryCard.getMilitaryCardNum();
        if (TextUtils.isEmpty(cardNum)) {
            return FlightConfigStore.getHotConfigMessage("ftkMilitaryCertificateEmpty",
                    context.getResources().getString(R.string.trip_flight_error_empty_card_num));
        }
        // Requires exactly 9 characters: two characters in U+4E00–U+9FA5, one ASCII letter, then
        // six digits, so a value like two Chinese characters followed by "A123456" passes.
        Pattern pattern = Pattern.compile("^[\\u4e00-\\u9fa5]{2,2}[a-zA-Z][0-9]{6,6}$");
        Matcher matcher = pattern.matcher(cardNum);
        if (matcher.matches()) {
            return "";
        } else {
            return FlightConfigStore.getHotConfigMessage("ftkMilitaryCertificateError", "请输入正确的证件号");
        }
    }

    /**
     * Mutable result of countPassengersByType. Its public counts are written directly by that
     * method and read by validatePassengerList and by callers of hasChildren and hasBabies.
     */
    public static class PassengerCount {

        public static ChangeQuickRedirect changeQuickRedirect;

        /** 成人数 */
        public int adultCount;

        /** 儿童数 */
        public int childCount;

        /** 婴儿数 */
        public int babyCount;

        public PassengerCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed3cacbe2fcdc9e2ce5da07fda310f77", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed3cacbe2fcdc9e2ce5da07fda310f77", new Class[0], Void.TYPE);
            }
        }

        /**
         * 有儿童
         *
         * @return 有无儿童
         */
        public final boolean hasChildren() {
            return childCount > 0;
        }

        /**
         * 有婴儿
         *
         * @return 有无婴儿
         */
        public final boolean hasBabies() {
            return babyCount > 0;
        }
    }
}
