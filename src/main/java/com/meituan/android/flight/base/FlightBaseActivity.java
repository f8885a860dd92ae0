package com.meituan.android.flight.base;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.trafficayers.base.activity.TrafficBaseActivity;

/**
 * Base of the module's activities: puts the page's own toolbar layout (getToolbarLayoutId), else the
 * travel base's toolbar, above its content as its action bar; sets the toolbar's back (navigation) icon and background.
 */
public class FlightBaseActivity extends TrafficBaseActivity {
    /**
     * Layout of the page's toolbar, a Toolbar at its root; 0 for the travel base's toolbar.
     */
    protected int getToolbarLayoutId() {
        return getToolbarLayout();
    }

    @Override
    public void setContentView(int layoutResID) {
        if (getToolbarLayoutId() == 0) {
            super.setContentView(layoutResID);
            return;
        }
        LinearLayout page = new LinearLayout(this);
        setContentView((Toolbar) getLayoutInflater().inflate(getToolbarLayoutId(), page, false),
                getLayoutInflater().inflate(layoutResID, page, false));
        // The layout carries the page's header in place of the action bar's title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * The page's header background: the drawable the pages give here is the one the international
     * order form gives setToolbarBackground, and the order forms write their titles on it in white.
     */
    public void setPageBackground(int resId) {
        setToolbarBackground(resId);
    }

    public void setBackIcon(int resId) {
        setNavigationIcon(resId);
    }

    /** The page's toolbar, its layout's root. */
    public View getToolbarCustomView() {
        return getToolbar();
    }

    /** The page's toolbar, under its other name (see getToolbarCustomView). */
    public View getHeaderView() {
        return getToolbarCustomView();
    }

    /** The toolbar title's colour, a colour resource. */
    @Override
    public void setTitleColor(int colorRes) {
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setTitleTextColor(ContextCompat.getColor(this, colorRes));
        }
    }

    public void setToolbarBackground(int resId) {
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setBackgroundResource(resId);
        }
    }

    /** Layout of the page's toolbar, under its other names (see getToolbarLayoutId). */
    public int getToolbarLayout() {
        return getLayoutId();
    }

    public int getLayoutId() {
        return 0;
    }
}
