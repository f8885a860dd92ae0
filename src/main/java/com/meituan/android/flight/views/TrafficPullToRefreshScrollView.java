/*
 * A subclass of TripPullToRefreshScrollView that adds no behavior; its one constructor, which
 * takes a context and an AttributeSet, passes both to the superclass, so the view can be declared
 * in layout XML.
 */
package com.meituan.android.flight.views;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.hotel.android.compat.template.base.TripPullToRefreshScrollView;

public class TrafficPullToRefreshScrollView extends TripPullToRefreshScrollView
{

    public TrafficPullToRefreshScrollView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
