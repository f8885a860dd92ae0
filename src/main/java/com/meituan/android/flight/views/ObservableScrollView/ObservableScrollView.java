/*
 * Tracks touch state in onTouchEvent and passes it, with the new vertical offset, to the callbacks
 * on each scroll change.
 */
package com.meituan.android.flight.views.ObservableScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll position to a ScrollViewCallbacks.
 */
public class ObservableScrollView extends ScrollView {
    private ScrollViewCallbacks callbacks;
    private boolean dragging;
    private boolean firstScroll;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewCallbacks(ScrollViewCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                // Both flags are read by the next onScrollChanged; a fling after the finger lifts
                // reports dragging false.
                firstScroll = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (callbacks != null) {
            // Only t goes out, so horizontal offsets are not reported.
            callbacks.onScrollChanged(t, firstScroll, dragging);
            // Cleared only when callbacks are set, so the first change after a down is the one
            // flagged.
            firstScroll = false;
        }
    }
}
