/*
 * Pages a ViewPager forward on a main-looper timer: startAutoScroll posts scrollTask, which moves
 * one page and reposts itself each interval until stopAutoScroll clears the flag and the queue.
 * setAutoScrollDurationFactor swaps the pager's private scroller, by reflection, for
 * DurationScroller, which multiplies each scroll's duration.
 */
package com.meituan.android.flight.views.AutoScrollView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * ViewPager that moves to the next page every interval ms while auto scroll runs, wrapping to the
 * first page after the last. The page change animation lasts durationFactor times its usual time.
 */
public class AutoScrollViewPager extends ViewPager {
    private static final long DEFAULT_INTERVAL = 1500;

    private long interval = DEFAULT_INTERVAL;
    private boolean autoScrolling;
    private DurationScroller scroller;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (!autoScrolling) {
                return;
            }
            scrollOnce();
            // The delay is read at each repost, so a setInterval call takes effect from the next
            // step; a post already queued keeps its old delay.
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        autoScrolling = true;
        // Drops any pending run first, so two start calls still give one step per interval.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeCallbacks(scrollTask);
    }

    /** Stretches the page change animation; the pager's own scroller is swapped for one that does. */
    public void setAutoScrollDurationFactor(double factor) {
        if (scroller == null) {
            try {
                Field field = ViewPager.class.getDeclaredField("mScroller");
                field.setAccessible(true);
                Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
                interpolatorField.setAccessible(true);
                scroller = new DurationScroller(getContext(), (Interpolator) interpolatorField.get(null));
                field.set(this, scroller);
            } catch (Exception e) {
                // If either private field can't be found, read or set, this call applies no factor
                // and the pager keeps its usual timing.
                return;
            }
        }
        scroller.factor = factor;
    }

    private void scrollOnce() {
        if (getAdapter() == null || getAdapter().getCount() <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // For 3 pages at index 2, next is 3, so the pager jumps to 0 unanimated; from 0 or 1 it
        // slides on.
        if (next >= getAdapter().getCount()) {
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // autoScrolling keeps its value here, so steps come again only after another
        // startAutoScroll call.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    private static final class DurationScroller extends Scroller {
        double factor = 1;

        DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The cast truncates: 250 ms with factor 1.5 gives 375, with 0.3 gives 75.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
