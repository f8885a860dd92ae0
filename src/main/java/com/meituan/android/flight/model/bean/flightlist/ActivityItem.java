package com.meituan.android.flight.model.bean.flightlist;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * A promotion placed in the flight list: location is its 1-based row, jump where a tap leads.
 */
@Keep
public class ActivityItem implements Serializable {
    private int location;
    private String title;
    private String image;
    private String jump;

    public int getLocation() {
        return location;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getJump() {
        return jump;
    }
}
