/*
 * Plain data for one stop of a flight. Gson fills its three fields from the snake_case keys
 * depart_time, arrive_time and stop_city.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class StopCity implements Serializable {
    @SerializedName("depart_time")
    public String departTime1;
    @SerializedName("arrive_time")
    public String arriveTime1;
    @SerializedName("stop_city")
    public String stopCity1;
}
