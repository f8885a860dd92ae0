package com.meituan.android.flight.base;

/**
 * Base of the module's activities that show a toolbar.
 */
public class BaseToolbarActivity extends FlightBaseActivity {
}
