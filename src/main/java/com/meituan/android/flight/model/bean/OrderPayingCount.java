/*
 * Wraps one response value, orderPayingCount, held as a String rather than a number.
 * getOrderPayingCount returns it unparsed and possibly null or non-numeric, so callers must parse
 * and guard it themselves.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.meituan.android.flight.reuse.retrofit.BaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class OrderPayingCount extends BaseResponse<OrderPayingCount> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String orderPayingCount;

    public OrderPayingCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad1f0925d7a8905635d6f2102b90b8c1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad1f0925d7a8905635d6f2102b90b8c1", new Class[0], Void.TYPE);
        }
    }

    public String getOrderPayingCount() {
        return orderPayingCount;
    }
}
