/*
 * Pairs two site types that Gson reads from the "forward" and "backward" keys, with the same shape
 * as SiteNumberArray. A missing key leaves its field null, and the getters return the stored
 * strings as they are.
 */
package com.meituan.android.flight.model.bean.ota;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class SiteTypeArray implements Serializable {
    @SerializedName("forward")
    private String forwardSiteType;
    @SerializedName("backward")
    private String backwardSiteType;
    public static ChangeQuickRedirect changeQuickRedirect;

    public SiteTypeArray() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7137d594fbb102bee3ce93b8725bd56", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7137d594fbb102bee3ce93b8725bd56", new Class[0], Void.TYPE);
        }
    }

    public String getForwardSiteType() {
        return this.forwardSiteType;
    }

    /**
     * Returns backwardSiteType, the value read from the "backward" key.
     */
    public String getBackwardSiteNumber() {
        return this.backwardSiteType;
    }
}
