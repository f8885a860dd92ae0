/*
 * Bundles route and flight details together with a ShareManager.PageType. The constructors fill
 * only the page type, the two city codes and names, and the dates. Every other field is public and
 * stays null until a caller assigns it directly. The six-argument constructor forwards to the
 * seven-argument one with a null backDate, so both paths set the same fields.
 */
package com.meituan.android.flight.model.bean;

import com.meituan.android.flight.business.share.ShareManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightShareData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ShareManager.PageType pageType;
    public String depCode;
    public String depCity;
    public String arrCode;
    public String arrCity;
    public String farDate;
    public String backDate;
    public String farDepTime;
    public String backDepTime;
    public String farArrTime;
    public String backArrTime;
    public String farSiteno;
    public String backSiteno;
    public String farPlaneType;
    public String backPlaneType;
    public String farTicketNum;
    public String farFn;
    public String backFn;
    public String farPrice;

    public FlightShareData(ShareManager.PageType pageType, String depCode, String depCity, String arrCode, String arrCity, String farDate) {
        // Java requires the delegation to run first, so the fields are already assigned by the
        // time the PatchProxy check below runs. A redirect here therefore adds to that work rather
        // than replacing it. backDate is left null.
        this(pageType, depCode, depCity, arrCode, arrCity, farDate, null);
        if (PatchProxy.isSupport(new Object[]{pageType, depCode, depCity, arrCode, arrCity, farDate}, this, changeQuickRedirect, false, "3bc946b5f81aec46f7de142cc4a8538c", 6917529027641081856L, new Class[]{ShareManager.PageType.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageType, depCode, depCity, arrCode, arrCity, farDate}, this, changeQuickRedirect, false, "3bc946b5f81aec46f7de142cc4a8538c", new Class[]{ShareManager.PageType.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE);
        }
    }

    public FlightShareData(ShareManager.PageType pageType, String depCode, String depCity, String arrCode, String arrCity, String farDate, String backDate) {
        if (PatchProxy.isSupport(new Object[]{pageType, depCode, depCity, arrCode, arrCity, farDate, backDate}, this, changeQuickRedirect, false, "aef67eab5cfaeafc18f59c78da78943e", 6917529027641081856L, new Class[]{ShareManager.PageType.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageType, depCode, depCity, arrCode, arrCity, farDate, backDate}, this, changeQuickRedirect, false, "aef67eab5cfaeafc18f59c78da78943e", new Class[]{ShareManager.PageType.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE);
            // Returning here skips every assignment below, so a redirected call leaves all fields
            // null unless the dispatched code sets them.
            return;
        }
        this.pageType = pageType;
        this.depCode = depCode;
        this.depCity = depCity;
        this.arrCode = arrCode;
        this.arrCity = arrCity;
        this.farDate = farDate;
        this.backDate = backDate;
    }

    /**
     * Leaves every field null, so callers fill the public fields directly.
     */
    public FlightShareData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3886e6859dd4a9e300c7548038fd761", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3886e6859dd4a9e300c7548038fd761", new Class[0], Void.TYPE);
        }
    }
}
