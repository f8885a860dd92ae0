/*
 * Wraps the web view URL for the home page route card; InitializeResult reads it through
 * getRouteCardWebviewUrl.
 */
package com.meituan.android.flight.model.bean.newhomepage;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class FlightHomeRouteWebBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String webViewUrl;

}
