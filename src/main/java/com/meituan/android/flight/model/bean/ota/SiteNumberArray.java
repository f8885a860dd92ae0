/*
 * Pairs two site numbers that Gson reads from the "forward" and "backward" keys. Each field is
 * null when its key is absent, and the getters return the stored strings as they are.
 */
package com.meituan.android.flight.model.bean.ota;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class SiteNumberArray implements Serializable {
    @SerializedName("forward")
    private String forwardSiteNumber;
    @SerializedName("backward")
    private String backwardSiteNumber;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * With no redirect, the body is empty and both fields stay null until Gson fills them.
     */
    public SiteNumberArray() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9b3fe5ab04ee54e83b0cfe67292a11a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9b3fe5ab04ee54e83b0cfe67292a11a", new Class[0], Void.TYPE);
        }
    }

    public String getForwardSiteNumber() {
        return this.forwardSiteNumber;
    }

    public String getBackwardSiteNumber() {
        return this.backwardSiteNumber;
    }
}
