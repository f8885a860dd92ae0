/*
 * Public-field data for one international insurance product: ids, names, company, term title and
 * link, amount and price values, a default selection value, and limits on count and insured age,
 * with two Desc descriptions. It has no behaviour of its own.
 */
package com.meituan.android.flight.model.bean.international;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.Desc;

@Keep
public class INTLInsurance {
    public String amount;

    public String insType;
    public String termUrl;
    public String companyId;
    public String id;
    public int combinePrice;
    public int defaultSelect;

    // 是否支持两票
    public int supportDoublePrice;

    // 提示
    public String statement;

    public String termTitle;
    public Desc description;
    public String name;
    public String companyName;
    public int maxNum;

    public int minAge;
    public int maxAge;
    public int cost;
    public Desc description2;
    public int price;
    public int limit;
    public String insName;

}
