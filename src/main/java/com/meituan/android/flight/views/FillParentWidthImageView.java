/*
 * An ImageView that, when its layout params ask for MATCH_PARENT width and WRAP_CONTENT height,
 * measures itself at the full offered width and at a height that keeps the drawable's aspect
 * ratio. All other cases, and layout, follow normal ImageView behaviour.
 */
package com.meituan.android.flight.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@SuppressLint("AppCompatCustomView")
public class FillParentWidthImageView extends ImageView {
    /**
     * Hook checked first in each method; when supported, onMeasure and onLayout go through
     * accessDispatch and return without measuring or laying out here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FillParentWidthImageView(Context context) {
        super(context);
        // Each constructor lets the superclass initialise the view first and only then checks the
        // hook.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "57c1edc4af9cf1a6fd1f89b529d294a9", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "57c1edc4af9cf1a6fd1f89b529d294a9", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public FillParentWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "3b987396158a005f0ab4e2ed8002b4de", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "3b987396158a005f0ab4e2ed8002b4de", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public FillParentWidthImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "ffae27ad103ba4474add2baaa06af2d9", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "ffae27ad103ba4474add2baaa06af2d9", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * The custom sizing applies only for a width of MATCH_PARENT and a height of WRAP_CONTENT.
     * Every other case uses the standard ImageView measurement.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Used as a boolean: set to 1 when the layout params match the custom case.
        int fitWidth = 0;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, changeQuickRedirect, false, "2bf41a23a93fe6f299cf4ed5e326a46e", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, changeQuickRedirect, false, "2bf41a23a93fe6f299cf4ed5e326a46e", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if ((layoutParams != null) && (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) && (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT)) {
            fitWidth = 1;
        }
        // Needs a drawable, and its intrinsic width must be non-zero because it is the divisor
        // below.
        if ((fitWidth != 0) && (getDrawable() != null)) {
            Drawable drawable = getDrawable();
            int intrinsicWidth = drawable.getIntrinsicWidth();
            if (intrinsicWidth != 0) {
                int size = View.MeasureSpec.getSize(widthMeasureSpec);
                // With UNSPECIFIED and a size of 0 there is no width to scale from, so measuring
                // falls back to super.
                if ((View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED) || (size != 0)) {
                    // Height is intrinsicHeight / intrinsicWidth * width, computed in float and
                    // truncated: a 200x100 drawable at width 1080 gives 540, and a 400x300 one
                    // gives 810.
                    setMeasuredDimension(size, (int) ((float) drawable.getIntrinsicHeight() / intrinsicWidth * size));
                    return;
                }
            }
        }
        // Reached for other params, no drawable, zero intrinsic width, or UNSPECIFIED with size 0.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Adds only the hook check; positioning is left to ImageView.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)}, this, changeQuickRedirect, false, "683e6d56441384c6afb642dbecd9dbfd", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)}, this, changeQuickRedirect, false, "683e6d56441384c6afb642dbecd9dbfd", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
    }
}
