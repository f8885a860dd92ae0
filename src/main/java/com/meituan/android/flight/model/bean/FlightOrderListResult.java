/*
 * Holds a parsed order-list response with two order lists, one under the JSON key "login" and one
 * under "noLogin", plus a separate error-message string for each and a plain error string. Gson
 * maps the hyphenated keys through @SerializedName. The getters hand back the stored lists as they
 * are, which may be null. isLoginOrderError is the only derived value.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.reuse.retrofit.BaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class FlightOrderListResult extends BaseResponse<FlightOrderListResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("login-errMsg")
    private String loginError;
    private String error;
    @SerializedName("noLogin-errMsg")
    private String nologinError;
    @SerializedName("login")
    private List<FlightOrder> loginOrderList;
    @SerializedName("noLogin")
    private List<FlightOrder> unLoginOrderList;

    public FlightOrderListResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b5d262d5e2d3c43aeaebdaf4b93298f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b5d262d5e2d3c43aeaebdaf4b93298f", new Class[0], Void.TYPE);
        }
    }

    public List<FlightOrder> getLoginOrderList() {
        return loginOrderList;
    }

    public List<FlightOrder> getUnLoginOrderList() {
        return unLoginOrderList;
    }

    public boolean isLoginOrderError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04637f632e6962081da5b7d1ff6e0338", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04637f632e6962081da5b7d1ff6e0338", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            // True when either loginError or error is non-empty, and TextUtils.isEmpty counts both
            // null and "" as empty. Example: loginError null and error "x" gives true.
            // nologinError is never consulted, so it alone can never make this true.
            return !TextUtils.isEmpty(loginError) || !TextUtils.isEmpty(error);
        }
    }
}
