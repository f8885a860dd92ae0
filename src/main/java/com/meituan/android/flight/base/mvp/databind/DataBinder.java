package com.meituan.android.flight.base.mvp.databind;

/**
 * Binds a fragment's data into its view delegate.
 */
public interface DataBinder {
}
