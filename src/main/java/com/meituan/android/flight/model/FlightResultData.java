/*
 * Gson model for three fields a flight response carries under the flight_xxx keys, with a check of
 * its code against a fixed list. Gson fills the fields through their serialized names, and they
 * are only read back through getters.
 */
package com.meituan.android.flight.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.List;

@Keep
public class FlightResultData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String MSG_DATA_NOT_NULL = "data field not null";
    public static final String MSG_DATA_NOT_FOUND = "Fail to get data";
    public static final String KEY_MSG = "flight_xxx_msg";
    public static final String KEY_CODE = "flight_xxx_code";
    public static final String KEY_LOG = "flight_xxx_log";
    private static List<String> EXCEPTION_CODES;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "343e4b12e1c7ae0b1a6834f97561e89b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "343e4b12e1c7ae0b1a6834f97561e89b", new Class[0], Void.TYPE);
        } else {

            // Arrays.asList gives a fixed-size list, so the set of codes can only change by
            // editing this line.
            EXCEPTION_CODES = Arrays.asList("50001", "50002", "50003");
        }
    }

    /**
     * Gson maps each JSON key to the field below; a missing flight_xxx_msg leaves this false.
     */
    @SerializedName(KEY_MSG)
    private boolean flightMsg;
    /**
     * flightCode and flightErrorLog stay null when their keys are absent from the JSON.
     */
    @SerializedName(KEY_CODE)
    private String flightCode;
    @SerializedName(KEY_LOG)
    private String flightErrorLog;

    public FlightResultData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7aeb6d8301a80cda6b2c301c1837b211", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7aeb6d8301a80cda6b2c301c1837b211", new Class[0], Void.TYPE);
            return;
        }
    }

    public boolean isFlightMsg() {
        return flightMsg;
    }

    public String getFlightCode() {
        return flightCode;
    }

    public String getFlightErrorLog() {
        return flightErrorLog;
    }

    public boolean needRootElement() {

        // Always false; no field affects the answer.
        return false;
    }

    public boolean isCodeValid() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6da03ed0f9f1d8183c896c0a9fcc0c63", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6da03ed0f9f1d8183c896c0a9fcc0c63", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // True only when flightCode equals one of the three listed codes, so "50002" gives true
        // while "0" or a null code gives false.
        return EXCEPTION_CODES.contains(flightCode);
    }
}
