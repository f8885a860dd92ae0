/*
 * Groups one flight's status data as public fields: the details, display tags, check-in info and
 * service name/value rows.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class FlightDynamics implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public FlightDynamicsInfo flightInfo;
    public List<FlightTag> tags;
    public CheckInInfo checkInInfo;
    public List<FlightServiceItem> services;

}
