/*
 * Holds the city query, travel dates and raw response text of a failed flight lookup as one
 * object; build it from the query, then chain response() to attach the reply.
 */
package com.meituan.android.flight.model;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.FlightCityQueryInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class FlightInfoErrorLog {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FlightCityQueryInfo cityInfo;
    private String goDate;
    private String backDate;
    private String response;

    public FlightInfoErrorLog(FlightCityQueryInfo cityInfo, String goDate) {
        // Delegates with an empty backDate, so every field is set by the three-argument
        // constructor, and the PatchProxy guard here runs only after that has finished.
        this(cityInfo, goDate, "");

        if (PatchProxy.isSupport(new Object[]{cityInfo, goDate}, this, changeQuickRedirect, false, "43864e1ea8a4c13d031bd153c181d791", 6917529027641081856L, new Class[]{FlightCityQueryInfo.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cityInfo, goDate}, this, changeQuickRedirect, false, "43864e1ea8a4c13d031bd153c181d791", new Class[]{FlightCityQueryInfo.class, String.class}, Void.TYPE);
            return;
        }
    }

    public FlightInfoErrorLog(FlightCityQueryInfo cityInfo, String goDate, String backDate) {

        if (PatchProxy.isSupport(new Object[]{cityInfo, goDate, backDate}, this, changeQuickRedirect, false, "e8ec2c47903ebf350a2671c0baedbca8", 6917529027641081856L, new Class[]{FlightCityQueryInfo.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cityInfo, goDate, backDate}, this, changeQuickRedirect, false, "e8ec2c47903ebf350a2671c0baedbca8", new Class[]{FlightCityQueryInfo.class, String.class, String.class}, Void.TYPE);
            return;
        }
        this.cityInfo = cityInfo;
        this.goDate = goDate;
        this.backDate = backDate;
    }

    /**
     * Sets the response and returns this same instance so it can follow the constructor directly,
     * as in new FlightInfoErrorLog(info, goDate).response(body).
     */
    public FlightInfoErrorLog response(String response) {
        this.response = response;

        return this;
    }
}
