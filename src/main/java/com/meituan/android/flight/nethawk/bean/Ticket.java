/*
 * Plain data for ticket terms: int ticketNum and insurance values, plus reminder, priceType,
 * seatSpace and ticketTime strings.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class Ticket implements Serializable {
    public int ticketNum;
    public int insurance;
    public String reminder;
    public String priceType;
    public String seatSpace;
    public String ticketTime;

}
