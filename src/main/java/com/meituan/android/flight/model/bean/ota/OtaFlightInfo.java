/*
 * Holds one flight entry, either built by Gson from JSON or filled from a FlightInfo through the
 * copying constructor. @SerializedName maps server keys onto fields, and alternate names accept a
 * second spelling of the same key. Most accessors return fields directly, and many string getters
 * turn null into an empty string. A few derive values: a shared flag, a stop flag, a weight built
 * from those two flags, a duration parsed from the flyTime text, and a map of MGE tag strings
 * under keys A1 to A5. Many methods first check PatchProxy.isSupport against the static
 * changeQuickRedirect; when it answers true they return PatchProxy.accessDispatch's result and
 * skip their own body.
 */
package com.meituan.android.flight.model.bean.ota;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.FlightInfo;
import com.meituan.android.flight.model.bean.Stop;
import com.meituan.android.flight.model.bean.flightlist.ActivityItem;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.NumberUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class OtaFlightInfo implements Serializable {
    /**
     * The four weights come only from getWeight: 4 for a direct flight that is neither shared nor
     * stopping, 3 for stop only, 2 for shared only, 1 for both.
     */
    public static final int WEIGHT_1 = 1;
    public static final int WEIGHT_2 = 2;
    public static final int WEIGHT_3 = 3;
    public static final int WEIGHT_4 = 4;
    /**
     * Static and shared by every instance; it is passed to each PatchProxy.isSupport check in this
     * class, which decides whether a method's body is replaced by PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The five tags from here to cellTag feed getMgeTagMap under keys A1 to A5, in this order;
     * setA1 to setA5 and the named setters write the same fields.
     */
    @SerializedName("specialActiveTag")
    private ActiveTag specialActiveTag;
    @SerializedName("specialTypeTag")
    private ActiveTag specialTypeTag;
    @SerializedName("serviceTag")
    private ActiveTag serviceTag;
    @SerializedName("specialPriceTag")
    private ActiveTag specialPriceTag;
    @SerializedName("cellTag")
    private ActiveTag cellTag;
    /**
     * Protected rather than private, and kept out of getMgeTagMap.
     */
    @SerializedName("discountProduct")
    protected ActiveTag discountProduct;
    private String companyShortName;
    private String shareCompanyLogo;
    private String ota;
    private String segTime;
    private String enss;
    private String leadsUrl;
    private String cocode;
    /**
     * Read raw by getFormatDate; getDate instead swaps 0 for System.currentTimeMillis(), so the
     * field is treated as epoch milliseconds.
     */
    private long date;
    /**
     * Gson writes the value name and also accepts the alternate when reading, so both
     * "departcitycode" and "departCityCode" fill this field; the same holds for the other
     * alternate pairs below.
     */
    @SerializedName(alternate = "departCityCode", value = "departcitycode")
    private String departCityCode;
    @SerializedName(alternate = "arriveCityCode", value = "arrivecitycode")
    private String arriveCityCode;
    @SerializedName(alternate = "departAirportCode", value = "departairportcode")
    private String departAirportCode;
    @SerializedName(alternate = "arriveAirportCode", value = "arriveairportcode")
    private String arriveAirportCode;

    private String useFirsrtPriceCache;

    private String jumpMessage;

    /**
     * Gson's field name is isSuggestFn, because the field carries no annotation; the accessors are
     * isSuggestFn and setSuggestFn.
     */
    private boolean isSuggestFn;

    private String desc;
    private String slfid;
    /**
     * An int flag: isShared() treats exactly 1 as shared and every other number as not shared,
     * unless shareFn is non-empty.
     */
    @SerializedName("is_shared")
    private int isShared;
    @SerializedName("sharefn")
    private String shareFn;
    @SerializedName("sharecomany")
    private String shareCompany;
    @SerializedName("punctual_rate")
    private String punctualRate;
    /**
     * Only the value 1 makes isHasFood() true; 0, 2 or any other number reads as no food.
     */
    @SerializedName("hasfood")
    private int hasFood;

    @SerializedName("seatspacecode")
    private String seatSpaceCode;
    @SerializedName("departairport2")
    private String departAirport;
    @SerializedName(alternate = "departStation", value = "departstation")
    private String departstation;
    @SerializedName("arriveairport2")
    private String arriveAirport;
    @SerializedName(alternate = "arriveStation", value = "arrivestation")
    private String arrivestation;
    @SerializedName(alternate = "departTime", value = "departtime")
    private String departTime;
    @SerializedName(alternate = "arriveTime", value = "arrivetime")
    private String arriveTime;
    /**
     * Three accepted keys fill this field. Its text is parsed by getHourAndMinFromFlyTime, which
     * expects forms such as "2h30m", "3h" or "45m".
     */
    @SerializedName(alternate = {"flighttime", "flyTime"}, value = "flytime")
    private String flyTime;
    @SerializedName("coname")
    private String coName;
    private String fn;
    private String planeTypeInfo;
    private String seatspace;
    private String type;
    private int price;
    private String dis;
    /**
     * Read from "realSiteNo" or "siteNo" and returned unchanged by getRealSiteNo; siteNumber below
     * is a separate field.
     */
    @SerializedName(alternate = "siteNo", value = "realSiteNo")
    private String realSiteNo;
    /**
     * Public as well as settable, so other code can read or write it directly.
     */
    public String forwardDate;
    private String ticket;
    /**
     * Stored and settable, but isStop() and getWeight() judge stops from the stops list, not from
     * this count.
     */
    @SerializedName("stop_times")
    private int stopTimes;
    private boolean isMember;
    private String label;
    private int adapterType;
    private String depart;
    private String arrive;
    private String image;
    private String isSlf;
    /**
     * 1 makes isSlfOfNormal() true and 2 makes isSlfOfRoundTrip() true; any other value, including
     * the default 0, makes both false.
     */
    private int priceType;
    private String flightdesc;
    private String flightTime;
    private String flightDate;
    private String endtime;
    private ActivityItem activityItem;
    /**
     * A null or empty list means a direct flight to isStop(); getStopCity() reads element 0 and so
     * needs a non-empty list.
     */
    private List<Stop> stops;
    private String siteNumber;
    private String siteType;
    private String flightInfoId;

    public OtaFlightInfo() {
        // The dispatch result is not returned here, but the constructor body is empty, so the
        // outcome is the same either way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9960d22996a5662dcb9581ec2d0ecabd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9960d22996a5662dcb9581ec2d0ecabd", new Class[0], Void.TYPE);
        }
    }

    /**
     * Copies route, time, date, stops, carrier, flight number, plane and meal data from the
     * FlightInfo; price, tags, sharing fields and flyTime keep their defaults.
     */
    public OtaFlightInfo(FlightInfo item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "6533284690a02efe81ce10cb7a262da9", 6917529027641081856L, new Class[]{FlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "6533284690a02efe81ce10cb7a262da9", new Class[]{FlightInfo.class}, Void.TYPE);
            return;
        }
        // item is dereferenced right away, so a null FlightInfo fails here with a
        // NullPointerException.
        departAirport = item.getDepartAirport();
        departstation = item.getDepartStation();
        arriveAirport = item.getArriveAirport();
        arrivestation = item.getArriveStation();
        departTime = item.getDepartTime();
        arriveTime = item.getArriveTime();
        date = item.getDate();
        // The field takes the List reference item returns, so a change through either object shows
        // in both unless getStops already returns a copy.
        this.stops = item.getStops();

        coName = item.getCoName();
        fn = item.getFn();
        planeTypeInfo = item.getPlaneTypeInfo();
        hasFood = item.getHasFood();
        seatspace = item.getSeatSpace();
    }

    public String getFlightTime() {
        return flightTime;
    }

    /**
     * 获取MGE标签
     */
    public Map<String, Object> getMgeTagMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c80390ab10a4daa8d74760684c1cf76", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c80390ab10a4daa8d74760684c1cf76", new Class[0], Map.class);
        }
        // A fresh HashMap on each call. A key is added only when its tag is non-null and its MGE
        // string is non-empty, so with no usable tags the map comes back empty rather than null.
        Map<String, Object> tagMap = new HashMap<>();
        if (specialActiveTag != null && !TextUtils.isEmpty(specialActiveTag.getMgeString())) {
            tagMap.put("A1", specialActiveTag.getMgeString());
        }
        if (specialTypeTag != null && !TextUtils.isEmpty(specialTypeTag.getMgeString())) {
            tagMap.put("A2", specialTypeTag.getMgeString());
        }
        if (serviceTag != null && !TextUtils.isEmpty(serviceTag.getMgeString())) {
            tagMap.put("A3", serviceTag.getMgeString());
        }
        if (specialPriceTag != null && !TextUtils.isEmpty(specialPriceTag.getMgeString())) {
            tagMap.put("A4", specialPriceTag.getMgeString());
        }
        if (cellTag != null && !TextUtils.isEmpty(cellTag.getMgeString())) {
            tagMap.put("A5", cellTag.getMgeString());
        }
        return tagMap;
    }

    /**
     * Returns this so calls can chain, for example info.setA1(t1).setA3(t3); A1 maps to
     * specialActiveTag, matching the key used in getMgeTagMap.
     */
    public OtaFlightInfo setA1(ActiveTag a1) {
        specialActiveTag = a1;
        return this;
    }

    public OtaFlightInfo setA2(ActiveTag a2) {
        specialTypeTag = a2;
        return this;
    }

    public OtaFlightInfo setA3(ActiveTag a3) {
        serviceTag = a3;
        return this;
    }

    public OtaFlightInfo setA4(ActiveTag a4) {
        specialPriceTag = a4;
        return this;
    }

    public OtaFlightInfo setA5(ActiveTag a5) {
        cellTag = a5;
        return this;
    }

    public String getShareCompanyLogo() {
        return shareCompanyLogo;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public String getOta() {
        return ota;
    }

    public String getSegTime() {
        return segTime;
    }

    public String getEnss() {
        return enss;
    }

    public String getLeadsUrl() {
        return leadsUrl;
    }

    public String getRealSiteNo() {
        return realSiteNo;
    }

    public ActiveTag getSpecialActiveTag() {
        return specialActiveTag;
    }

    public ActiveTag getSpecialTypeTag() {
        return specialTypeTag;
    }

    public ActiveTag getServiceTag() {
        return serviceTag;
    }

    public ActiveTag getSpecialPriceTag() {
        return specialPriceTag;
    }

    public ActiveTag getCellTag() {
        return cellTag;
    }

    /**
     * Returns "" for null, so callers can compare or concatenate without a null check.
     */
    public String getFlightInfoId() {
        return flightInfoId == null ? "" : flightInfoId;
    }

    public String getSeatSpaceCode() {
        return seatSpaceCode;
    }

    public void setDepartAirportCode(String departAirportCode) {
        this.departAirportCode = departAirportCode;
    }

    public String getDepartAirportCode() {
        return departAirportCode;
    }

    public void setArriveAirportCode(String arriveAirportCode) {
        this.arriveAirportCode = arriveAirportCode;
    }

    public String getArriveAirportCode() {
        return arriveAirportCode;
    }

    public boolean isShared() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba54be70653a504a4c935294a8ad5a78", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba54be70653a504a4c935294a8ad5a78", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Either signal is enough: isShared 0 with shareFn "AB12" still gives true, and isShared 1
        // with a null shareFn also gives true.
        return isShared == 1 || !TextUtils.isEmpty(shareFn);
    }

    public int getIsShared() {
        return isShared;
    }

    public void setShareFn(String shareFn) {
        this.shareFn = shareFn;
    }

    public String getShareFn() {
        return shareFn == null ? "" : shareFn;
    }

    public void setShareCompany(String shareCompany) {
        this.shareCompany = shareCompany;
    }

    public String getShareCompany() {
        return shareCompany == null ? "" : shareCompany;
    }

    public void setPunctualRate(String punctualRate) {
        this.punctualRate = punctualRate;
    }

    /**
     * Never throws for bad text: "95" gives 95, while null, "" or "95%" make parseInt throw, and
     * the catch turns that into 0.
     */
    public int getPunctualRate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e22ff5e76eed054bef98249501726ed3", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e22ff5e76eed054bef98249501726ed3", new Class[0], Integer.TYPE)).intValue();
        }
        try {
            return Integer.parseInt(punctualRate);
        } catch (Exception e) {
            return 0;
        }
    }

    public boolean isStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ecc0444c39caaf53de3845e7472fc26f", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ecc0444c39caaf53de3845e7472fc26f", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Goes through getStops(), so a subclass overriding getStops changes this result, and
        // getWeight depends on it too.
        return !CollectionUtils2.isEmpty(getStops());
    }

    public String getType() {
        return type;
    }

    public void setDepartAirport(String departAirport) {
        this.departAirport = departAirport;
    }

    public String getDepartAirport() {
        return departAirport == null ? "" : departAirport;
    }

    public void setArriveAirport(String arriveAirport) {
        this.arriveAirport = arriveAirport;
    }

    public String getArriveAirport() {
        return arriveAirport == null ? "" : arriveAirport;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public String getDepartTime() {
        return departTime == null ? "" : departTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getArriveTime() {
        return arriveTime == null ? "" : arriveTime;
    }

    public void setStops(List<Stop> stops) {
        this.stops = stops;
    }

    public List<Stop> getStops() {
        return stops;
    }

    public String getStopCity() {
        // Reads the first stop only, so it should be called only when isStop() is true; with a
        // null or empty list the get(0) chain throws.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4fca820d191a9f689db2e6398bef326", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4fca820d191a9f689db2e6398bef326", new Class[0], String.class) : getStops().get(0).getStopCity();
    }

    public void setCoName(String coName) {
        this.coName = coName;
    }

    public String getCoName() {
        return coName == null ? "" : coName;
    }

    public String getCoCode() {
        return cocode;
    }

    public void setFn(String fn) {
        this.fn = fn;
    }

    public String getFn() {
        return fn == null ? "" : fn;
    }

    public void setPlaneTypeInfo(String planeTypeInfo) {
        this.planeTypeInfo = planeTypeInfo;
    }

    public String getPlaneTypeInfo() {
        return planeTypeInfo == null ? "" : planeTypeInfo;
    }

    public void setHasFood(int hasFood) {
        this.hasFood = hasFood;
    }

    public boolean isHasFood() {
        return hasFood == 1;
    }

    public void setDepartStation(String departstation) {
        this.departstation = departstation;
    }

    public String getDepartStation() {
        return departstation == null ? "" : departstation;
    }

    public void setArriveStation(String arrivestation) {
        this.arrivestation = arrivestation;
    }

    public String getArriveStation() {
        return arrivestation == null ? "" : arrivestation;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }

    public String getDepart() {
        return depart == null ? "" : depart;
    }

    public void setArrive(String arrive) {
        this.arrive = arrive;
    }

    public String getArrive() {
        return arrive == null ? "" : arrive;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getDisInfo() {
        // Joins seatspace and dis with no separator, using Java string concatenation on the raw
        // fields.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "796bdd0c050b57ff168f1224a8a78f45", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "796bdd0c050b57ff168f1224a8a78f45", new Class[0], String.class) : seatspace + dis;
    }

    public int getTicket() {
        // The ticket text is turned into an int by ErrorMessageUtils.toInt; the field has no
        // setter in this class, so it comes only from JSON.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ec285a64e7d83281bc3e0b4a038679e", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ec285a64e7d83281bc3e0b4a038679e", new Class[0], Integer.TYPE)).intValue() : ErrorMessageUtils.toInt(ticket);
    }

    public String getSeatSpace() {
        return seatspace;
    }

    public void setSeatspace(String seatspace) {
        this.seatspace = seatspace;
    }

    public void setDate(long date) {
        if (PatchProxy.isSupport(new Object[]{new Long(date)}, this, changeQuickRedirect, false, "bc5548fe102c8c5cb9aad33827ad19d4", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(date)}, this, changeQuickRedirect, false, "bc5548fe102c8c5cb9aad33827ad19d4", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.date = date;
        }
    }

    /**
     * A stored 0, the default when JSON carries no date, is reported as the current time: date 0
     * gives System.currentTimeMillis(), and any other value is returned as stored.
     */
    public long getDate() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f709b1804e1cf09cb8955eed95955c6", 4611686018427387904L, new Class[0], Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f709b1804e1cf09cb8955eed95955c6", new Class[0], Long.TYPE)).longValue() : date == 0 ? System.currentTimeMillis() : date;
    }

    public String getFormatDate() {
        // Formats the raw field, not getDate(), so a date of 0 is formatted as 0 and not replaced
        // with the current time.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95857c742f17ecbe1bc4b07cf7b903af", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95857c742f17ecbe1bc4b07cf7b903af", new Class[0], String.class) : TimeUtils.formatDate(date);
    }

    public String getSlfId() {
        return slfid;
    }

    public String getFlightdesc() {
        return flightdesc;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns endtime, the field Gson fills from the key "endtime", not departTime.
     */
    public String getDepartTime2() {
        return endtime;
    }

    public String getJumpMessage() {
        return jumpMessage;
    }

    public boolean isMember() {
        return isMember;
    }

    public String getFlyTime() {
        return flyTime;
    }

    // 解析形如 "2h30m" 的飞行时长，返回 {小时, 分钟}
    private int[] getHourAndMinFromFlyTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a850e89371a335c5080927e9de6a21e", 4611686018427387904L, new Class[0], int[].class)) {
            return (int[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a850e89371a335c5080927e9de6a21e", new Class[0], int[].class);
        }
        // Starts as {0, 0}, so a null or empty flyTime, or text with neither "h" nor "m", returns
        // zero hours and zero minutes.
        int[] hourAndMin = new int[2];
        if (!TextUtils.isEmpty(flyTime)) {
            StringBuilder stringBuilder = new StringBuilder(flyTime);
            if (flyTime.contains("h")) {
                // Hours are everything before the first "h": for "2h30m" that is substring(0, 1),
                // which is "2".
                hourAndMin[0] = NumberUtils.parseInt(stringBuilder.substring(0, stringBuilder.indexOf("h")), 0);
                if (flyTime.contains("m")) {
                    // Minutes run from just after "h" to the last character, which is assumed to
                    // be "m": for "2h30m" that is substring(2, 4), giving "30". "3h" has no "m",
                    // so minutes stay 0.
                    hourAndMin[1] = NumberUtils.parseInt(stringBuilder.substring(stringBuilder.indexOf("h") + 1, stringBuilder.length() - 1), 0);
                }
            } else if (flyTime.contains("m")) {
                // With no "h", the whole text except its last character counts as minutes: "45m"
                // gives substring(0, 2), which is "45".
                hourAndMin[1] = NumberUtils.parseInt(stringBuilder.substring(0, stringBuilder.length() - 1), 0);
            }
        }
        return hourAndMin;
    }

    public float getFlightTimeFloat() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "abbf6c99160a2273e6217bb3d9006e5d", 4611686018427387904L, new Class[0], Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "abbf6c99160a2273e6217bb3d9006e5d", new Class[0], Float.TYPE)).floatValue();
        }
        int[] hourAndMin = getHourAndMinFromFlyTime();
        // Turns the pair into fractional hours with float division: "2h30m" gives 2 + 30 / 60 =
        // 2.5, "45m" gives 0.75, and an empty flyTime gives 0.0.
        return hourAndMin[0] + 1.0f * hourAndMin[1] / 60.0f;
    }

    public String getSiteNumber() {
        return siteNumber;
    }

    public String getSiteType() {
        return siteType;
    }

    public int getWeight() {
        // Tests are checked in order: not shared and not stopping gives 4; stopping but not shared
        // gives 3; shared but not stopping gives 2; the remaining case, shared and stopping, gives
        // 1. isShared() and isStop() may each run more than once per call.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "abd8e833c67cac69964e7f0b18ade53b", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "abd8e833c67cac69964e7f0b18ade53b", new Class[0], Integer.TYPE)).intValue() : (!isShared() && !isStop()) ? WEIGHT_4 : (!isShared() && isStop()) ? WEIGHT_3 : (isShared() && !isStop()) ? WEIGHT_2 : WEIGHT_1;
    }

    public boolean isSuggestFn() {
        return isSuggestFn;
    }

    public void setSuggestFn(boolean suggestFn) {
        isSuggestFn = suggestFn;
    }

    public boolean isSlfOfRoundTrip() {
        // Compares with priceType, so only 2 counts; isSlfOfNormal below checks 1, and the two can
        // never both be true.
        return this.priceType == 2;
    }

    public boolean isSlfOfNormal() {
        return this.priceType == 1;
    }

    public boolean isTransit() {
        // Always false for this class; stop information is reported by isStop() instead.
        return false;
    }

    /**
     * Unlike the other five tags (keys A1 to A5 of getMgeTagMap), discountProduct is not part of
     * the MGE tag map.
     */
    public ActiveTag getDiscountProduct() {
        return discountProduct;
    }

    public String getDepartCityCode() {
        return departCityCode;
    }

    public void setDepartCityCode(String departCityCode) {
        this.departCityCode = departCityCode;
    }

    public String getArriveCityCode() {
        return arriveCityCode;
    }

    public void setArriveCityCode(String arriveCityCode) {
        this.arriveCityCode = arriveCityCode;
    }

    public ActivityItem getActivityItem() {
        return activityItem;
    }

    public void setActivityItem(ActivityItem activityItem) {
        this.activityItem = activityItem;
    }

    public int getAdapterType() {
        return adapterType;
    }

    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setStopTimes(int stopTimes) {
        this.stopTimes = stopTimes;
    }

    public void setIsShared(int isShared) {
        this.isShared = isShared;
    }

    public void setForwardDate(String forwardDate) {
        this.forwardDate = forwardDate;
    }

    public void setFlyTime(String flyTime) {
        this.flyTime = flyTime;
    }

    public void setServiceTag(ActiveTag serviceTag) {
        this.serviceTag = serviceTag;
    }

    public void setSpecialActiveTag(ActiveTag specialActiveTag) {
        this.specialActiveTag = specialActiveTag;
    }

    public void setSpecialTypeTag(ActiveTag specialTypeTag) {
        this.specialTypeTag = specialTypeTag;
    }

    public void setSpecialPriceTag(ActiveTag specialPriceTag) {
        this.specialPriceTag = specialPriceTag;
    }

    public void setCellTag(ActiveTag cellTag) {
        this.cellTag = cellTag;
    }

    public void setDiscountProduct(ActiveTag discountProduct) {
        this.discountProduct = discountProduct;
    }
}
