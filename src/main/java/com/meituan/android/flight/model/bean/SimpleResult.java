/*
 * Minimal response holding only an api code and a message, both read-only through getters.
 * isSuccess is the one check that tells a successful call from a failed one.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class SimpleResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ConvertField maps the source key apicode onto this field, and isSuccess compares it against
     * a literal.
     */
    @ConvertField(source = "apicode", target = "apicode")
    private String apicode;
    @ConvertField(source = "msg")
    private String msg;

    public SimpleResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f14df8aec7429baeebbf95b56001e6a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f14df8aec7429baeebbf95b56001e6a", new Class[0], Void.TYPE);
        }
    }

    public String getApicode() {
        return this.apicode;
    }

    public String getMsg() {
        return this.msg;
    }

    public boolean isSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "647816ecaa3e766c7c0bc2c7e0d766ef", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "647816ecaa3e766c7c0bc2c7e0d766ef", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Success means the code is exactly "10000". Calling equals on the literal lets a null
        // apicode return false instead of throwing, and "10001" or " 10000" also give false.
        return "10000".equals(this.apicode);
    }
}
