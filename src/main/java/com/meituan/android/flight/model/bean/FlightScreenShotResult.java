/*
 * Carries the two values of a response, apiCode and msg, each tagged with a @ConvertField whose
 * source matches the field name. The no-argument constructor does nothing beyond the PatchProxy
 * check. The getters return the raw strings, which stay null if never filled.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class FlightScreenShotResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    @ConvertField(source = "apiCode")
    private String apiCode;
    @ConvertField(source = "msg")
    private String msg;

    public FlightScreenShotResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ebb8d399a5f4fd92a58f206292bddd8f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ebb8d399a5f4fd92a58f206292bddd8f", new Class[0], Void.TYPE);
        }
    }

    public String getApiCode() {
        return apiCode;
    }

    public String getMsg() {
        return msg;
    }
}
