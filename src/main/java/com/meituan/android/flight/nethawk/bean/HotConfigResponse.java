/*
 * Holds one string-to-string map in message, next to a long run of public string constants whose
 * values all begin with "ftk". The class has no methods, so it only carries the map, and the
 * constants are plain compile-time values that callers can pass around as keys. As an NHResponse
 * and a Serializable bean, it shares a marker type with the other response classes in this
 * package. Its only instance state is message.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Map;

@Keep
public class HotConfigResponse implements NHResponse, Serializable {
    /**
     * These are compile-time constants, so javac copies each literal into the classes that use it,
     * and changing a value means rebuilding those classes too. The two values here start with
     * ftkConnectError and ftkFlightList, unlike the ftkSubmitOrder group that follows.
     */
    public static final String KEY_FLIGHT_LIST_CONNECT_ERROR = "ftkConnectError";
    public static final String KEY_FLIGHT_FILTER_EMPTY = "ftkFlightListFilterError";
    /**
     * 乘机人参数校验的key
     */
    public static final String KEY_ADD_PASSENGER = "ftkSubmitOrderAtLeastOnePassengre";
    public static final String KEY_MAX_PASSENGER = "ftkSubmitOrderMaxPassenger";
    public static final String KEY_LEAKING_SEAT = "ftkSubmitOrderSeatDeficiency";
    public static final String KEY_ADULT_LEAKING_SEAT = "ftkSubmitOrderAdultSeatDeficiency";
    public static final String KEY_CHILD_LEAKING_SEAT = "ftkSubmitOrderChildSeatDeficiency";
    public static final String KEY_SP_CHILD_LEAKING_SEAT = "ftkSubmitOrderChildSpecialSeatDeficiency";
    public static final String KEY_SUBMITORDER_NOT_SUPPORT_BABY = "ftkSubmitOrderNotSupportBaby";
    public static final String KEY_SUBMITORDER_NOT_SUPPORT_CHILD = "ftkSubmitOrderNotSupportChild";
    public static final String KEY_SUBMITORDER_NOT_SUPPORT_BABY_CHILD = "ftkSubmitOrderNotSupportBabyChild";
    /**
     * One value here starts with ftkFlightList, and the next three are the
     * ftkSubmitOrderNotSupport keys with a Reload suffix, so they differ from the non-Reload keys
     * above.
     */
    public static final String KEY_STAY_PASS_TIME_ERROR = "ftkFlightListInvalidate";
    public static final String KEY_NOT_SUPPORT_BABY_RESEARCH = "ftkSubmitOrderNotSupportBabyReload";
    public static final String KEY_NOT_SUPPORT_CHILD_RESEARCH = "ftkSubmitOrderNotSupportChildReload";
    public static final String KEY_NOT_SUPPORT_CHILD_BABY_RESEARCH = "ftkSubmitOrderNotSupportBabyChildReload";
    public static final String KEY_FLIGHT_NET_ERROR = "ftkNetWorkError";
    public static final String KEY_BABY_CHILD_NOT_SUUPRT_CHOOSE_SEAT = "ftkSubmitOrderBabyChildNotSupportSelectSeat";
    /**
     * 乘机人必须输入生日
     */
    public static final String KEY_PASSENGER_BIRTHDAY_EMPTY = "ftkSubmitOrderBirthdayEmpty";
    /**
     * The name-check values run from here down to the char-filter key. The constants ending in
     * LONG and LONG1 hold different values, ftkSubmitOrderNameCharLong and
     * ftkSubmitOrderCnNameCharLong.
     */
    public static final String KEY_PASSENGER_NAME_EMPTY = "ftkSubmitOrderNameEmpty";
    public static final String KEY_PASSENGER_NAME_SHORT = "ftkSubmitOrderNameShort";
    public static final String KEY_PASSENGER_NAME_LONG = "ftkSubmitOrderNameLong";
    public static final String KEY_PASSENGER_NAME_BOARDING_SAME = "ftkSubmitOrderNameBoardingSame";
    public static final String KEY_PASSENGER_NAME_CONTAIN_LINE = "ftkSubmitOrderNameContainLine";
    public static final String KEY_PASSENGER_NAME_CONTAIN_VIP = "ftkSubmitOrderNameBeginVip";
    public static final String KEY_PASSENGER_NAME_CONTAIN_OTHER = "ftkSubmitOrderNameContainOther";
    public static final String KEY_PASSENGER_NAME_LINE_BEGIN = "ftkSubmitOrderLineBegin";
    public static final String KEY_PASSENGER_SURNAME_EMPTY = "ftkSubmitOrderLastNameEmpty";
    public static final String KEY_PASSENGER_GIVEN_NAME_EMPTY = "ftkSubmitOrderFirstNameEmpty";
    public static final String KEY_PASSENGER_ENGLISH_NAME_LONG = "ftkSubmitOrderNameCharLong";
    public static final String KEY_PASSENGER_ENGLISH_NAME_LONG1 = "ftkSubmitOrderCnNameCharLong";
    public static final String KEY_PASSENGER_PASSPORT_NAME_LONG = "ftkSubmitOrderPassportNameLengthError";
    public static final String KEY_PASSENGER_ERROR_CHAR_FILTER = "ftkSubmitOrderNameErrorCharFilter";
    public static final String KEY_TAX_NUMBER_EMPTY = "ftkSubmitOrderTaxNumberEmpty";
    public static final String KEY_TAX_NUMBER_LENGTH_ERROR = "ftkSubmitOrderTaxNumberLong";
    /**
     * The military keys drop the ftkSubmitOrder prefix and begin with ftkMilitary, and the OTA
     * keys after them begin with ftkOta.
     */
    public static final String KEY_MILITARY_CARD_NUM_EMPTY = "ftkMilitaryCertificateEmpty";
    public static final String KEY_MILITARY_CARD_NUM_ERROR = "ftkMilitaryCertificateError";
    public static final String KEY_MILITARY_CARD_NUM_LENGTH_ERROR = "ftkMilitaryCertificateLengthError";
    public static final String KEY_MILITARY_PHOTO_EMPTY = "ftkMilitaryPhotoEmpty";
    public static final String KEY_OTA_LIST_CONNECT_ERROR = "ftkOtaListConnectError";
    public static final String KEY_OTA_LIST_EMPTY = "ftkOtaListEmpty";
    public static final String KEY_OTA_NOT_SUPPROT_MILITARY = "ftkOtaMilitaryEmpty";
    public static final String KEY_OTA_STAY_PASS_TIME_ERROR = "ftkOtaListInvalide";
    public static final String KEY_ID_CARD_NUM_LENGTH_ERROR = "ftkSubmitOrderIdentifyLengthError";
    public static final String KEY_ID_CARD_NUM_FORMAT_ERROR = "ftkSubmitOrderIdentifyFormatError";
    public static final String KEY_BUY_TICKEY_TWICE = "ftkSubmitOrderSameAgain";
    public static final String KEY_OTA_NOT_SUPPORT_BABY = "ftkOtaNotSupportBaby";
    public static final String KEY_OTA_NOT_SUPPORT_CHILD = "ftkOtaNotSupportChild";
    public static final String KEY_OTA_NOT_SUPPORT_CHILD_BABY = "ftkOtaNotSupportBabyChild";
    public static final String KEY_COMPANY_NAME_EMPTY = "ftkSubmitOrderCompanyEmpty";
    public static final String KEY_COMPANY_NAME_SHORT = "ftkSubmitOrderCompanyShort";
    public static final String KEY_COMPANY_NAME_ONLY_CN_EN = "ftkSubmitOrderCompanyOnlyCnEn";
    public static final String KEY_CARD_NUM_EMPTY = "ftkSubmitOrderCertificate";
    public static final String KEY_CARD_NUM_LENGTH_ERROR = "ftkSubmitOrderCertificateLengthError";
    public static final String KEY_CARD_NUM_CONTAIN_CHINESE = "ftkSubmitOrderCertificateContainChinese";
    public static final String KEY_CARD_NUM_CONTAIN_OTHER_WORD = "ftkSubmitOrderCertificateContainOther";
    /**
     * ftkOrderDetailUrgeOrder, just below, is the only value here with the ftkOrderDetail prefix.
     */
    public static final String KEY_PASSENGER_NOT_SUPPORT_14_DAT_BABY = "ftkSubmitOrderNotSupport14DayBaby";
    public static final String KEY_PASSENGER_ADULT_TAKE_ONE_BABY = "ftkSubmitOrderAdultTakeBabyRule";
    public static final String KEY_PASSENGER_ADULT_TAKE_TWO_CHILD = "ftkSubmitOrderAdultTakeChildRule";
    public static final String KEY_URGE_ORDER = "ftkOrderDetailUrgeOrder";

    /**
     * Because it is static, it is not part of this object's Java serialization or, by default, of
     * Gson output. Nothing in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the whole payload and stays null until something fills it. Serializing the object
     * needs the map instance to be serializable at runtime.
     */
    public Map<String, String> message;
}
