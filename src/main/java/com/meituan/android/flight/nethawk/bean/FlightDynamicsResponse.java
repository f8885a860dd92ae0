/*
 * Wraps a flight-status reply: one FlightDynamics, forward and backward ones, and an int tripType.
 * No logic here decides which of them are filled.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class FlightDynamicsResponse implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public FlightDynamics flightDynamics;
    public FlightDynamics forwardFlightDynamics;
    public FlightDynamics backwardFlightDynamics;
    public int tripType;

}
