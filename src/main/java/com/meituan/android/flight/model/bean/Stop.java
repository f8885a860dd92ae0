/*
 * One stopover of a flight: the stop city with its arrival and departure times, all kept as
 * strings and exposed through getters and setters. It implements Serializable, so Java
 * serialization can write it together with any object that contains it. The annotations let Gson
 * fill it from both key styles.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class Stop implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gson reads the snake_case key arrive_time or the camelCase alternate arriveTime, so either
     * payload style fills this field. If both keys appear, the one read last wins. The two fields
     * below follow the same pattern.
     */
    @SerializedName(alternate = {"arriveTime"}, value = "arrive_time")
    public String arriveTime;
    @SerializedName(alternate = {"departTime"}, value = "depart_time")
    public String departTime;
    @SerializedName(alternate = {"stopCity"}, value = "stop_city")
    public String stopCity;

    public Stop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec1aede59cfab87d8eaace5e2bc95cf0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec1aede59cfab87d8eaace5e2bc95cf0", new Class[0], Void.TYPE);
        }
    }

    public String getStopCity() {
        return this.stopCity;
    }

    public String getArriveTime() {
        return this.arriveTime;
    }

    public String getDepartTime() {
        return this.departTime;
    }

    public void setStopCity(String stopCity) {
        this.stopCity = stopCity;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }
}
