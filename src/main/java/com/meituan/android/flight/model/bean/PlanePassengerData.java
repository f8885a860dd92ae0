/*
 * Holds one flight passenger as read through Gson, whose alternate keys let several spellings of a
 * JSON field fill one member, and as edited by passenger screens. getType(long) and
 * isAdult/isChild/isBaby take the birth date from an 18-character ID number when cardtype is the
 * ID-card code and from birthday otherwise, and turn the age at the given time into a ticket code.
 * The display helpers read those codes plus Android resources. isDuplicate and isSameContent
 * compare two passengers. TripCard entries in tripCardList are read through index-guarded
 * accessors. The age methods give useful results only after cardtype and the matching card number
 * or birthday are set.
 */
package com.meituan.android.flight.model.bean;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.pricecheck.XProductListItem;
import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.android.trafficayers.business.city.bean.result.IBaseSearchResultItem;
import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.TextFormatUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Keep
public class PlanePassengerData implements Serializable {

    /**
     * Ticket codes produced by getType(long). ERROR_TICKET covers a negative age, including the -1
     * that getAge returns when no date can be parsed. ERROR_NEWBORN covers an age-0 or age-1
     * passenger whom isNewborn accepts.
     */
    public static final String ADULT_TICKET = "0";
    public static final String CHILD_TICKET = "1";
    public static final String BABY_TICKET = "2";
    public static final String ERROR_TICKET = "3";
    public static final String ERROR_NEWBORN = "4";
    /**
     * A birth date is read from an ID number only when it has exactly this length. Characters 6 to
     * 9 give the year, 10 to 11 the month and 12 to 13 the day, with the end indices exclusive.
     */
    private static final int ID_LENGTH = 18;
    /**
     * Segment sizes passed to TextFormatUtils.formatBySegments when getCardnumString shows an
     * ID-card number.
     */
    private static final int[] SEGMENT_ARRAY = {6, 8};
    private static final int BIRTH_START = 6;
    private static final int BIRTH_YEAR_END = 10;
    private static final int BIRTH_MONTH_END = 12;
    /**
     * Also reused by isNewborn as the limit on the day difference.
     */
    private static final int BIRTH_DAY_END = 14;
    /**
     * Age in whole years from which getType(long) returns ADULT_TICKET.
     */
    private static final int ADULT_TYPE = 12;
    public static final int SEX_NONE = -1;
    public static final int SEX_MAN = 1;
    public static final int SEX_WOMAN = 2;
    /**
     * Card-type codes compared with cardtype. OTHER_ID and HK_PASSPORT_ID share "2", so
     * isOtherType and getINTLCardTypeStr cannot tell them apart.
     */
    public static final String CERTIFICATE_ID = "0";
    public static final String PASSPORT_ID = "1";
    public static final String OTHER_ID = "2";
    public static final String HK_PASSPORT_ID = "2";
    public static final String TAIWAN_PASSPORT_ID = "3";
    public static final String TAIBAO_PASSPORT_ID = "4";
    public static final String RETURNHOME_PASSPORT_ID = "5";
    public static final String SEAMEN_PASSPORT_ID = "6";
    public static final String DISABLED_MILITARY_ID = "0";  //军官证
    public static final String DISABLED_POLICE_ID = "1";  //警察证

    private String surname;//姓
    private String lastName;//姓
    private String name;//乘机名字
    @ConvertField(source = "msg")
    private String msg;
    private String sid;
    private String virtualSid;
    private String firstName;
    @ConvertField(source = "apiCode")
    private String apiCode;

    /**
     * Gson reads this from either "phonenum" or "phoneNum" and writes it as "phonenum".
     */
    @SerializedName(alternate = {"phoneNum"}, value = "phonenum")
    private String phonenum;//联系电话

    /**
     * getHashValue neither reads nor writes this public field; that method builds its string
     * afresh on every call.
     */
    public String hashValue;
    public boolean isSelectedInList;
    /**
     * Carried under the JSON key "isRecent".
     */
    @SerializedName("isRecent")
    private boolean isSelected;//选择乘机人的时候的标记

    @SerializedName("ffpCard")
    private List<TripCard> tripCardList;//常旅卡列表
    private String militaryCardType;//军人证类型  0：军官证；1：警官证
    private String militaryCardNum;//军人证号

    @SerializedName(alternate = {"cardNum"}, value = "cardnum")
    private String cardnum;
    private String chineseName;
    private String englishName;
    private String cardIssuePlace;// 证件签发地 (国际机票字段)
    private String nationality;// 国籍 (国际机票字段)
    private String cardExpired;// 证件有效期 (国际机票字段)
    private List<XProductListItem> products; //返回在乘机人上的X产品

    /**
     * getSexString shows the man text for every value except SEX_WOMAN, including this default.
     */
    private int sex = SEX_NONE;//1男，2女

    @SerializedName(alternate = {"cardType"}, value = "cardtype")
    private String cardtype;//证件，0身份证，1：护照，2其他，（国际机票字段）
    private String exactName;

    /**
     * getType() returns only this stored value; getType(long) computes a code without storing it
     * here.
     */
    private String type;//乘客类型，需要根据生日计算生成
    //乘客id
    private String passengerId;

    private String cardFrontPageUrl;
    private String cardPersonInfoPageUrl;
    private String birthday;

    @SerializedName("ticketid")
    private String ticketId; // 购票返回的票号

    /**
     * Gson uses a no-arg constructor when one exists, so these defaults hold for any field the
     * JSON leaves out.
     */
    public PlanePassengerData() {
        sex = SEX_NONE;
        militaryCardNum = "";
        sid = "";
        type = "";
    }

    public List<XProductListItem> getXProducts() {
        return products;
    }

    public void setXProducts(List<XProductListItem> products) {
        this.products = products;
    }

    public List<PassengerCard> getCardList() {
        return cardList;
    }

    private List<PassengerCard> cardList; //用于x产品

    public String getPassengerId() {
        return passengerId;
    }

    /**
     * True only when apiCode is exactly this string; a null apiCode gives false.
     */
    public boolean isSuccess() {
        return "10000".equals(apiCode);
    }

    public String getMsg() {
        return msg;
    }

    public String getMilitaryCardType() {
        return militaryCardType;
    }

    public String getMilitaryCardNum() {
        return militaryCardNum;
    }

    public void setMilitaryCardNum(String militaryCardNum) {
        this.militaryCardNum = militaryCardNum;
    }

    public void setMilitaryCardType (String militaryCardType) {
        this.militaryCardType = militaryCardType;
    }

    public String getCardFrontPageUrl() {
        return cardFrontPageUrl;
    }

    public void setCardFrontPageUrl(String cardFrontPageUrl) {
        this.cardFrontPageUrl = cardFrontPageUrl;
    }

    public String getCardPersonInfoPageUrl() {
        return cardPersonInfoPageUrl;
    }

    public void setCardPersonInfoPageUrl (String cardPersonInfoPageUrl) {
        this.cardPersonInfoPageUrl = cardPersonInfoPageUrl;
    }

    public List<TripCard> getTripCardList() {
        return tripCardList;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSid() {
        return sid;
    }

    public String getVirtualSid() {
        return virtualSid;
    }

    public void setVirtualSid(String virtualSid) {
        this.virtualSid = virtualSid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    /**
     * For example, one day before the second birthday the age is 1, so the passenger is a baby
     * unless isNewborn holds. On the second birthday the age is 2, which makes a child. From age
     * 12 the passenger is an adult.
     */
    public String getType(long calendar) {
        int age = getAge(calendar);
        String type;
        if (age >= ADULT_TYPE) {
            type = ADULT_TICKET;
        } else if (age >= 2) {
            type = CHILD_TICKET;
        } else if (age >= 0) {
            type = isNewborn(calendar) ? ERROR_NEWBORN : BABY_TICKET;
        } else {
            type = ERROR_TICKET;
        }
        return type;
    }

    /**
     * When cardnum is not 18 characters, getBirthById gives null. Like an unparseable birthday,
     * that makes the helper throw, the exception is dropped and the method falls through to true.
     */
    public boolean isNewborn(long calendar) {
        if (CERTIFICATE_ID.equals(cardtype)) {
            try {
                return isNewborn(calendar, getBirthById(cardnum));
            } catch (Exception e) {//出错后往婴儿方向算
            }
        } else {
            try {
                return isNewborn(calendar, birthday);
            } catch (Exception e) {//出错后往婴儿方向算
            }
        }
        return true;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    /**
     * Stays -1 when the birth date cannot be found or parsed, which getType(long) turns into
     * ERROR_TICKET.
     */
    public int getAge(long calendar) {
        int age = -1;
        if (CERTIFICATE_ID.equals(cardtype)) {
            try {
                age = getAge(calendar, getBirthById(cardnum));
            } catch (Exception e) {
            }
        } else {
            try {
                age = getAge(calendar, birthday);
            } catch (Exception e) {
            }
        }
        return age;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCardtype() {
        return cardtype;
    }

    public boolean isPassportType() {
        return PASSPORT_ID.equals(cardtype);
    }

    public boolean isOtherType() {
        return OTHER_ID.equals(cardtype);
    }

    public boolean isIdCardType() {
        return CERTIFICATE_ID.equals(cardtype);
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public String getCardNum() {
        return cardnum;
    }

    public void setCardnum(String cardnum) {
        this.cardnum = cardnum;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Falls back to firstName, then to "", so callers never get null.
     */
    public String getGivenname() {
        if (TextUtils.isEmpty(givenname)) {
            return TextUtils.isEmpty(firstName) ? "" : firstName;
        } else {
            return givenname;
        }
    }

    /**
     * Falls back to lastName, then to "", so callers never get null.
     */
    public String getSurname() {
        if (TextUtils.isEmpty(surname)) {
            return TextUtils.isEmpty(lastName) ? "" : lastName;
        } else {
            return surname;
        }
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setExactName(String exactName) {
        this.exactName = exactName;
    }

    public String getChineseName() {
        return chineseName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getExactName() {
        return exactName;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setGivenname(String givenname) {
        this.givenname = givenname;
    }

    public void setTripCardList(List<TripCard> tripCardList) {
        this.tripCardList = tripCardList;
    }

    //(填单页面)证件类型命名
    public String getCardTypeString(Context context) {
        // Code "0" shows the ID text and "1" the passport text. Any other value, null included,
        // shows the "other" text.
        return CERTIFICATE_ID.equals(cardtype) ? context.getResources().getString(R.string.trip_flight_edit_passenger_name_id) :
                PASSPORT_ID.equals(cardtype)
                        ? context.getResources().getString(R.string.trip_flight_edit_passenger_name_psport) : context.getResources().getString(R.string.trip_flight_edit_passenger_name_other);
    }

    public void setCardIssuePlace(String cardIssuePlace) {
        this.cardIssuePlace = cardIssuePlace;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setCardExpired(String cardExpired) {
        this.cardExpired = cardExpired;
    }

    //证件类型命名(国际机票)
    public String getINTLCardTypeStr(Context context) {
        // Code n from "1" to "6" picks array index n-1, the inverse of getCardType. Unknown or
        // null codes fall back to index 0, so the array needs at least six entries.
        String intlCardTypeStr = null;
        String[] intlCardTypeStrs = context.getResources().getStringArray(R.array.trip_flight_intl_cardtype_array);
        if (PASSPORT_ID.equals(cardtype)) {
            intlCardTypeStr = intlCardTypeStrs[0];
        } else if (OTHER_ID.equals(cardtype)) {
            intlCardTypeStr = intlCardTypeStrs[1];
        } else if (TAIWAN_PASSPORT_ID.equals(cardtype)) {
            intlCardTypeStr = intlCardTypeStrs[2];
        } else if (TAIBAO_PASSPORT_ID.equals(cardtype)) {
            intlCardTypeStr = intlCardTypeStrs[3];
        } else if (RETURNHOME_PASSPORT_ID.equals(cardtype)) {
            intlCardTypeStr = intlCardTypeStrs[4];
        } else if (SEAMEN_PASSPORT_ID.equals(cardtype)) {
            intlCardTypeStr = intlCardTypeStrs[5];
        } else {
            intlCardTypeStr = intlCardTypeStrs[0];
        }
        return intlCardTypeStr;
    }

    //乘机人命名
    public String getTicketTypeString(Context context) {
        return getTicketTypeString(context, type);
    }

    /**
     * Returns "" for ERROR_TICKET, ERROR_NEWBORN, null and any unknown code.
     */
    public String getTicketTypeString(Context context, String passengerType) {
        return ADULT_TICKET.equals(passengerType) ? context.getResources().getString(R.string.trip_flight_adult) :
                CHILD_TICKET.equals(passengerType)
                        ? context.getResources().getString(R.string.trip_flight_child) : BABY_TICKET.equals(passengerType) ? context.getResources().getString(R.string.trip_flight_baby) : "";
    }

    /**
     * Only ID-card numbers are grouped; other numbers are returned as stored, possibly null.
     */
    public String getCardnumString() {
        if (CERTIFICATE_ID.equals(cardtype)) {
            return TextFormatUtils.formatBySegments(cardnum, SEGMENT_ARRAY, " ");
        } else {
            return cardnum;
        }

    }

    public String getSexString(Context context) {
        return SEX_MAN == sex ? context.getResources().getString(R.string.trip_flight_man) :
                SEX_WOMAN == sex
                        ? context.getResources().getString(R.string.trip_flight_women) : context.getResources().getString(R.string.trip_flight_man);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * The checks go in order, and the first applicable one decides. If both sids are non-empty,
     * the result is equal sids or equal passengerIds. Else, if both virtualSids are non-empty,
     * they must be equal. Else the card type and number must match.
     */
    public boolean isDuplicate(PlanePassengerData planePassengerData) {
        if (planePassengerData != null) {
            if (!TextUtils.isEmpty(getSid()) && !TextUtils.isEmpty(planePassengerData.getSid())) {
                if (getSid().equals(planePassengerData.getSid())) {
                    return true;
                } else if (isSamePassengerId(planePassengerData)) {
                    return true;
                } else {
                    return false;
                }
            } else if (!TextUtils.isEmpty(getVirtualSid()) && !TextUtils.isEmpty(planePassengerData.getVirtualSid())) {
                if (TextUtils.equals(getVirtualSid(), planePassengerData.getVirtualSid())) {
                    return true;
                } else {
                    return false;
                }
            } else if (!TextUtils.isEmpty(getCardtype()) && !TextUtils.isEmpty(getCardNum()) && TextUtils.equals(getCardtype(
            ), planePassengerData.getCardtype()) && TextUtils.equals(getCardNum(), planePassengerData.getCardNum())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean isCardNumSame(PlanePassengerData planePassengerData) {
        boolean isSame = false;
        // False when this cardnum is null; a null number on the other side also gives false
        // through equals.
        if (planePassengerData != null && cardnum != null) {
            isSame = cardnum.equals(planePassengerData.getCardNum());
        }
        return isSame;
    }

    /**
     * The argument is dereferenced without a null check. isDuplicate calls this only after
     * checking its own argument. Two empty passengerIds never match.
     */
    public boolean isSamePassengerId(PlanePassengerData planePassengerData) {
        if (!TextUtils.isEmpty(getPassengerId()) && !TextUtils.isEmpty(planePassengerData.getPassengerId())) {
            return TextUtils.equals(getPassengerId(), planePassengerData.getPassengerId());
        } else {
            return false;
        }
    }

    public String getHashValue() {
        // Java concatenation writes null fields as the text "null". A name "A" with every other
        // field null gives "Anullnullnullnullnull".
        return name + cardnum + cardtype + birthday + surname + givenname;
    }

    /**
     * ID cards need name and cardnum to match. Other types need exactName, cardnum and birthday to
     * match. Each field on this side must be non-empty, and isSame itself never changes from
     * false.
     */
    public boolean isSameContent(PlanePassengerData planePassengerData) {
        boolean isSame = false;
        if (planePassengerData != null) {
            if (isIdCardType()) {
                if (!TextUtils.isEmpty(name) && name.equals(planePassengerData.name) && !TextUtils.isEmpty(cardnum) && cardnum.equals(planePassengerData.cardnum)) {
                    return true;
                }
            } else {
                if (!TextUtils.isEmpty(exactName) && exactName.equals(planePassengerData.exactName) && !TextUtils.isEmpty(cardnum) && cardnum.equals(planePassengerData.cardnum) && !TextUtils.isEmpty(birthday) && birthday.equals(planePassengerData.birthday)) {
                    return true;
                }
            }
        }
        return isSame;
    }

    @Override
    public String toString() {
        return "PlanePassengerData{" +
                "sid='" + sid + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", cardtype='" + cardtype + '\'' +
                ", cardnum='" + cardnum + '\'' +
                ", sex=" + sex +
                ", birthday='" + birthday + '\'' +
                ", phonenum='" + phonenum + '\'' +
                '}';
    }

    /**
     * The birthday must be in yyyy-MM-dd form. With birth month 8 day 20 and now month 8 day 19,
     * the year difference is reduced by one. A birth date later than now gives a negative age.
     */
    private int getAge(long calendar, String birthday) throws ParseException {
        int age;
        Calendar nowCalendar = TimeUtils.getCalendar(calendar);
        Date birth = TimeUtils.getDateFormat("yyyy-MM-dd").parse(birthday);
        Calendar birthCalendar = TimeUtils.getCalendar(birth.getTime());

        //与出生日期为同一天时直接返回
        if (TimeUtils.isSameDay(nowCalendar, birthCalendar)) {
            return 0;
        }

        int nowYear = nowCalendar.get(Calendar.YEAR);
        int nowMonth = nowCalendar.get(Calendar.MONTH) + 1;
        int nowDay = nowCalendar.get(Calendar.DATE);
        // Resets birthCalendar to the parsed date before its fields are read.
        birthCalendar.setTime(birth);
        int birthYear = birthCalendar.get(Calendar.YEAR);
        int birthMonth = birthCalendar.get(Calendar.MONTH) + 1;
        int birthDay = birthCalendar.get(Calendar.DATE);
        age = nowYear - birthYear;
        //不满周岁计算周岁为上,小月情况
        if (nowMonth <= birthMonth) {
            if (nowMonth == birthMonth) {
                if (nowDay >= birthDay) {
                } else {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }

    /**
     * Besides the same day, this is true only when the current year is not after the birth year,
     * the current month is not after the birth month, and the current day minus the birth day is
     * below 14. Born on day 5 of the current month, day 18 gives 13 and true, while day 19 gives
     * 14 and false. A birth in an earlier year always gives false.
     */
    private boolean isNewborn(long calendar, String birthday) throws ParseException {
        Calendar nowCalendar = TimeUtils.getCalendar(calendar);
        Date birth = TimeUtils.getDateFormat("yyyy-MM-dd").parse(birthday);
        Calendar birthCalendar = TimeUtils.getCalendar(birth.getTime());

        //与出生日期为同一天时直接返回
        if (TimeUtils.isSameDay(nowCalendar, birthCalendar)) {
            return true;
        }

        int nowYear = nowCalendar.get(Calendar.YEAR);
        int nowMonth = nowCalendar.get(Calendar.MONTH) + 1;
        int nowDay = nowCalendar.get(Calendar.DATE);
        birthCalendar.setTime(birth);
        int birthYear = birthCalendar.get(Calendar.YEAR);
        int birthMonth = birthCalendar.get(Calendar.MONTH) + 1;
        int birthDay = birthCalendar.get(Calendar.DATE);

        if ((nowYear <= birthYear) && (nowMonth <= birthMonth) && (nowDay - birthDay < BIRTH_DAY_END)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Turns the eight characters "YYYYMMDD" at positions 6 to 13 into "YYYY-MM-DD" for the age
     * helpers. The digits are not checked here; a bad date fails later at parsing.
     */
    private String getBirthById(String cardId) {
        if (!TextUtils.isEmpty(cardId) && (cardId.length() == ID_LENGTH)) {
            return cardId.substring(BIRTH_START, BIRTH_YEAR_END) + "-" + cardId.substring(BIRTH_YEAR_END, BIRTH_MONTH_END) + "-" + cardId.substring(BIRTH_MONTH_END, BIRTH_DAY_END);
        }
        return null;
    }

    /**
     * With no birth source the passenger counts as adult. ERROR_TICKET also counts as adult, but
     * ERROR_NEWBORN does not.
     */
    public boolean isAdult(long calendar) {
        if (!CERTIFICATE_ID.equals(getCardtype()) && TextUtils.isEmpty(getBirthday())) {
            return true;
        } else if (CERTIFICATE_ID.equals(getCardtype()) && TextUtils.isEmpty(getCardNum())) {
            return true;
        }
        String type = getType(calendar);
        return ADULT_TICKET.equals(type) || ERROR_TICKET.equals(type);
    }

    public boolean isChild(long calendar) {
        return CHILD_TICKET.equals(getType(calendar));
    }

    /**
     * False for ERROR_NEWBORN, so a passenger who gets that code is neither adult, child nor baby.
     */
    public boolean isBaby(long calendar) {
        return BABY_TICKET.equals(getType(calendar));
    }

    public String getTicketId() {
        return ticketId;
    }

    /**
     * Returns "" when tripCardListDataOk rejects the index instead of throwing.
     */
    public String getTripCardNum(int index) {
        return !tripCardListDataOk(index) ? "" : tripCardList.get(index).getNo();
    }

    public String getTripCardType(int index) {
        return !tripCardListDataOk(index) ? "" : tripCardList.get(index).getType();
    }

    public String getTripCardId(int index) {
        return !tripCardListDataOk(index) ? "" : tripCardList.get(index).getId();
    }

    /**
     * Only checks that the list exists and that index is below its size.
     */
    private boolean tripCardListDataOk(int index) {
        return tripCardList != null && tripCardList.size() != 0 && index < tripCardList.size();
    }

    // 没有任何一张常旅卡带类型时为空
    public boolean isTripCardTypeEmpty() {
        // True when the list is null or empty, or when no card has a non-empty type. Null cards
        // are skipped.
        if (!CollectionUtils.isEmpty(tripCardList)) {
            boolean hasType = false;
            for (TripCard card : tripCardList) {
                if (card != null && !TextUtils.isEmpty(card.getType())) {
                    hasType = true;
                }
            }
            if (hasType) {
                return false;
            }
        }
        return true;
    }

    public boolean allHasType() {
        // Needs at least two cards, so an empty list or a single card gives false. A null card
        // counts as untyped.
        if (!CollectionUtils.isEmpty(tripCardList) && tripCardList.size() != 1) {
            int typedCount = 0;
            for (TripCard card : tripCardList) {
                if (card != null && !TextUtils.isEmpty(card.getType())) {
                    typedCount++;
                }
            }
            return typedCount == tripCardList.size();
        }
        return false;
    }

    public String getCardIssuePlace() {
        return cardIssuePlace;
    }

    public String getNationality() {
        return nationality;
    }

    public String getCardExpired() {
        return cardExpired;
    }

    // 由国际证件类型名称得到证件类型编号(从1开始)
    public static String getCardType(Context context, String cardTypeName) {
        String[] intlCardTypeStrs = context.getResources().getStringArray(R.array.trip_flight_intl_cardtype_array);
        int cardType = 1;
        for (String intlCardTypeStr : intlCardTypeStrs) {
            if (TextUtils.equals(intlCardTypeStr, cardTypeName)) {
                return String.valueOf(cardType);
            }
            cardType++;
        }
        return String.valueOf(cardType);
    }

    public boolean notINTLPassenger() {
        // True for ID cards, or when any of the surname, given name, expiry, issue place or
        // nationality is empty.
        return isIdCardType() || TextUtils.isEmpty(getSurname()) || TextUtils.isEmpty(getGivenname())
                || TextUtils.isEmpty(cardExpired) || TextUtils.isEmpty(cardIssuePlace) || TextUtils.isEmpty(nationality);
    }

    /**
     * Gson reads id from "id" or "code" and type from "type" or "name". As a search-result item,
     * the title is the card type and the gray info is the card number.
     */
    @Keep
    public static final class TripCard implements IBaseSearchResultItem, Serializable {
        @SerializedName(alternate = {"code"}, value = "id")
        private String id;
        @SerializedName(alternate = {"name"}, value = "type")
        private String type;
        private String no;
        private long updateTime;

        public final String getId() {
            return this.id;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final String getType() {
            return this.type;
        }

        public final void setType(String type) {
            this.type = type;
        }

        public final String getNo() {
            return this.no;
        }

        public final void setNo(String no) {
            this.no = no;
        }

        public final long getUpdateTime() {
            return this.updateTime;
        }

        public final void setUpdateTime(long time) {
            this.updateTime = time;
        }

        @Override
        public final String getTitle() {
            return this.type;
        }

        @Override
        public final List<String> getGrayInfo() {
            // Always a one-element list holding the card number, which may be null.
            List grayInfos = new ArrayList();
            grayInfos.add(this.no);
            return grayInfos;
        }

        public final ICityData convertToCity() {
            // Returns null for every card.
            return null;
        }
    }

    /**
     * Read by getGivenname, which falls back to firstName, and included in getHashValue.
     */
    private String givenname;//名字(翻译成拼音,不用区分男女)(国际机票、港澳台机票字段)
}
