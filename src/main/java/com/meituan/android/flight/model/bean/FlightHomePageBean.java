/*
 * Home-page response holding a list of notice lines, a lowest-discount text, and server
 * description and time strings, kept as plain fields with no parsing of their own.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.meituan.android.flight.reuse.retrofit.BaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class FlightHomePageBean extends BaseResponse<FlightHomePageBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<String> homeNotices;
    /**
     * Private, so it is read only through getLowestDiscount, while the other three fields can also
     * be read directly.
     */
    private String lowestDiscount;
    public String serverDesc;
    public String serverTime;

    public FlightHomePageBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36aee164025a5abe567feb84d127731c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36aee164025a5abe567feb84d127731c", new Class[0], Void.TYPE);
        }
    }

    public List<String> getHomeNotices() {
        return homeNotices;
    }

    public String getLowestDiscount() {
        return lowestDiscount;
    }
}
