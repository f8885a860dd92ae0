/*
 * Result of a delivery cancel request, carrying only an api code and a message. isSuccess reports
 * success when the code equals "10000".
 */
package com.meituan.android.flight.model.bean.delivery;

import android.support.annotation.Keep;

import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class DeliveryCancelResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ConvertField maps the apicode key onto this field, and msg below maps from the msg key.
     */
    @ConvertField(source = "apicode", target = "apicode")
    private String apicode;
    @ConvertField(source = "msg")
    private String msg;

    public DeliveryCancelResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69351b5a591de5a6d7e3a2eb58e963e2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69351b5a591de5a6d7e3a2eb58e963e2", new Class[0], Void.TYPE);
        }
    }

    public String getApicode() {
        return this.apicode;
    }

    public String getMsg() {
        return this.msg;
    }

    /**
     * When PatchProxy reports a redirect, the patched boolean is returned. Otherwise "10000" gives
     * true, while "20000" or a null code gives false.
     */
    public boolean isSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c75461547d33220c3fbdd7d3875f8f5c", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c75461547d33220c3fbdd7d3875f8f5c", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return "10000".equals(this.apicode);
    }
}
