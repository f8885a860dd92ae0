/*
 * Holds a payinfoV2 string, a message and a nested Price with an int real amount. Price is
 * private, so its amount reaches callers only through getNewPrice, which turns a missing price
 * into -1.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.meituan.android.flight.reuse.retrofit.BaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class PayCheckResult extends BaseResponse<PayCheckResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String payinfoV2;
    private String msg;
    private Price orderprice;

    public PayCheckResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c48a4ac94df695b112de485294892f1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c48a4ac94df695b112de485294892f1", new Class[0], Void.TYPE);
        }
    }

    public String getPayinfoV2() {
        return payinfoV2;
    }

    public String getMsg() {
        return msg;
    }

    public int getNewPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d037f3b542b753d973399334ca90637d", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d037f3b542b753d973399334ca90637d", new Class[0], Integer.TYPE)).intValue();
        }
        // Returns -1 when orderprice was never filled, otherwise the stored amount. Example:
        // realamount 1200 gives 1200, an orderprice whose realamount was never set gives the int
        // default 0, and no orderprice at all gives -1.
        return orderprice != null ? orderprice.getRealamount() : -1;
    }

    /**
     * Private static nested type: its instances appear only as the orderprice field, and it holds
     * no reference to the outer result.
     */
    @Keep
    private static class Price {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int realamount;

        public Price() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10f48fd3b2b0152d75b4ef1ffd905dc5", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10f48fd3b2b0152d75b4ef1ffd905dc5", new Class[0], Void.TYPE);
            }
        }

        public int getRealamount() {
            return realamount;
        }
    }
}
