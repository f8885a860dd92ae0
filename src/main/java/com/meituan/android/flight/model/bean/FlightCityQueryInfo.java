/*
 * Carries an origin and a destination city for a flight query, each given as a code and a display
 * name. The no-argument constructor leaves all four fields null. The four-argument constructor
 * copies them in the order from code, from name, to code, to name.
 */
package com.meituan.android.flight.model.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightCityQueryInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fields are public and unchecked, so a code and its name can be set independently and
     * nothing ensures they match.
     */
    public String fromCityCode;
    public String fromCityName;
    public String toCityCode;
    public String toCityName;

    public FlightCityQueryInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8ed5202d5cb2b4feac7f1cc12dea84f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8ed5202d5cb2b4feac7f1cc12dea84f", new Class[0], Void.TYPE);
        }
    }

    public FlightCityQueryInfo(String fromCityCode, String fromCityName, String toCityCode, String toCityName) {
        // If PatchProxy redirects the call, the return skips the assignments and all four fields
        // stay null.
        if (PatchProxy.isSupport(new Object[]{fromCityCode, fromCityName, toCityCode, toCityName}, this, changeQuickRedirect, false, "507b063f2df117b482edd69573a7aebb", 6917529027641081856L, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fromCityCode, fromCityName, toCityCode, toCityName}, this, changeQuickRedirect, false, "507b063f2df117b482edd69573a7aebb", new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        this.fromCityCode = fromCityCode;
        this.fromCityName = fromCityName;
        this.toCityCode = toCityCode;
        this.toCityName = toCityName;
    }
}
