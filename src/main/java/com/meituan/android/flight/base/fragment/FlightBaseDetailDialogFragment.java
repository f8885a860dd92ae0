package com.meituan.android.flight.base.fragment;

/**
 * Base of the module's dialogs that are built from blocks.
 */
public class FlightBaseDetailDialogFragment extends FlightBaseDialogFragment {
}
