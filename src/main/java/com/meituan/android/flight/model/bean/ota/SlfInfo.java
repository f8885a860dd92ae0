/*
 * Holds flight-related display strings and a content array, with no logic beyond getters. No field
 * carries @SerializedName, so when Gson reads it the JSON keys must match the field names exactly,
 * such as "departtime" and "endtime". Any missing key leaves its field null.
 */
package com.meituan.android.flight.model.bean.ota;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class SlfInfo implements Serializable {
    private String arrive;
    private String departtime;
    private String image;
    private String depart;
    private String flightdesc;
    private String title;
    private String seatspace;
    private String endtime;
    /**
     * Returned by getContent as the same array instance, so changes made by a caller are seen by
     * all later readers.
     */
    private String[] content;
    public static ChangeQuickRedirect changeQuickRedirect;

    public SlfInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "508317a0dba1f8cd725b9f19ee268411", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "508317a0dba1f8cd725b9f19ee268411", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns the "departtime" field.
     */
    public String getDepartTime1() {
        return this.departtime;
    }

    /**
     * Returns the "endtime" field, not a second departure value.
     */
    public String getDepartTime2() {
        return this.endtime;
    }

    public String getFlightDesc() {
        return this.flightdesc;
    }

    public String getTitle() {
        return this.title;
    }

    public String getImage() {
        return this.image;
    }

    public String getSeatspace() {
        return this.seatspace;
    }

    public String getDepart() {
        return this.depart;
    }

    public String getArrive() {
        return this.arrive;
    }

    public String[] getContent() {
        return this.content;
    }
}
