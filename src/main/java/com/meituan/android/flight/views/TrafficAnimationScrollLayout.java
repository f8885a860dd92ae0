/*
 * Sizes the banner cover view inherited from AnimationScrollLayout for its expanded or collapsed
 * state. adjustHeight measures the usable screen height, allowing for a decor view taller than the
 * reported screen height. It subtracts the status bar and toolbar heights and passes the result to
 * applyHeight as an upper limit. applyHeight derives the cover height from inherited layout values
 * and the visible height of the zoom scroll view, then writes it back to the cover view's layout
 * params.
 */
package com.meituan.android.flight.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.flight.R;
import com.meituan.android.trafficayers.utils.StatusBarUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.animationscroll.AnimationScrollLayout;

public class TrafficAnimationScrollLayout extends AnimationScrollLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pixels by which the decor view's first child exceeds the reported screen height;
     * adjustHeight sets it and applyHeight adds it only in the expanded case.
     */
    private int extraHeight;

    public TrafficAnimationScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "e5b50276ef11d8804a20b1c3c85c9990", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "e5b50276ef11d8804a20b1c3c85c9990", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.extraHeight = 0;
    }

    public TrafficAnimationScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "66d6e890bf035c84052385678279dbf7", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "66d6e890bf035c84052385678279dbf7", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.extraHeight = 0;
    }

    public final void adjustHeight(boolean isExpanded) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isExpanded ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c57660e36aa3bfd2f886b80ac3714dc6", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isExpanded ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c57660e36aa3bfd2f886b80ac3714dc6", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.extraHeight = 0;
        int realScreenHeight = DisplayUtils.getScreenHeight(getContext());
        // The taller height is used only when the context is an Activity, the decor view has a
        // first child, and that child is taller than the screen height; before layout getHeight
        // returns 0, so the default stays. Example: a screen of 1920 and a child of 2040 give
        // extraHeight 120.
        if (!(getContext() == null || !(getContext() instanceof Activity) || ((ViewGroup) ((Activity) getContext()).getWindow().getDecorView()).getChildAt(0) == null || ((ViewGroup) ((Activity) getContext()).getWindow().getDecorView()).getChildAt(0).getHeight() <= DisplayUtils.getScreenHeight(getContext()))) {
            realScreenHeight = ((ViewGroup) ((Activity) getContext()).getWindow().getDecorView()).getChildAt(0).getHeight();
            this.extraHeight = realScreenHeight - DisplayUtils.getScreenHeight(getContext());
        }
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
        // Continuing the example with a 60 pixel status bar and a 144 pixel toolbar dimension,
        // availableHeight is 2040 - 60 - 144 = 1836; the float result is truncated to int.
        applyHeight(isExpanded, (int) ((((float) realScreenHeight) - ((float) statusBarHeight)) - getResources().getDimension(R.dimen.trip_flight_toolbar_height)));
    }

    public final void applyHeight(boolean isExpanded, int availableHeight) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isExpanded ? (byte) 1 : (byte) 0), new Integer(availableHeight)}, this, changeQuickRedirect, false, "3e049e3e6ced342fb56b8dba41aadf8c", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isExpanded ? (byte) 1 : (byte) 0), new Integer(availableHeight)}, this, changeQuickRedirect, false, "3e049e3e6ced342fb56b8dba41aadf8c", new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // When applyHeight is called directly, extraHeight is whatever the last adjustHeight left,
        // or 0 if adjustHeight never ran.
        this.expanded = isExpanded;
        ViewGroup.LayoutParams layoutParams = this.bannerCoverView.getLayoutParams();
        int scrollContentHeight = getContentHeight(this.zoomScrollView);
        int coverHeight = this.contentBlock - this.minContentBlock;
        if (isExpanded) {
            // Example: trafficSource 600, contentBlock 900, extraHeight 120 and a hidden zoom view
            // give 1620.
            layoutParams.height = this.trafficSource + this.contentBlock + this.extraHeight - scrollContentHeight;
        } else {
            layoutParams.height = (this.trafficSource - this.collapsedOffset) - scrollContentHeight;
            // The collapsed height also gives up the difference between contentBlock and
            // minContentBlock.
            layoutParams.height -= coverHeight;
        }
        // An availableHeight of 0 means no cap; otherwise a larger height is cut down to it, so
        // 1620 stays under 1836 while 2000 would become 1836.
        if (!(availableHeight == 0 || layoutParams.height <= availableHeight)) {
            layoutParams.height = availableHeight;
        }
        this.bannerCoverView.setLayoutParams(layoutParams);
    }

    // Height of the view, or 0 when it is missing or not shown.
    private int getContentHeight(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6bb774e60f7c2d25dcca0eea28cd6b66", 4611686018427387904L, new Class[]{View.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6bb774e60f7c2d25dcca0eea28cd6b66", new Class[]{View.class}, Integer.TYPE)).intValue();
        }
        if (view != null && view.isShown()) {
            return view.getHeight();
        }
        return 0;
    }
}
