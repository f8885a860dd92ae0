/*
 * Response wrapper whose data array maps onto a list of FlightBanner through the SerializedName
 * annotation. Parsing comes from FlightConvertData, which this class does not override.
 */
package com.meituan.android.flight.model.bean.homepage;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.retrofit.FlightConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class FlightBannerResult extends FlightConvertData<FlightBannerResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gson fills this from the JSON key data. The constructor assigns nothing, so without that key
     * the list stays null, and callers of getBannerInfo must handle null.
     */
    @SerializedName("data")
    private List<FlightBanner> bannerInfo;

    public FlightBannerResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94c339dd53faeb6ee77a00882e3919c9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94c339dd53faeb6ee77a00882e3919c9", new Class[0], Void.TYPE);
        }
    }

    public List<FlightBanner> getBannerInfo() {
        return this.bannerInfo;
    }
}
