/*
 * Response payload for adding a low-price subscription, typed as NHResponse: lowest price as an
 * int, display text, date range and a url.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class LowPriceAddResp implements NHResponse, Serializable
{
    public static ChangeQuickRedirect changeQuickRedirect;
    public int lowestPrice;
    public String text;
    public String dateRange;
    public String url;
}
