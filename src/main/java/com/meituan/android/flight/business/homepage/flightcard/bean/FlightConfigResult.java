package com.meituan.android.flight.business.homepage.flightcard.bean;

import java.util.List;

/**
 * The flight config that lists the city codes searched as special international routes.
 */
public class FlightConfigResult {
    private List<String> cityCode;
    private int code;
    private String msg;

    public List<String> getCityCode() {
        return this.cityCode;
    }
}
