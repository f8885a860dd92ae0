/*
 * Carries one flight's details for the payment flow, built from JSON (a Gson annotation maps the
 * punctual_rate key) or through its setters, and read back through getters. A few getters build
 * display text instead of returning a field: getDateInfo joins the formatted date with departtime,
 * getAirportInfo and getCompanyInfo concatenate fields, and getPlaneCode keeps only digits.
 * convertToOtaFlightInfo copies a subset of the fields into a new OtaFlightInfo and rebuilds the
 * stop list, so the result shares no Stop object with this one. Each guarded getter and setter
 * returns what PatchProxy.accessDispatch gives when PatchProxy.isSupport passes, and skips its own
 * body.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

@Keep
public class PayFlightInfo {

    // 航班动态常量(正常，延误...)
    public static final int FLIGHT_STATUS_DEFAULT = 0;
    public static final int FLIGHT_STATUS_DEPART_DELAY = 1;
    public static final int FLIGHT_STATUS_DEPARTED = 2;
    public static final int FLIGHT_STATUS_ARRIVED = 3;
    public static final int FLIGHT_STATUS_ARRIVE_DELAY = 4;
    public static final int FLIGHT_STATUS_CANCEL = 5;

    /**
     * Shared by all instances and passed to every PatchProxy.isSupport check in this class; the
     * outcome of that check decides whether a guarded method runs its own code or hands back the
     * dispatched result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Formatted by getDateInfo with the pattern yyyy-M-d and handed unchanged to
     * OtaFlightInfo.setDate; besides getDate, no other method here reads it.
     */
    private long date;
    private String depart;
    private String arrive;
    private String departairport;
    private String departstation;
    private String arriveairport;
    private String arrivestation;
    private String departCityPinyin;
    private String arriveCityPinyin;
    /**
     * Kept as received: getDateInfo appends it verbatim after the date, so its format reaches the
     * display unchanged, and a null shows as the text null.
     */
    private String departtime;
    private String arrivetime;

    //航司名称
    private String coname;

    //航班号
    private String fn;

    /**
     * Gson fills this from the JSON key punctual_rate; an absent key leaves 0.
     */
    @SerializedName("punctual_rate")
    private int punctualRate;

    //代码共享
    private String sharefn;
    private String shareconame;

    //舱位层级
    private String seatspace;

    //机型
    private String planetype;
    private String planeTypeInfo;

    private String departairportcode;
    private String arriveairportcode;
    private String departcitycode;
    private String arrivecitycode;

    //机型
    private String planecode;

    //是否有餐食
    private int hasfood;

    private String flightDynamics;

    /**
     * Null when the JSON has no stops. convertToOtaFlightInfo treats null as an empty list.
     */
    private List<Stop> stops;

    public PayFlightInfo() {
        // No return follows the dispatch here, unlike the guarded getters, but the body is empty,
        // so both paths leave every field at its default.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "752a591fb7c8ced3b3bc7692ed2250da", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "752a591fb7c8ced3b3bc7692ed2250da", new Class[0], Void.TYPE);
        }
    }

    public long getDate() {
        return date;
    }

    public String getDepartCityPinyin() {
        return departCityPinyin;
    }

    public String getArriveCityPinyin() {
        return arriveCityPinyin;
    }

    public String getDateInfo() {
        // 2014-8-10  19:00
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a9f693860549f368f7153f513b94c597", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a9f693860549f368f7153f513b94c597", new Class[0], String.class);
        }
        // Month and day are not zero-padded, and two spaces separate date and time; a null
        // departtime makes the text end in null.
        return TimeUtils.getDateFormat("yyyy-M-d").format(date) + "  " + departtime;
    }

    /**
     * 用途：返回机场信息展示xxx机场T#-xxx机场T#
     */
    public String getAirportInfo () {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b00a0f94b168b3940923a560c3d9321", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b00a0f94b168b3940923a560c3d9321", new Class[0], String.class);
        }
        // Airport and terminal are joined with no space: airport A, station T1, airport B, station
        // T3 give AT1 - BT3, and a null part appears as null.
        return departairport + departstation + " - " + arriveairport + arrivestation;
    }

    public String getDepartAirport() {
        return departairport;
    }

    public String getArriveAirport() {
        return arriveairport;
    }

    /**
     * 用途：航司和航班号展示
     */
    public String getCompanyInfo() {
        //显示航班号(不显示共享航班号)
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae239199a28bca4e33dc654462997d93", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae239199a28bca4e33dc654462997d93", new Class[0], String.class);
        } else {
            // No separator is added, so coname X and fn 123 give X123; a null in either field
            // shows as null.
            return coname + fn;
        }
    }

    /**
     * Returns only the shared carrier's name; the shared flight number comes from getShareFn.
     */
    public String getShareCompanyInfo() {
        return shareconame;
    }

    public String getDepart() {
        return depart;
    }

    public String getArrive() {
        return arrive;
    }

    public int getPunctual() {
        return punctualRate;
    }

    public String getDepartTime() {
        return departtime;
    }

    public String getArriveTime() {
        return arrivetime;
    }

    public String getConName() {
        return coname;
    }

    public String getShareFn() {
        return sharefn;
    }

    public String getSeatSpace() {
        return seatspace;
    }

    public String getPlaneType() {
        return planetype;
    }

    public String getPlaneTypeInfo() {
        return planeTypeInfo;
    }

    public String getPlaneCode() {
        //去除非数字部分
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d078d0560eb5d3bb8871c24e8ff6c470", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d078d0560eb5d3bb8871c24e8ff6c470", new Class[0], String.class);
        } else {
            // Removes every character outside 0-9, so A320neo becomes 320 and a code with no
            // digits becomes an empty string; only a null planecode yields null.
            return planecode != null ? Pattern.compile("[^0-9]").matcher(planecode).replaceAll("").trim() : null;
        }
    }

    public String getFn() {
        return fn;
    }

    public boolean isHasFood() {
        return hasfood == 1;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * object; convertToOtaFlightInfo instead builds fresh Stop objects.
     */
    public List<Stop> getStops() {
        return stops;
    }

    public String getDepartstation() {
        return departstation;
    }

    public String getArrivestation() {
        return arrivestation;
    }

    public String getDepartairportcode() {
        return departairportcode;
    }

    public String getArriveairportcode() {
        return arriveairportcode;
    }

    public void setDate(long date) {
        // When dispatched, the early return leaves date untouched, so getDate and getDateInfo keep
        // the old value.
        if (PatchProxy.isSupport(new Object[]{new Long(date)}, this, changeQuickRedirect, false, "2a3b082896f18d3ca7588c1906e1fdf4", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(date)}, this, changeQuickRedirect, false, "2a3b082896f18d3ca7588c1906e1fdf4", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.date = date;
    }

    public void setDepartairport(String departairport) {
        this.departairport = departairport;
    }

    public void setDepartstation(String departstation) {
        this.departstation = departstation;
    }

    public void setArriveairport(String arriveairport) {
        this.arriveairport = arriveairport;
    }

    public void setArrivestation(String arrivestation) {
        this.arrivestation = arrivestation;
    }

    public void setConame(String coname) {
        this.coname = coname;
    }

    public void setFn(String fn) {
        this.fn = fn;
    }

    public void setSharefn(String sharefn) {
        this.sharefn = sharefn;
    }

    public void setShareconame(String shareconame) {
        this.shareconame = shareconame;
    }

    public void setDeparttime(String departtime) {
        this.departtime = departtime;
    }

    public void setArrivetime(String arrivetime) {
        this.arrivetime = arrivetime;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }

    public void setArrive(String arrive) {
        this.arrive = arrive;
    }

    public void setDepartairportcode(String departairportcode) {
        this.departairportcode = departairportcode;
    }

    public void setArriveairportcode(String arriveairportcode) {
        this.arriveairportcode = arriveairportcode;
    }

    public void setPunctualRate(int punctualRate) {
        this.punctualRate = punctualRate;
    }

    public void setSeatspace(String seatspace) {
        this.seatspace = seatspace;
    }

    public void setPlaneTypeInfo(String planeTypeInfo) {
        this.planeTypeInfo = planeTypeInfo;
    }

    public void setHasfood(int hasfood) {
        this.hasfood = hasfood;
    }

    public void setStops(List<Stop> stops) {
        this.stops = stops;
    }

    public String getDepartcitycode() {
        return departcitycode;
    }

    public String getArrivecitycode() {
        return arrivecitycode;
    }

    /**
     * Copies route, stations, airports, times, date, punctual rate, stops, flight number, carrier,
     * plane type info, food flag, shared flight fields and seat space; the pinyin names, airport
     * and city codes, planetype, planecode and flightDynamics are not carried over.
     */
    public OtaFlightInfo convertToOtaFlightInfo() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "171cd58b3e38a8ca8636aa037fe60f13", 4611686018427387904L, new Class[0], OtaFlightInfo.class)) {
            return (OtaFlightInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "171cd58b3e38a8ca8636aa037fe60f13", new Class[0], OtaFlightInfo.class);
        }

        OtaFlightInfo ota = new OtaFlightInfo();
        ota.setDepart(this.depart);
        ota.setArrive(this.arrive);
        ota.setDepartStation(this.departstation);
        ota.setArriveStation(this.arrivestation);
        // OtaFlightInfo takes the rate as text, so 85 becomes 85 as a string and an unset rate
        // becomes 0.
        ota.setPunctualRate(String.valueOf(this.punctualRate));
        ota.setDepartAirport(this.departairport);
        ota.setArriveAirport(this.arriveairport);
        ota.setDepartTime(this.departtime);
        ota.setArriveTime(this.arrivetime);
        ota.setDate(this.date);

        List<Stop> listOfStop = new ArrayList<Stop>();
        // The ota object always receives a non-null list. Each Stop is rebuilt from its arrive
        // time, depart time and stop city only, so ota holds new Stop objects and later edits to
        // them leave this object's stops alone.
        for (Stop stop : this.stops != null ? this.stops : new ArrayList<Stop>()) {
            Stop temp = new Stop();
            temp.setArriveTime(stop.getArriveTime());
            temp.setDepartTime(stop.getDepartTime());
            temp.setStopCity(stop.getStopCity());
            listOfStop.add(temp);
        }
        ota.setStops(listOfStop);
        ota.setFn(fn);
        ota.setCoName(coname);

        ota.setPlaneTypeInfo(planeTypeInfo);
        // The raw int goes across rather than the isHasFood result, so a value such as 2 reaches
        // OtaFlightInfo unchanged.
        ota.setHasFood(hasfood);
        ota.setShareFn(sharefn);
        ota.setShareCompany(shareconame);
        ota.setSeatspace(seatspace);
        return ota;
    }
}
