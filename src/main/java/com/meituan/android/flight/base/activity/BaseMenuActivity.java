package com.meituan.android.flight.base.activity;

import com.meituan.android.flight.base.FlightBaseActivity;

/**
 * Base of the module's activities with an options menu.
 */
public class BaseMenuActivity extends FlightBaseActivity {
}
