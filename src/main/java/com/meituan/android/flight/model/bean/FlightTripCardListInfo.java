/*
 * Holds a flat history list of PlanePassengerData.TripCard and a map from String keys to further
 * TripCard lists, alongside apiCode and msg. Only getters are exposed, and each returns the stored
 * reference directly. Callers therefore see null when a part was never filled, and any change they
 * make to a returned list or map changes this object.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

@Keep
public class FlightTripCardListInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<PlanePassengerData.TripCard> history;
    private Map<String, List<PlanePassengerData.TripCard>> list;
    @ConvertField(source = "apiCode")
    private String apiCode;
    @ConvertField(source = "msg")
    private String msg;

    public FlightTripCardListInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff49b8f8060fd130c2785bd4a3733c43", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff49b8f8060fd130c2785bd4a3733c43", new Class[0], Void.TYPE);
        }
    }

    public String getApiCode() {
        return apiCode;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, List<PlanePassengerData.TripCard>> getList() {
        return list;
    }

    public List<PlanePassengerData.TripCard> getHistory() {
        return history;
    }
}
