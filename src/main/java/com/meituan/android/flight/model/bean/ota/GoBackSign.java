/*
 * Carries a pair of sign strings for the forward and backward directions, and offers only getters
 * for reading them.
 */
package com.meituan.android.flight.model.bean.ota;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class GoBackSign implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gson fills these fields from the JSON keys backward and forward, not from the field names,
     * so renaming a field needs the annotation kept.
     */
    @SerializedName("backward")
    private String backwardSign;
    @SerializedName("forward")
    private String forwardSign;

    public GoBackSign() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cde6388de81a61bd8182b14c4956f000", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cde6388de81a61bd8182b14c4956f000", new Class[0], Void.TYPE);
        }
    }

    public String getForwardSign() {
        return this.forwardSign;
    }

    public String getBackwardSign() {
        return this.backwardSign;
    }
}
