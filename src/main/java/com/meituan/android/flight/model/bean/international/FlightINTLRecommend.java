/*
 * Holds a recommended international route from a response: depart and arrive codes and display
 * names, outbound and return dates with weekday text, a price and a trip type code. Values are
 * read through getters, and isOk reports whether the response code marks success.
 */
package com.meituan.android.flight.model.bean.international;

import android.support.annotation.Keep;

import com.meituan.android.trafficayers.network.ConvertField;

import java.io.Serializable;

@Keep
public class FlightINTLRecommend implements Serializable {

    private String departCode;
    private String arriveCode;
    private String forwardDate;
    private String backwardDate;
    private String departCn;
    private String arriveCn;
    private String fromWeek;
    private String backWeek;
    private int price;
    private int tripType;
    @ConvertField(source = "apiCode")
    private String apiCode;

    @ConvertField(source = "msg")
    private String msg;


    public String getDepartCode() {
        return departCode;
    }

    public String getArriveCode() {
        return arriveCode;
    }

    public String getForwardDate() {
        return forwardDate;
    }

    public String getBackwardDate() {
        return backwardDate;
    }

    public String getDepartCn() {
        return departCn;
    }

    public String getArriveCn() {
        return arriveCn;
    }

    public String getFromWeek() {
        return fromWeek;
    }

    public String getBackWeek() {
        return backWeek;
    }

    public int getPrice() {
        return price;
    }

    public int getTripType() {
        return tripType;
    }

    /**
     * True only when apiCode is exactly "10000"; null or any other code gives false.
     */
    public boolean isOk() {
        return "10000".equals(apiCode);
    }
}
