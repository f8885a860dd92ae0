package com.meituan.android.flight.views.ObservableScrollView;

/**
 * Told each time an ObservableScrollView scrolls.
 */
public interface ScrollViewCallbacks {
    /**
     * @param firstScroll the first change since the finger went down
     * @param dragging    whether the finger is on the view
     */
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);
}
