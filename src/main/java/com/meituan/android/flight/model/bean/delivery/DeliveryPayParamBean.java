/*
 * Payment parameters returned for a delivery: a needPay flag, a trade number and a pay token, plus
 * apicode and msg. isSuccess tells whether the call worked, and needPay tells whether payment must
 * follow. They are separate fields, so a successful response can still have needPay false.
 */
package com.meituan.android.flight.model.bean.delivery;

import android.support.annotation.Keep;

import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class DeliveryPayParamBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    @ConvertField(source = "apicode", target = "apicode")
    private String apicode;
    @ConvertField(source = "msg")
    private String msg;
    /**
     * Primitive boolean, so a missing key reads as false and no payment is signalled.
     */
    private boolean needPay;
    private String payToken;
    private String tradeNo;

    public DeliveryPayParamBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b02436a6d1c14d12522ea22c56d3717", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b02436a6d1c14d12522ea22c56d3717", new Class[0], Void.TYPE);
        }
    }

    public boolean isNeedPay() {
        return this.needPay;
    }

    public String getTradeNo() {
        return this.tradeNo;
    }

    public String getPayToken() {
        return this.payToken;
    }

    public String getMsg() {
        return this.msg;
    }

    /**
     * Returns the patched value when PatchProxy redirects. Otherwise only the exact string "10000"
     * counts as success, and null gives false.
     */
    public boolean isSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6162072743a77c55144f586ca18076f7", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6162072743a77c55144f586ca18076f7", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return "10000".equals(this.apicode);
    }
}
