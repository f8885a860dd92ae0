package com.meituan.android.flight.business.homepage.rainbowpage;

import android.content.Context;

/**
 * What the rainbow home page offers the views it lays out: the screen they live in and the height
 * of the page body.
 */
public interface FlightChooseSeatPresenter {
    Context getHostContext();

    int getBodyHeight();
}
