/*
 * A serializable nearby-route view with city codes and names, go and back dates, banner, icon and
 * an int tripType. totalPrice is stored separately and is not computed from price and tax here.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class NearRoutesView implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String backDate;
    public String fromCity;
    public String fromCityName;
    public String goDate;
    public String toCity;
    public String toCityName;
    public double price;
    public double tax;
    public double totalPrice;
    public String trainBanner;
    public String iconUrl;
    public int tripType;
}
