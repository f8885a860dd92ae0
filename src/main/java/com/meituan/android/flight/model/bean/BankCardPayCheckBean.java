/*
 * Holds three strings (bankCardNo, otaId, orderId) with plain accessors. Gson's @SerializedName
 * maps them to the lowercase JSON keys cardno, otaid and orderid, and @Keep stops the code
 * shrinker from stripping or renaming the class, so reflection-based mapping still finds its
 * fields.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class BankCardPayCheckBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 银行卡号
    @SerializedName("cardno")
    private String bankCardNo;
    @SerializedName("otaid")
    private String otaId;
    @SerializedName("orderid")
    private String orderId;

    /**
     * Fields start null; the constructor only checks for a patch redirect.
     */
    public BankCardPayCheckBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fcdf6e9db17c112c9662a589d5045c1d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fcdf6e9db17c112c9662a589d5045c1d", new Class[0], Void.TYPE);
        }
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getOtaId() {
        return otaId;
    }

    public void setOtaId(String otaId) {
        this.otaId = otaId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
