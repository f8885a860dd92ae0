/*
 * Response bean that holds two integer counters, seccuss and fail, set by its setters or by
 * deserialization. It judges success by comparing the apicode it inherits from BaseResponse with
 * the string "10000".
 */
package com.meituan.android.flight.model.bean.order;

import android.support.annotation.Keep;

import com.meituan.android.flight.reuse.retrofit.BaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class FlightBindOrderResult extends BaseResponse<FlightBindOrderResult> {
    /**
     * Passed to each PatchProxy.isSupport check in this class. When a check succeeds, the method's
     * value comes from PatchProxy.accessDispatch and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int seccuss;
    private int fail;

    public FlightBindOrderResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea495b4d01883814bf87f8d08edd4a7f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea495b4d01883814bf87f8d08edd4a7f", new Class[0], Void.TYPE);
        }
    }

    public int getSeccuss() {
        return seccuss;
    }

    public void setSeccuss(int seccuss) {
        this.seccuss = seccuss;
    }

    public int getFail() {
        return fail;
    }

    public void setFail(int fail) {
        this.fail = fail;
    }

    public boolean isCodeOk() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72f991f86a0651251495147d058206b1", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72f991f86a0651251495147d058206b1", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The literal comes first in equals, so a null apicode gives false instead of throwing.
        // Any other code, such as "10001", also gives false.
        return "10000".equals(apicode);
    }
}
