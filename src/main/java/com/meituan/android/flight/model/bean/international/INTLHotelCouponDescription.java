/*
 * Data for one coupon description entry: an icon link, a title, a short text and a list of detail
 * lines.
 */
package com.meituan.android.flight.model.bean.international;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class INTLHotelCouponDescription implements Serializable {

    public String iconUrl;
    public String title;
    public String simpleDesc;
    public List<String> detailDescList;

}
