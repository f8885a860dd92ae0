/*
 * Carries one response of the international OTA list query: result code, query id, flight, OTA
 * item list, reminder, notice, completion flag, intervals and travel tips. Only the flight has a
 * setter, so the other fields keep the values they were given when the object was populated and
 * are read back unchanged through plain getters. Callers classify the response with isCodeSuccess
 * and isCodePastDue, and both look only at apicode.
 */
package com.meituan.android.flight.model.bean.international;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.flight.model.bean.TitleContentBean;
import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class INTLOtaListBean {
    /**
     * Static, so one redirect serves every instance; when PatchProxy.isSupport accepts it for a
     * method's key, that method returns the accessDispatch result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @ConvertField(source = "apicode", target = "apicode")
    private String apicode;
    private String queryId;
    private GoBackFlightInfo flight;
    private List<INTLOtaInfoItemBean> otaList;
    private Desc importantReminder;
    private String notice;
    /**
     * Kept as an int rather than a boolean and returned raw by getIsComplete; an unset value reads
     * as 0.
     */
    private int isComplete;
    private List<Integer> intervals;
    private List<TitleContentBean> travelTips;

    public INTLOtaListBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea0d73960dfb1e0b02428562698fea5f",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "ea0d73960dfb1e0b02428562698fea5f", new Class[0], void.class);
        }
    }

    public String getApicode() {
        return this.apicode;
    }

    public GoBackFlightInfo getFlight() {
        return this.flight;
    }

    public void setFlight(final GoBackFlightInfo flight) {
        this.flight = flight;
    }

    public List<INTLOtaInfoItemBean> getOtaList() {
        return this.otaList;
    }

    public Desc getImportantReminder() {
        return this.importantReminder;
    }

    public String getNotice() {
        return this.notice;
    }

    public int getIsComplete() {
        return this.isComplete;
    }

    public List<Integer> getIntervals() {
        return this.intervals;
    }

    public String getQueryId() {
        return this.queryId;
    }

    public List<TitleContentBean> getTravelTips() {
        return this.travelTips;
    }

    public boolean isCodeSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f66cdba8d55857d3df084ddae3799709",
                4611686018427387904L, new Class[0], boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "f66cdba8d55857d3df084ddae3799709", new Class[0], boolean.class);
        }
        // The literal is the receiver of equals, so a null apicode yields false instead of
        // throwing; only the exact string "10000" counts, so " 10000" fails.
        return "10000".equals(this.apicode);
    }

    public boolean isCodePastDue() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7158b46ef1ba74b8963490bf6f84eba3",
                4611686018427387904L, new Class[0], boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "7158b46ef1ba74b8963490bf6f84eba3", new Class[0], boolean.class);
        }
        // Same null-safe exact match; "3011" and "10000" cannot both hold, so at most one of the
        // two checks is true for a response.
        return "3011".equals(this.apicode);
    }
}
