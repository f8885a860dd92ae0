package com.meituan.android.flight.business.internation.ota.detail.block.header;

import android.content.Context;
import android.support.v4.app.FragmentManager;

/**
 * What the fare page's header needs: its context, the page's fragment manager and the trip type
 * ("1" and "3" are round trips, whose both legs are shown).
 */
public class OtaHeaderPresenter {
    public final Context context;
    public final FragmentManager fragmentManager;
    public final String flightType;

    public OtaHeaderPresenter(Context context, FragmentManager fragmentManager, String flightType) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.flightType = flightType;
    }

    public boolean isGoBack() {
        return "1".equals(flightType) || "3".equals(flightType);
    }
}
