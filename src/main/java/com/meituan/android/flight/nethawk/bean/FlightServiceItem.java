/*
 * One service row for a flight, a name and its value, listed in FlightDynamics.services.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class FlightServiceItem implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String serviceName;
    public String serviceValue;

}
