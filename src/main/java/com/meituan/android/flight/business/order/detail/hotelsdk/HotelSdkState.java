/*
 * Shared state holding the ad View to show (or null) and the url string.
 */
package com.meituan.android.flight.business.order.detail.hotelsdk;

import android.view.View;

import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;

public class HotelSdkState extends RipperBlockState {

    public View view;
    public String url;

}
