package com.meituan.android.flight.base.ripper;

/**
 * Marks a block's view layer that a FlightBaseWrapperView can hand out.
 */
public interface IViewer {
}
