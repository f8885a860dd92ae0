/*
 * Gson type token for FlightHistorySearchBean that also carries a FlightStatusQuery reference,
 * stored exactly as passed in.
 */
package com.meituan.android.flight.business.flightstatus.model;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.model.bean.FlightHistorySearchBean;

public final class HistorySearchBeanToken extends TypeToken<FlightHistorySearchBean> {
    public final FlightStatusQuery query;

    public HistorySearchBeanToken(FlightStatusQuery flightStatusQuery) {
        this.query = flightStatusQuery;
    }
}
