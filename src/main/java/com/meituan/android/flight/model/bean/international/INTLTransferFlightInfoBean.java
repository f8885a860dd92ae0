/*
 * Serializable plain holder for one transfer flight: depart and arrive points, each also in a Cn
 * form, plus the date and order amount as strings, with no logic.
 */
package com.meituan.android.flight.model.bean.international;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class INTLTransferFlightInfoBean implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String departCn;
    public String arriveCn;
    public String depart;
    public String arrive;
    public String date;
    public String orderAmount;
}
