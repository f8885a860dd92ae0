/*
 * One display tag for a flight, content text and a URL, listed in FlightDynamics.tags.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class FlightTag implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String url;
    public String content;

}
