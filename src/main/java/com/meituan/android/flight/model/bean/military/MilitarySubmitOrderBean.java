/*
 * Builds one order's data from a flight and an offer item: the constructor keeps the OtaFlightInfo
 * reference and reads fifteen values from a NewOtaListResult.OtaItemInfo into its own fields.
 * Plain getters return those stored values, while flight-level getters such as getFn,
 * getDepartTime and getDate read the stored OtaFlightInfo on every call. Those flight-level
 * getters fall back to an empty string, or to the current time for getDate, when the flight info
 * is null. There are no setters, so all fields are fixed at construction. The constructor and the
 * read-through getters first ask PatchProxy.isSupport and use the accessDispatch result instead
 * when it is true.
 */
package com.meituan.android.flight.model.bean.military;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.ota.NewOtaListResult;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class MilitarySubmitOrderBean implements Serializable {
    /**
     * Static and null unless assigned elsewhere; handed to every PatchProxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept by reference, so changes made to that OtaFlightInfo object later show up through the
     * read-through getters.
     */
    private OtaFlightInfo otaFlightInfo;
    private int airportFuelTax;
    private int airportFee;
    private int ticket;
    private int price;
    private String extractFn;
    private int provideItinerary;

    /**
     * showSiteNo and realSiteNo come from OtaItemInfo.getSiteNumber and getRealSiteNumber
     * respectively.
     */
    private String showSiteNo;
    private String realSiteNo;
    private String seatSpace;
    private String adultCabinLevel;
    private String adultRrRule;

    private NewOtaListResult.MilitaryPolicyInfo policyInfo;
    private String dis;
    /**
     * ticketPrice and price come from separate OtaItemInfo getters and are stored independently;
     * nothing here derives one from the other.
     */
    private int ticketPrice;
    private String adultCabin;



    /**
     * A null itemInfo is accepted and handled by the getters' fallbacks; a null otaItemInfo leaves
     * every copied field at its default, 0 for the ints and null for the Strings and policyInfo.
     */
    public MilitarySubmitOrderBean(OtaFlightInfo itemInfo, NewOtaListResult.OtaItemInfo otaItemInfo) {
        if (PatchProxy.isSupport(new Object[]{itemInfo, otaItemInfo}, this, changeQuickRedirect, false,
                "70759d0000ef85514933cf922bff0b99", 6917529027641081856L,
                new Class[]{OtaFlightInfo.class, NewOtaListResult.OtaItemInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{itemInfo, otaItemInfo}, this, changeQuickRedirect, false,
                    "70759d0000ef85514933cf922bff0b99",
                    new Class[]{OtaFlightInfo.class, NewOtaListResult.OtaItemInfo.class}, void.class);
            // Returning here skips every assignment, so on this path the fields keep their
            // defaults unless the dispatched code sets them.
            return;
        }
        otaFlightInfo = itemInfo;
        // Values are read once here; assigning new values on otaItemInfo later does not change
        // these fields.
        if (otaItemInfo != null) {
            airportFuelTax = otaItemInfo.getAirportFuelTax();
            airportFee = otaItemInfo.getAirportFee();
            ticket = otaItemInfo.getTicket();
            price = otaItemInfo.getPrice();
            extractFn = otaItemInfo.getExtractFn();
            provideItinerary = otaItemInfo.getProvideItinerary();
            showSiteNo = otaItemInfo.getSiteNumber();
            realSiteNo = otaItemInfo.getRealSiteNumber();
            seatSpace = otaItemInfo.getSeatspace();
            adultCabinLevel = otaItemInfo.getAdultCabinLevel();
            adultRrRule = otaItemInfo.getAdultRrRule();
            policyInfo = otaItemInfo.getPolicyInfo();
            dis = otaItemInfo.getDisc();
            ticketPrice = otaItemInfo.getTicketPrice();
            adultCabin = otaItemInfo.getAdultCabin();

        }
    }

    public OtaFlightInfo getOtaFlightInfo() {
        return otaFlightInfo;
    }

    public int getAirportFuelTax() {
        return airportFuelTax;
    }

    public int getAirportFee() {
        return airportFee;
    }

    public int getTicket() {
        return ticket;
    }

    public int getPrice() {
        return price;
    }

    public String getExtractFn() {
        return extractFn;
    }

    public int getProvideItinerary() {
        return provideItinerary;
    }

    public String getSeatSpace() {
        return seatSpace;
    }

    public String getAdultCabinLevel() {
        return adultCabinLevel;
    }

    public String getAdultRrRule() {
        return adultRrRule;
    }

    public String getShowSiteNo() {
        return showSiteNo;
    }

    public String getRealSiteNo() {
        return realSiteNo;
    }

    /**
     * Gives "" when otaFlightInfo is null; a null returned by OtaFlightInfo.getShareFn itself
     * still passes through unchanged.
     */
    public String getShareFn() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c662ed08a16320e8162e12e0041ef1c4",
                4611686018427387904L, new Class[0], String.class)
                ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "c662ed08a16320e8162e12e0041ef1c4", new Class[0], String.class)
                : otaFlightInfo == null ? "" : otaFlightInfo.getShareFn();
    }

    public String getFn() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b2e3421d2893aceebb08e5e6fcb082f",
                4611686018427387904L, new Class[0], String.class)
                ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "1b2e3421d2893aceebb08e5e6fcb082f", new Class[0], String.class)
                : otaFlightInfo == null ? "" : otaFlightInfo.getFn();
    }

    public String getDepartCityCode() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "657c9200c219f01af1efe0b7342867ce",
                4611686018427387904L, new Class[0], String.class)
                ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "657c9200c219f01af1efe0b7342867ce", new Class[0], String.class)
                : otaFlightInfo == null ? "" : otaFlightInfo.getDepartCityCode();
    }

    public String getArriveCityCode() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "274d497686e2e4cd70448eda648cf1e1",
                4611686018427387904L, new Class[0], String.class)
                ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "274d497686e2e4cd70448eda648cf1e1", new Class[0], String.class)
                : otaFlightInfo == null ? "" : otaFlightInfo.getArriveCityCode();
    }

    public String getArriveAirportCode() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "089532e2f11a47437ef33aff7cbd8049",
                4611686018427387904L, new Class[0], String.class)
                ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "089532e2f11a47437ef33aff7cbd8049", new Class[0], String.class)
                : otaFlightInfo == null ? "" : otaFlightInfo.getArriveAirportCode();
    }

    public String getDepartAirportCode() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45d930be5e201c3d3c0a6ce757ba80ef",
                4611686018427387904L, new Class[0], String.class)
                ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "45d930be5e201c3d3c0a6ce757ba80ef", new Class[0], String.class)
                : otaFlightInfo == null ? "" : otaFlightInfo.getDepartAirportCode();
    }

    public String getDepartTime() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d403f095477a77830e0b075b4045d075",
                4611686018427387904L, new Class[0], String.class)
                ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "d403f095477a77830e0b075b4045d075", new Class[0], String.class)
                : otaFlightInfo == null ? "" : otaFlightInfo.getDepartTime();
    }

    /**
     * Without flight info this falls back to System.currentTimeMillis(), so two calls made 1000 ms
     * apart return values 1000 apart; with flight info it returns OtaFlightInfo.getDate unchanged.
     */
    public long getDate() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f39bddfcb1210cb08a264a2e06bfd71",
                4611686018427387904L, new Class[0], long.class)
                ? ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "4f39bddfcb1210cb08a264a2e06bfd71", new Class[0], long.class)).longValue()
                : otaFlightInfo == null ? System.currentTimeMillis() : otaFlightInfo.getDate();
    }

    /**
     * Not the same source as getShowSiteNo: this asks the OtaFlightInfo on each call, while
     * getShowSiteNo returns the value read from OtaItemInfo at construction.
     */
    public String getSiteNumber() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b8666ea155e3f2401204c8274a8df58",
                4611686018427387904L, new Class[0], String.class)
                ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "2b8666ea155e3f2401204c8274a8df58", new Class[0], String.class)
                : otaFlightInfo == null ? "" : otaFlightInfo.getSiteNumber();
    }

    public NewOtaListResult.MilitaryPolicyInfo getPolicyInfo() {
        return policyInfo;
    }

    public String getDis() {
        return dis;
    }

    public int getTicketPrice() {
        return ticketPrice;
    }

    public String getAdultCabin() {
        return adultCabin;
    }
}
