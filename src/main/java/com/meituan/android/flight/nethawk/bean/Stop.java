/*
 * Plain data for one stop, giving the stop city with its arrival and departure times.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class Stop implements Serializable {
    public String departTime;
    public String arriveTime;
    public String stopCity;
}
