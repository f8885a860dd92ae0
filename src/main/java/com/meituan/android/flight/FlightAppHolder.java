package com.meituan.android.flight;

import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds the host application the flight module was started in; the host sets it at start-up.
 */
public final class FlightAppHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Application application;

    private FlightAppHolder() {
    }
}
