/*
 * Summary of a hotel coupon with title, tag and text, plus its nested INTLHotelCouponDetail.
 */
package com.meituan.android.flight.model.bean.international;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class INTLHotelCouponInfo implements Serializable {

    public String title;
    public String tag;
    public String desc;
    public INTLHotelCouponDetail hotelCouponDetail;

}
