/*
 * Minimal response type that keeps a message and treats only the code "10000" as success.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.flight.reuse.retrofit.BaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class FlightBaseBean extends BaseResponse<FlightBaseBean> {
    public static final String API_CODE_NORMAL = "10000";
    public String msg;
    public static ChangeQuickRedirect changeQuickRedirect;

    public FlightBaseBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b2c3520e4e2500fe613e7427cc4abc6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b2c3520e4e2500fe613e7427cc4abc6", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isCodeValid(String code) {
        return PatchProxy.isSupport(new Object[]{code}, this, changeQuickRedirect, false, "7dc231e32364f0d8a479a766bea45bef", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{code}, this, changeQuickRedirect, false, "7dc231e32364f0d8a479a766bea45bef", new Class[]{String.class}, Boolean.TYPE)).booleanValue() : TextUtils.equals(API_CODE_NORMAL, code);
    }
}
