/*
 * Holds one flight's details as Gson fills them from JSON, using the keys named in @SerializedName
 * or the field name where none is given, and derives display values from them. Most getters return
 * raw fields. A few normalize their value: getDate prefers the forward OtaFlightInfo's date,
 * getPlaneCode keeps only digits, and the two ticket-count methods add child counts to the parsed
 * adult count. Each method guarded by PatchProxy first asks whether a redirect is installed
 * through the shared static changeQuickRedirect; if so, it returns the dispatched result instead
 * of running its own body.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.trafficayers.utils.NumberParseUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Pattern;

@Keep
public class FlightInfo implements Serializable {
    /**
     * Static hook read by every PatchProxy check in this class, so one value applies to all
     * instances at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("departairport2")
    private String departAirport;
    @SerializedName("arriveairport2")
    private String arriveAirport;
    @SerializedName("departstation")
    private String departStation;
    @SerializedName("arrivestation")
    private String arriveStation;

    private String depart;
    private String arrive;
    @SerializedName("departtime")
    private String departTime;
    @SerializedName("arrivetime")
    private String arriveTime;
    /**
     * Treated as unset when 0, in which case getDate substitutes the current time in milliseconds.
     */
    private long date;
    @SerializedName("coname")
    private String coName;
    private String fn;

    @SerializedName("planecode")
    private String planeCode;
    @SerializedName("seatspacecode")
    private String seatSpaceCode;
    @SerializedName("seatspace")
    private String seatSpace;
    @SerializedName("flighttime")
    private String flightTime;
    @SerializedName("flightdistance")
    private String flightDistance;
    /**
     * Kept as the raw int; isHasFood treats only 1 as true, and any other value, including an
     * absent key left at 0, as false.
     */
    @SerializedName("hasfood")
    private int hasFood;
    private List<Stop> stops;
    @SerializedName("planetype")
    private String planeType;
    private String planeTypeInfo;
    /**
     * Stored as text and parsed on every read by getTicket and the ticket-count methods.
     */
    private String ticket;
    /**
     * A non-null forward marks the flight as round trip or transit and takes over the date
     * reported by getDate.
     */
    private OtaFlightInfo forward;
    private OtaFlightInfo backward;

    @SerializedName("punctual_rate")
    private String punctualRate;
    /**
     * Raw flag returned by getIsShared; isShare ignores it and checks shareFn instead, so the two
     * can disagree.
     */
    @SerializedName("is_shared")
    private int isShared;
    @SerializedName("sharefn")
    private String shareFn;
    @SerializedName("sharecomany")
    private String shareCompany;
    /**
     * Child seat codes and counts only affect the ticket totals when the code is non-empty and
     * differs from seatSpaceCode.
     */
    private String childSeatSpaceCode;
    private String childSlfSeatSpaceCode;
    private int childTicket;
    private int childSlfTicket;

    public String getChildSeatSpaceCode() {
        return childSeatSpaceCode;
    }

    public void setChildSeatSpaceCode(String childSeatSpaceCode) {
        this.childSeatSpaceCode = childSeatSpaceCode;
    }

    public String getChildSlfSeatSpaceCode() {
        return childSlfSeatSpaceCode;
    }

    public void setChildSlfSeatSpaceCode(String childSlfSeatSpaceCode) {
        this.childSlfSeatSpaceCode = childSlfSeatSpaceCode;
    }

    public int getChildSlfTicket() {
        return childSlfTicket;
    }

    public void setChildSlfTicket(int childSlfTicket) {
        this.childSlfTicket = childSlfTicket;
    }

    public int getChildTicket() {
        return childTicket;
    }

    public void setChildTicket(int childTicket) {
        this.childTicket = childTicket;
    }

    /**
     * Only runs the patch dispatch; every field keeps its Java default until Gson fills it.
     */
    public FlightInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa15f3e9f07d785dcaa7f25de633ed0c", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa15f3e9f07d785dcaa7f25de633ed0c", new Class[0], void.class);
        }
    }

    /**
     * Inferred solely from whether forward is present; backward is not consulted.
     */
    public boolean isGoBackOrTransit() {
        return forward != null;
    }

    public long getDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "720f97c8a41f1b9777d048dfbd4c5d96", 4611686018427387904L, new Class[0], long.class)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "720f97c8a41f1b9777d048dfbd4c5d96", new Class[0], long.class)).longValue();
        }
        // Example: with forward set, its date wins even if date here is non-zero; with no forward
        // and date 0, a call returns System.currentTimeMillis(), so two calls can differ.
        if (forward != null) {
            return forward.getDate();
        }
        return date == 0 ? System.currentTimeMillis() : date;
    }

    public String getDepart() {
        return depart;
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

    public String getCoName() {
        return coName;
    }

    public String getFn() {
        return fn;
    }

    public String getPlaneCode() {
        //只保留数字，去掉其他字符
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed8f218f1a84bfc48ad715a0f5fa5b4a", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed8f218f1a84bfc48ad715a0f5fa5b4a", new Class[0], String.class);
        }
        // Removes every non-digit, so "B-737" becomes "737"; a code with no digits yields an empty
        // string, while null stays null.
        return planeCode != null ? Pattern.compile("[^0-9]").matcher(planeCode).replaceAll("").trim() : null;
    }

    public String getSeatSpaceCode() {
        return seatSpaceCode;
    }

    public String getSeatSpace() {
        return seatSpace;
    }

    public String getFlightTime() {
        return flightTime;
    }

    public String getFlightDistance() {
        return flightDistance;
    }

    public boolean isHasFood() {
        return hasFood == 1;
    }

    public int getHasFood() {
        return hasFood;
    }

    public List<Stop> getStops() {
        return stops;
    }

    public String getPlaneType() {
        return planeType;
    }

    public String getPlaneTypeInfo() {
        return planeTypeInfo;
    }

    public int getTicket() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f1c7af1aa3040142135fd5b7801f785", 4611686018427387904L, new Class[0], int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f1c7af1aa3040142135fd5b7801f785", new Class[0], int.class)).intValue();
        }
        // Parsing is delegated to ErrorMessageUtils.parseInt, the same helper
        // getAdultChildTicketNumber uses, so both see the same adult count.
        return ErrorMessageUtils.parseInt(ticket);
    }

    public OtaFlightInfo getForward() {
        return forward;
    }

    public OtaFlightInfo getBackward() {
        return backward;
    }

    public int getPunctualRate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3b3d49fec034a7d505d8eaf60202130", 4611686018427387904L, new Class[0], int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3b3d49fec034a7d505d8eaf60202130", new Class[0], int.class)).intValue();
        }
        // Parsed through NumberParseUtils with 0 passed as the fallback argument.
        return NumberParseUtils.parseInt(punctualRate, 0);
    }

    public boolean isShare() {
        // True when shareFn has text; null or "" gives false.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba19b3368d30ac316393132b59b63db6", 4611686018427387904L, new Class[0], boolean.class) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba19b3368d30ac316393132b59b63db6", new Class[0], boolean.class)).booleanValue() : !TextUtils.isEmpty(shareFn);
    }

    public int getIsShared() {
        return isShared;
    }

    public String getShareFn() {
        return shareFn;
    }

    public String getShareCompany() {
        return shareCompany;
    }

    public int getAdultChildTicketNumber() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c5eaf2e9c5c49e9996460656a58e6d2", 4611686018427387904L, new Class[0], int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c5eaf2e9c5c49e9996460656a58e6d2", new Class[0], int.class)).intValue();
        }
        // Example: ticket "3", seatSpaceCode "Y", childSeatSpaceCode "Y2" and childTicket 2 give
        // 5; if childSeatSpaceCode were "Y" or empty the result stays 3, since the child count is
        // then assumed to be inside the adult count.
        int sum = ErrorMessageUtils.parseInt(ticket);
        if (!TextUtils.isEmpty(childSeatSpaceCode) && !this.seatSpaceCode.equals(childSeatSpaceCode)) {
            sum = sum + childTicket;
        }
        return sum;
    }

    public int getAdultChildPreferentialTicketNumber() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a8b21a0d1bdcd3e19d3ca2b1e1fad4de", 4611686018427387904L, new Class[0], int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a8b21a0d1bdcd3e19d3ca2b1e1fad4de", new Class[0], int.class)).intValue();
        }
        // Builds on getAdultChildTicketNumber; continuing the example with childSlfSeatSpaceCode
        // "Y3" and childSlfTicket 1 gives 6, while a matching or empty code returns 5 unchanged.
        if (!TextUtils.isEmpty(childSlfSeatSpaceCode) && !this.seatSpaceCode.equals(childSlfSeatSpaceCode)) {
            return getAdultChildTicketNumber() + childSlfTicket;
        }
        return getAdultChildTicketNumber();
    }

}
