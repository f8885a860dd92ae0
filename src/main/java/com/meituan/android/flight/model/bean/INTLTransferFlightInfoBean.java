/*
 * Describes one flight entry as public strings: depart and arrive values with Cn-suffixed
 * counterparts, a date and an order amount. It has no logic and is Serializable, so it can travel
 * inside INTLOrderBuyTransferBean.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class INTLTransferFlightInfoBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String depart;
    public String arrive;
    public String date;
    public String departCn;
    public String arriveCn;
    public String orderAmount;

}
