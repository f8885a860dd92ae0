/*
 * Carries a payment hand-off: a pay URL, an int code for the kind of URL, and a nested
 * PayParameter with order and payment identifiers. The outer bean's setters and getters store and
 * return values unchanged. The nested class exposes only getters.
 */
package com.meituan.android.flight.model.bean.twopricecheck;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class PayParameterBean implements Serializable {

    /**
     * Four codes, 0 to 3, for payURLType. setPayURLType stores any int without checking it against
     * them.
     */
    public static final int KX_I_PAY = 1;
    public static final int KX_NATIVE_PAY = 0;
    public static final int MT_I_PAY = 3;
    public static final int MT_NATIVE_PAY = 2;
    /**
     * Read by the constructor's PatchProxy.isSupport check. When it passes, construction work goes
     * to PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String payURL;
    private int payURLType;
    private PayParameter payParameter;

    public PayParameterBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a32f01c7d7dc82cae13be60cb11b287a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a32f01c7d7dc82cae13be60cb11b287a", new Class[0], Void.TYPE);
        }
    }

    public void setPayURL(String payURL) {
        this.payURL = payURL;
    }

    public void setPayURLType(int payURLType) {
        this.payURLType = payURLType;
    }

    public void setPayParameter(PayParameter payParameter) {
        this.payParameter = payParameter;
    }

    public String getPayURL() {
        return payURL;
    }

    public int getPayURLType() {
        return payURLType;
    }

    public PayParameter getPayParameter() {
        return payParameter;
    }

    /**
     * Its five String fields have no setters, so they are set only by code that writes fields
     * directly, such as Java deserialization.
     */
    @Keep
    public final static class PayParameter implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        private String orderId;
        private String tradeNumber;
        private String payToken;
        private String otaId;
        private String encodeOrderId;

        public PayParameter() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40b076e2c556ec520233e9a884e06eed", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40b076e2c556ec520233e9a884e06eed", new Class[0], Void.TYPE);
            }
        }

        public final String getOrderId() {
            return orderId;
        }

        public final String getOtaId() {
            return otaId;
        }

        public final String getTradeNumber() {
            return tradeNumber;
        }

        public final String getPayToken() {
            return payToken;
        }

        public final String getEncodeOrderId() {
            return encodeOrderId;
        }
    }

}
