/*
 * Detail data for a hotel coupon: two titles, an image link, a tag and a list of
 * INTLHotelCouponDescription entries.
 */
package com.meituan.android.flight.model.bean.international;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class INTLHotelCouponDetail implements Serializable {

    public String firstTitle;
    public String secondTitle;
    public String imageUrl;
    public String tag;
    public List<INTLHotelCouponDescription> descriptionList;

}
