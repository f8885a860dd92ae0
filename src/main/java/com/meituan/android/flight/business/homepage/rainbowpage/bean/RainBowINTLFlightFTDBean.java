/*
 * Field-only holder, kept by @Keep from shrinking, for a flight entry: depart and arrive codes and
 * Cn strings, forwardDate, tripType, fromWeek, image and redirect URLs, and two int city flags.
 */
package com.meituan.android.flight.business.homepage.rainbowpage.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class RainBowINTLFlightFTDBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String arriveCode;
    public String departCode;
    public String arriveCn;
    public String departCn;
    public String forwardDate;
    public String tripType;
    public String imageUrl;
    public String redirectUrl;

    public int departIsInternCity;
    public int arriveIsInternCity;
    public String fromWeek;


}
