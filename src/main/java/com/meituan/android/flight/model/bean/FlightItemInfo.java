/*
 * Describes one flight row, with fields named after their JSON keys except where @SerializedName
 * renames them. Most getters return raw fields. Airport and seat-distance texts are built by plain
 * string concatenation, the int flags become booleans by comparing with 1, and ticket is parsed
 * from text on each read. Methods guarded by PatchProxy return a redirected result when a redirect
 * is installed through the static changeQuickRedirect hook.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class FlightItemInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String fn;
    @SerializedName("planecode")
    private String planeCode;
    private int hasfood;
    private String departairportcode;
    private String arriveairportcode;
    private String departairport2;
    private String arriveairport2;
    private String departtime;
    private String arrivetime;
    private String sharefn;
    private String sharecomany;
    @SerializedName("is_shared")
    private int isShared;
    /**
     * Filled with the nested Stops type; isStop does not look at this list, only at stopTimes.
     */
    private List<Stops> stops;
    /**
     * Counts stops independently of the stops list and drives isStop.
     */
    @SerializedName("stop_times")
    private int stopTimes;

    private String arrivestation;
    private String departstation;

    private String image;
    private String seatspace;
    private String ota;
    private String coname;// 航空公司

    private String dis;
    private String ticket;

    private String planetype;

    private String arrive;
    private String depart;
    private int price;

    public String getOta() {
        return ota;
    }

    public String getDeparttime() {
        return departtime;
    }

    public String getSharecomany() {
        return sharecomany;
    }

    public String getDepartairportInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d6272feb7fb117a1221a8f1ffc32fe7", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d6272feb7fb117a1221a8f1ffc32fe7", new Class[0], String.class);
        }
        // Joins airport and station with no separator, so "A" and "T2" give "AT2"; a null part
        // appears as the text "null" by Java string concatenation.
        return departairport2 + departstation;
    }

    public String getArrivetime() {
        return arrivetime;
    }

    public String getArriveairportInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6690ee30d0bae703b122f51bf55fd6fa", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6690ee30d0bae703b122f51bf55fd6fa", new Class[0], String.class);
        }
        // Same joining rule as the departure side, using arriveairport2 and arrivestation.
        return arriveairport2 + arrivestation;
    }

    public List<Stops> getStops() {
        return stops;
    }

    public String getImage() {
        return image;
    }

    public String getConame() {
        return coname;
    }

    public String getFn() {
        return fn;
    }

    public String getPlanetype() {
        return planetype;
    }

    public int getPrice() {
        return price;
    }

    public String getDisInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd2a4d43b8ed81468ff39fc3e42d2467", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd2a4d43b8ed81468ff39fc3e42d2467", new Class[0], String.class);
        }
        // Joins seat space and dis text with no separator; as with the airport texts, a null part
        // becomes "null".
        return seatspace + dis;
    }

    public int getStopTimes() {
        return stopTimes;
    }

    public boolean getIsShared() {
        // Only the value 1 counts as shared; unlike FlightInfo.isShare, sharefn is not checked
        // here.
        return isShared == 1;
    }

    public String getSharefn() {
        return sharefn;
    }

    public int getTicket() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8cfbd9c10bc715c84d14e498594d5da", 4611686018427387904L, new Class[0], int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8cfbd9c10bc715c84d14e498594d5da", new Class[0], int.class)).intValue();
        }
        // Uses the same ErrorMessageUtils.parseInt helper as FlightInfo.getTicket, so both beans
        // read their ticket text the same way.
        return ErrorMessageUtils.parseInt(ticket);
    }

    public String getSeatspace() {
        return seatspace;
    }

    public String getDepartstation() {
        return departstation;
    }

    public String getDepartairportcode() {
        return departairportcode;
    }

    public String getArrivestation() {
        return arrivestation;
    }

    public String getArriveairportcode() {
        return arriveairportcode;
    }

    public String getPlaneCode() {
        return planeCode;
    }

    public boolean getHasfood() {
        // Only 1 means food; every other value, including a missing key left at 0, gives false.
        return hasfood == 1;
    }

    public String getDepart() {
        return depart;
    }

    public String getArrive() {
        return arrive;
    }

    public String getDepartairport2() {
        return departairport2;
    }

    public String getArriveairport2() {
        return arriveairport2;
    }

    public boolean isStop() {
        // Any non-zero count, including a negative one, reports a stop.
        return stopTimes != 0;
    }

    /**
     * Private holder for one stop's city; Gson sets stopCity by reflection, and the public
     * no-argument constructor lets it create instances.
     */
    @Keep
    private static class Stops {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("stop_city")
        private String stopCity;

        public Stops() {}
    }

    /**
     * Only runs the patch dispatch; fields keep their defaults until Gson fills them.
     */
    public FlightItemInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3fd68c40dc5837e2df49c67029745097", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3fd68c40dc5837e2df49c67029745097", new Class[0], void.class);
        }
    }
}
