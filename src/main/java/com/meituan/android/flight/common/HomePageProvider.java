package com.meituan.android.flight.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.meituan.android.flight.business.homepage.flightcard.FlightCardFragment;

/**
 * Chooses the flight home page that TrafficHomePageActivity shows. Type 0 is the flight search
 * card, the same fragment that FlightCardModuleInterface hands to the host's home page; it reads
 * the launch bundle that the activity builds (trafficsource, type, default, start_xxx,
 * terminal_xxx, come_from).
 */
public final class HomePageProvider {

    private HomePageProvider() {
    }

    public static int getHomePageType() {
        return 0;
    }

    public static Fragment createHomePageFragment(Bundle bundle) {
        return FlightCardFragment.newInstance(bundle);
    }
}
