/*
 * Gson-mapped holder for a response carrying apiCode, jumpUrl and errorMessage, read from the JSON
 * keys apicode, jumpurl and message; @Keep protects the class from shrinking and renaming.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class BankCardPayCheckResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Named as the success value of apiCode, but nothing in this class compares against it.
     * Because apiCode is a String, a caller must compare with equals, and a missing apicode key
     * leaves apiCode null.
     */
    public static final String CODE_SUCCESS = "10000";
    @SerializedName("apicode")
    private String apiCode;
    @SerializedName("jumpurl")
    private String jumpUrl;
    /**
     * The Java name differs from its JSON key, message, so renaming the field is harmless while
     * the annotation stays.
     */
    @SerializedName("message")
    private String errorMessage;

    public BankCardPayCheckResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8097c694ac3e44740b192ed0fbd2c5c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8097c694ac3e44740b192ed0fbd2c5c", new Class[0], Void.TYPE);
        }
    }

    public String getApiCode() {
        return apiCode;
    }

    public void setApiCode(String apiCode) {
        this.apiCode = apiCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
