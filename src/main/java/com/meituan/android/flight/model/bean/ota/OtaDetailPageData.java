/*
 * Carries the search and selection state handed to the flight quote detail page: city codes and
 * names, the outbound and return flight numbers, airports, cabins and dates, plus page-source and
 * pricing markers, kept as Serializable so it can travel as one object. Flight details are stored
 * in one of two slots, chosen by runtime type in setFlightInfo, and then read back through
 * getFlightInfo, isTransitFlight and getTransitCityCode. Several methods first ask PatchProxy
 * whether a redirect is registered on changeQuickRedirect and, if so, return whatever
 * accessDispatch gives instead of running their own body.
 */
package com.meituan.android.flight.model.bean.ota;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.flight.model.bean.flightlist.TransitFlight;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class OtaDetailPageData implements Serializable {
    /**
     * The two accepted values for otaListRequestType; the constructor assigns the literal equal to
     * REQUEST_TYPE_NORMAL.
     */
    public static final String REQUEST_TYPE_NORMAL = "REQUEST_TYPE_NORMAL";
    public static final String REQUEST_TYPE_MILITARY = "REQUEST_TYPE_MILITARY";
    /**
     * Static and shared by every instance; each guarded method passes it to PatchProxy.isSupport
     * to decide whether to dispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String depCityCode;
    private String departCityName;
    public String arrCityCode;
    private String arriveCityName;
    public String cacheKey;
    private String itineraries;
    public String forwardFn;
    private String forwardDepAirport;
    private String forwardArrAirport;
    private String forwardCabin;
    private String forwardSign;
    public String backwardFn;
    private String backwardDepAirport;
    private String backwardArrAirport;
    private String backwardCabin;
    private String backwardSign;
    public String forwardDate;
    public String backwardDate;
    public String cabinType;
    /**
     * Boxed, so it can be null when the source never supplied it, unlike a primitive which would
     * read as zero.
     */
    public Integer pageSource;
    private boolean slfOfRoundTrip;
    public String sourceFrom;
    public String filter;
    public String isRoundTrip;
    public String ticKetType;
    /**
     * Boxed Boolean, so null is a distinct third state next to true and false.
     */
    public Boolean pj;
    public String priceToken;
    public List<Desc> transNotice;
    /**
     * Defaults to the normal request type; the setter stores any string, including null, without
     * checking it against the two constants.
     */
    private String otaListRequestType;
    /**
     * Filled only when setFlightInfo receives a TransitFlight; its being non-null is what marks
     * the page as a transit flight.
     */
    private TransitFlight transitFlight;
    /**
     * Holds any non-transit flight info given to setFlightInfo; getFlightInfo reads it first.
     */
    private OtaFlightInfo flightInfo;

    public OtaDetailPageData() {
        // When the dispatch branch is taken the default below is skipped, so otaListRequestType
        // stays null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "918ba8e17b5e2be3fb30e29b89be3f63", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "918ba8e17b5e2be3fb30e29b89be3f63", new Class[0], Void.TYPE);
        } else {
            this.otaListRequestType = "REQUEST_TYPE_NORMAL";
        }
    }

    public String getDepartCityName() {
        return this.departCityName;
    }

    public void setDepartCityName(String departCityName) {
        this.departCityName = departCityName;
    }

    public String getArriveCityName() {
        return this.arriveCityName;
    }

    public void setArriveCityName(String arriveCityName) {
        this.arriveCityName = arriveCityName;
    }

    public String getItineraries() {
        return this.itineraries;
    }

    public void setItineraries(String itineraries) {
        this.itineraries = itineraries;
    }

    public String getForwardDepAirport() {
        return this.forwardDepAirport;
    }

    public void setForwardDepAirport(String forwardDepAirport) {
        this.forwardDepAirport = forwardDepAirport;
    }

    public String getForwardArrAirport() {
        return this.forwardArrAirport;
    }

    public void setForwardArrAirport(String forwardArrAirport) {
        this.forwardArrAirport = forwardArrAirport;
    }

    public String getForwardCabin() {
        return this.forwardCabin;
    }

    public void setForwardCabin(String forwardCabin) {
        this.forwardCabin = forwardCabin;
    }

    public String getBackwardDepAirport() {
        return this.backwardDepAirport;
    }

    public void setBackwardDepAirport(String backwardDepAirport) {
        this.backwardDepAirport = backwardDepAirport;
    }

    public String getBackwardArrAirport() {
        return this.backwardArrAirport;
    }

    public void setBackwardArrAirport(String backwardArrAirport) {
        this.backwardArrAirport = backwardArrAirport;
    }

    public String getBackwardCabin() {
        return this.backwardCabin;
    }

    public void setBackwardCabin(String backwardCabin) {
        this.backwardCabin = backwardCabin;
    }

    public String getForwardSign() {
        return this.forwardSign;
    }

    public void setForwardSign(String forwardSign) {
        this.forwardSign = forwardSign;
    }

    public String getBackwardSign() {
        return this.backwardSign;
    }

    public void setBackwardSign(String backwardSign) {
        this.backwardSign = backwardSign;
    }

    public String getForwardFn() {
        return this.forwardFn;
    }

    public void setForwardFn(String forwardFn) {
        this.forwardFn = forwardFn;
    }

    public String getBackwardFn() {
        return this.backwardFn;
    }

    public void setBackwardFn(String backwardFn) {
        this.backwardFn = backwardFn;
    }

    public boolean isSlfOfRoundTrip() {
        return this.slfOfRoundTrip;
    }

    public void setSlfOfRoundTrip(boolean slfOfRoundTrip) {
        this.slfOfRoundTrip = slfOfRoundTrip;
    }

    /**
     * Depends only on the transit slot, so it stays true even if a direct flight was also set
     * later.
     */
    public boolean isTransitFlight() {
        return this.transitFlight != null;
    }

    public OtaFlightInfo getFlightInfo() {
        // Direct info wins when both slots are set; if neither is set, this returns null.
        return this.flightInfo != null ? this.flightInfo : this.transitFlight;
    }

    public String getTransitCityCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bcceb7b48f5985a14b17ad3eb14b683e", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bcceb7b48f5985a14b17ad3eb14b683e", new Class[0], String.class);
        } else {
            // Returns an empty string rather than null when no transit flight is stored, so
            // callers can use the result without a null check.
            return this.transitFlight == null ? "" : this.transitFlight.getTransitCityCode();
        }
    }

    public void setFlightInfo(OtaFlightInfo flightInfo) {
        if (PatchProxy.isSupport(new Object[]{flightInfo}, this, changeQuickRedirect, false, "98b21c0bc3959481e710bbecf0615d97", 4611686018427387904L, new Class[]{OtaFlightInfo.class}, Void.TYPE)) {
            // A null argument fails the instanceof test and clears only the direct slot, leaving
            // any stored transit flight in place.
            PatchProxy.accessDispatch(new Object[]{flightInfo}, this, changeQuickRedirect, false, "98b21c0bc3959481e710bbecf0615d97", new Class[]{OtaFlightInfo.class}, Void.TYPE);
        } else if (flightInfo instanceof TransitFlight) {
            // Transit flights are kept apart from direct flight info
            this.transitFlight = (TransitFlight) flightInfo;
        } else {
            // Setting a direct flight does not clear transitFlight, so isTransitFlight may still
            // report true afterwards.
            this.flightInfo = flightInfo;
        }
    }

    public boolean isFromN6() {
        // TextUtils.equals tolerates null, so a missing sourceFrom simply yields false instead of
        // throwing.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "79c82a5b737f62fc7907b2baf8dcd324", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "79c82a5b737f62fc7907b2baf8dcd324", new Class[0], Boolean.TYPE)).booleanValue() : TextUtils.equals(this.sourceFrom, "_bmthomecate");
    }

    public String getOtaListRequestType() {
        return this.otaListRequestType;
    }

    public void setOtaListRequestType(String otaListRequestType) {
        // A null value here would also make any comparison against the two request-type constants
        // fail.
        this.otaListRequestType = otaListRequestType;
    }
}
