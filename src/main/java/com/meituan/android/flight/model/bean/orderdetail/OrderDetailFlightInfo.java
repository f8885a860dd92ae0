/*
 * A mutable data holder for one flight leg's details, read and written through matching getters
 * and setters with no checks and no copying. It covers departure and arrival places, codes and
 * times, aircraft, punctuality, the flight's own and shared company and fn values, an optional
 * stop list and display flags such as expand. Only getCompanyInfo and getShareCompanyInfo compute
 * anything: each joins two stored strings. Fields that are never set keep Java defaults, so
 * strings and collections stay null, numbers 0 and flags false.
 */
package com.meituan.android.flight.model.bean.orderdetail;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.Stop;

import java.util.List;

@Keep
public class OrderDetailFlightInfo {

    /**
     * Prefix-free value that getCompanyInfo appends after company.
     */
    private String fn;
    /**
     * Stored as a raw long and never converted here, so any unit or epoch meaning comes from
     * whoever sets it.
     */
    private long date;
    private String depart;
    private String departAirportCode;
    private String arriveAirportCode;
    private String arrive;
    private String departTime;
    private String arriveTime;
    private String departAirport;
    private String arriveAirport;
    private String departStation;
    private String arriveStation;
    private String departCityCode;
    private String arriveCityCode;
    private String seatSpace;
    private String planeType;
    private String flyTime;
    private String planeTypeInfo;
    /**
     * The accessors are named setMeal and isMeal rather than after the field, so the
     * accessor-derived property name is "meal" while the field itself is "isMeal".
     */
    private boolean isMeal;
    /**
     * An int that defaults to 0 when unset, so a caller cannot tell "not provided" apart from a
     * real zero.
     */
    private int punctualRate;
    private String flightDynamics;
    private String dynamicsUrl;
    /**
     * getShareCompanyInfo appends this after shareCompany.
     */
    private String shareFn;
    private String shareCompany;
    private boolean preference;
    /**
     * setContent stores the caller's array reference and getContent returns that same reference,
     * so an element written through either side is seen by the other.
     */
    private String[] content;
    /**
     * The list is shared by reference in the same way and may be null when no stops were set.
     */
    private List<Stop> stops;
    private String flightDesc;
    private String company;
    /**
     * The only field here with a public setter and getter pair that holds view state and no flight
     * data.
     */
    private boolean expand;
    private String notice;
    /**
     * A numeric code that sits alongside the flightDynamics text and dynamicsUrl, with no link
     * between them enforced in this class.
     */
    private int flightDynamicsCode;

    public void setFn(String fn) {
        this.fn = fn;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }

    public void setArrive(String arrive) {
        this.arrive = arrive;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setDepartAirport(String departAirport) {
        this.departAirport = departAirport;
    }

    public void setArriveAirport(String arriveAirport) {
        this.arriveAirport = arriveAirport;
    }

    public void setDepartStation(String departStation) {
        this.departStation = departStation;
    }

    public void setArriveStation(String arriveStation) {
        this.arriveStation = arriveStation;
    }

    public void setDepartCityCode(String departCityCode) {
        this.departCityCode = departCityCode;
    }

    public void setArriveCityCode(String arriveCityCode) {
        this.arriveCityCode = arriveCityCode;
    }

    public void setSeatSpace(String seatSpace) {
        this.seatSpace = seatSpace;
    }

    public void setPlaneType(String planeType) {
        this.planeType = planeType;
    }

    public void setPlaneTypeInfo(String planeTypeInfo) {
        this.planeTypeInfo = planeTypeInfo;
    }

    public void setFlyTime(String flyTime) {
        this.flyTime = flyTime;
    }

    public void setMeal(boolean meal) {
        isMeal = meal;
    }

    public void setPunctualRate(int punctualRate) {
        this.punctualRate = punctualRate;
    }

    public void setFlightDynamics(String flightDynamics) {
        this.flightDynamics = flightDynamics;
    }

    public void setDynamicsUrl(String dynamicsUrl) {
        this.dynamicsUrl = dynamicsUrl;
    }

    public void setShareFn(String shareFn) {
        this.shareFn = shareFn;
    }

    public void setShareCompany(String shareCompany) {
        this.shareCompany = shareCompany;
    }

    public void setStops(List<Stop> stops) {
        this.stops = stops;
    }

    public void setPreference(boolean preference) {
        this.preference = preference;
    }

    public void setContent(String[] content) {
        this.content = content;
    }

    public void setFlightDesc(String flightDesc) {
        this.flightDesc = flightDesc;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * The parameter is called airportCode, but this setter writes only the departure code.
     */
    public void setDepartAirportCode(String airportCode) {
        this.departAirportCode = airportCode;
    }

    public void setArriveAirportCode(String airportCode) {
        this.arriveAirportCode = airportCode;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public int getFlightDynamicsCode() {
        return flightDynamicsCode;
    }

    public void setFlightDynamicsCode(int flightDynamicsCode) {
        this.flightDynamicsCode = flightDynamicsCode;
    }

    public String getFn() {
        return fn;
    }

    public long getDate() {
        return date;
    }

    public String getDepart() {
        return depart;
    }

    public String getDepartAirportCode() {
        return departAirportCode;
    }

    public String getArriveAirportCode() {
        return arriveAirportCode;
    }

    public String getArrive() {
        return arrive;
    }

    public String getDepartTime() {
        return departTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getDepartAirport() {
        return departAirport;
    }

    public String getArriveAirport() {
        return arriveAirport;
    }

    public String getDepartStation() {
        return departStation;
    }

    public String getArriveStation() {
        return arriveStation;
    }

    public String getDepartCityCode() {
        return departCityCode;
    }

    public String getArriveCityCode() {
        return arriveCityCode;
    }

    public String getSeatSpace() {
        return seatSpace;
    }

    public String getPlaneType() {
        return planeType;
    }

    public String getFlyTime() {
        return flyTime;
    }

    public boolean isMeal() {
        return isMeal;
    }

    public int getPunctualRate() {
        return punctualRate;
    }

    public String getFlightDynamics() {
        return flightDynamics;
    }

    public String getShareFn() {
        return shareFn;
    }

    public String getShareCompany() {
        return shareCompany;
    }

    public List<Stop> getStops() {
        return stops;
    }

    public boolean isPreference() {
        return preference;
    }

    public String[] getContent() {
        return content;
    }

    public String getFlightDesc() {
        return flightDesc;
    }

    public String getCompany() {
        return company;
    }

    public String getPlaneTypeInfo() {
        return planeTypeInfo;
    }

    public String getDynamicsUrl() {
        return dynamicsUrl;
    }

    /**
     * Plain string concatenation with no separator: company "AB" and fn "123" give "AB123". A null
     * on either side becomes the text "null", so an unset company with fn "123" gives "null123".
     */
    public String getCompanyInfo() {
        return company + fn;
    }

    /**
     * Joins the shared values the same way, so "CD" and "45" give "CD45", and null parts turn into
     * "null".
     */
    public String getShareCompanyInfo() {
        return shareCompany + shareFn;
    }
}
