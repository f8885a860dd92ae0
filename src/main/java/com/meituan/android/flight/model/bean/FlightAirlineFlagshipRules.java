/*
 * Holds an airline's refund and reschedule rules read from JSON: a support flag for each, plus an
 * optional detail object whose desc and url the getters expose.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class FlightAirlineFlagshipRules {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gson maps the JSON keys isRefund and isReschedule onto these fields; a missing key leaves
     * the flag false.
     */
    @SerializedName("isRefund")
    private boolean supportRefund;
    @SerializedName("isReschedule")
    private boolean supportReschedule;
    private FlightAirlineRulesDetail refundDetail;
    private FlightAirlineRulesDetail rescheduleDetail;

    public FlightAirlineFlagshipRules() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d600735bb11fccfc78250ac37ec5f0d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d600735bb11fccfc78250ac37ec5f0d", new Class[0], Void.TYPE);
        }
    }

    public boolean supportRefund() {
        return supportRefund;
    }

    /**
     * The four detail getters return null when the matching detail object was absent. A null
     * result can therefore mean either no detail object or a null field inside it.
     */
    public String getRefundDesc() {
        return refundDetail != null ? refundDetail.desc : null;
    }

    public String getRefundUrl() {
        return refundDetail != null ? refundDetail.url : null;
    }

    public boolean supportReschedule() {
        return supportReschedule;
    }

    public String getRescheduleDesc() {
        return rescheduleDetail != null ? rescheduleDetail.desc : null;
    }

    public String getRescheduleUrl() {
        return rescheduleDetail != null ? rescheduleDetail.url : null;
    }


    @Keep
    public static class FlightAirlineRulesDetail {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String desc;
        public String url;
    }
}
