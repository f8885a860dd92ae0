package com.meituan.android.flight.base;

import android.support.v7.widget.Toolbar;

import com.meituan.android.trafficayers.base.activity.TrafficBaseActivity;

/**
 * Base of the module's activities: sets the toolbar's back (navigation) icon.
 */
public class FlightBaseActivity extends TrafficBaseActivity {

    public void setNavigationIcon(int resId) {
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setNavigationIcon(resId);
        }
    }

    public void setBackIcon(int resId) {
        setNavigationIcon(resId);
    }
}
