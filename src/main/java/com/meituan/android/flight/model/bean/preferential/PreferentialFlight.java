/*
 * Holds one flight offer that Gson deserializes, with @SerializedName mapping the snake_case JSON
 * keys onto the route code and name fields. It also turns its compact date string into a Date on
 * request. The shared static formatter is set up once in the static block, before any getDate call
 * can use it.
 */
package com.meituan.android.flight.model.bean.preferential;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@Keep
public class PreferentialFlight {
    /**
     * One formatter is shared by every instance; its pattern and time zone are fixed in the static
     * block below.
     */
    private static final SimpleDateFormat FORMATTER;

    static {

        FORMATTER = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Pinning the zone to GMT+08:00 makes a parsed day start at midnight in that zone whatever
        // the device zone is; without it the same string would map to a different instant on each
        // device.
        FORMATTER.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
    }

    private String date;
    private String img;
    private String fn;
    @SerializedName("depart_code")
    private String departCode;
    @SerializedName("arrive_code")
    private String arriveCode;
    @SerializedName("depart_name")
    private String departName;
    @SerializedName("arrive_name")
    private String arriveName;
    private int price;
    private int discount;

    public String getArriveCode() {
        return arriveCode;
    }

    public String getDepartCode() {
        return departCode;
    }

    public int getDiscount() {
        return discount;
    }

    public int getPrice() {
        return price;
    }

    public Date getDate() {
        try {
            // This returns null when no date was sent, and also, through the catch below, when the
            // string does not fit yyyyMMdd, so callers must handle null in both cases.
            return date == null ? null : FORMATTER.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getArriveName() {
        return arriveName;
    }

    public String getDepartName() {
        return departName;
    }

    public String getImgUrl() {
        return img;
    }

    public String getFn() {
        return fn;
    }
}
