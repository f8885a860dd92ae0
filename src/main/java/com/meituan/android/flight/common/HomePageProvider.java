package com.meituan.android.flight.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.meituan.android.flight.business.homepage.rainbowpage.TrafficRainBowHomeFragment;

/**
 * Chooses the flight home page that TrafficHomePageActivity shows. Type 0 is the rainbow home page
 * ("大交通新首页"), which holds the flight search card; it reads the launch bundle that the activity
 * builds (trafficsource, type, default, start_xxx, terminal_xxx, come_from).
 */
public final class HomePageProvider {

    private HomePageProvider() {
    }

    public static int getHomePageType() {
        return 0;
    }

    public static Fragment createHomePageFragment(Bundle bundle) {
        return TrafficRainBowHomeFragment.newInstance(bundle);
    }
}
