/*
 * Caps the measured height of a LinearLayout. The cap comes from the flight_maxHeight attribute,
 * in pixels. When that attribute is absent or 0, the first onMeasure sets the cap to the screen
 * height minus 170dp and keeps it for later passes. onMeasure then gives the superclass a height
 * spec whose size is the smaller of the parent's offer and the cap, with the parent's mode kept.
 */
package com.meituan.android.flight.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.meituan.android.flight.R;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightMaxHeightLinearLayout extends LinearLayout {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Cap in pixels; 0 means it is not set yet, and onMeasure fills it in on the first measure
     * pass.
     */
    private int maxHeight;

    /**
     * This constructor does not read flight_maxHeight. maxHeight therefore starts at 0, and
     * onMeasure supplies the default. Inflation from XML uses the two-argument constructor.
     */
    public FlightMaxHeightLinearLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "f9ffbdd10fbc9f9fe92b8be394e0d943", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "f9ffbdd10fbc9f9fe92b8be394e0d943", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * getDimensionPixelSize converts the attribute to whole pixels, e.g. 300dp becomes 900px at
     * density 3; a missing attribute gives 0.
     */
    public FlightMaxHeightLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "05cc8e8db58890c9a508a844250e1c0a", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "05cc8e8db58890c9a508a844250e1c0a", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FlightMaxHeightLinearLayout);
            maxHeight = a.getDimensionPixelSize(R.styleable.FlightMaxHeightLinearLayout_flight_maxHeight, 0);
            a.recycle();
        }
    }

    public FlightMaxHeightLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "c4f44efbc6d1ddf5e92abb724e662431", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "c4f44efbc6d1ddf5e92abb724e662431", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FlightMaxHeightLinearLayout);
            maxHeight = a.getDimensionPixelSize(R.styleable.FlightMaxHeightLinearLayout_flight_maxHeight, 0);
            a.recycle();
        } else {
            // Without attributes there is no cap yet, and onMeasure later replaces the 0 with the
            // screen-based default.
            maxHeight = 0;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, "e40b861ee06afd09409c3d9cc1ef1d3b", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, "e40b861ee06afd09409c3d9cc1ef1d3b", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only the size is changed; the parent's mode is reused, so EXACTLY stays exact and
        // AT_MOST stays an upper bound.
        int parentHardHeightMeasureSpec = MeasureSpec.getMode(heightMeasureSpec);
        int parentHardHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Worked once per instance: after the first pass maxHeight is non-zero, so a later change
        // in screen height, such as on rotation, does not update it. Example: a 2000px screen at
        // density 3 gives 2000 - 510 = 1490px.
        if (this.maxHeight == 0) {
            this.maxHeight = CompatDisplayUtils.getScreenHeight(this.getContext()) - CompatDisplayUtils.dp2px(this.getContext(), 170F);
        }

        // Example: with AT_MOST 1800px from the parent and a 1490px cap, the children are measured
        // against AT_MOST 1490px; an offer of 1200px stays at 1200px.
        int newHeight = Math.min(parentHardHeight, this.maxHeight);
        int attachHeightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight, parentHardHeightMeasureSpec);
        super.onMeasure(widthMeasureSpec, attachHeightMeasureSpec);
    }

}
