/*
 * Bag of public string fields for campaign, activity and lead ids and for price differences.
 * Numbers stay strings, so callers must parse them before doing any arithmetic.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class StaticData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String activitytype;
    public String campaignid;
    public String channeldiffpriceadult;
    public String channeldiffpricechild;
    public String dualdiffprice;
    public String leadsid;
    public String perdiffpriceadult;
    public String perdiffpricechild;
}
