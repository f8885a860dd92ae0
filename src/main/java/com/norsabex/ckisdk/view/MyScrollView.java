/*
 * Stacks its visible children top to bottom, each at its measured size, and centres horizontally
 * any child narrower than this view. onMeasure measures all children first, then takes the width
 * from the spec and the height either from fixedHeight or from the summed heights of the visible
 * children. onLayout then places the children using those measured sizes.
 */
package com.norsabex.ckisdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class MyScrollView extends ViewGroup{
	
    /**
     * Public. Any nonzero value becomes the height outright, with no check against the height
     * spec.
     */
    public int fixedHeight;

    public MyScrollView(Context context, AttributeSet attrs)
    {
    	super(context, attrs);
    }
   
    /**
     * EXACTLY gives the spec size, AT_MOST the smaller of the preferred and spec sizes, and
     * UNSPECIFIED the preferred size.
     */
    private static int chooseSize(int measureSpec, int prefered) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = prefered >= specSize ? specSize : prefered;
        } else {
            result = prefered;
        }
        return result;
    }

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		// The top of the next child. It starts at 0, so padding is not applied.
		int viewOffset = 0;
		for (int index = 0; index < getChildCount(); index++) {
			View child = getChildAt(index);

			if (child.getVisibility() != View.GONE) {

				int width = child.getMeasuredWidth();
				int height = child.getMeasuredHeight();
				// Children as wide as this view or wider start at x 0 and may extend past its
				// right edge.
				if(width < getWidth())
				{
					// Example: a view width of 1080 and a child width of 800 give an offset of
					// 140.
					int offset = (getWidth() - width) / 2;
					child.layout(offset, viewOffset, width + offset, viewOffset + height);
				}
				else
					child.layout(0, viewOffset, child.getMeasuredWidth(), viewOffset + height);

				viewOffset += height;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		// With Integer.MAX_VALUE as the preference, AT_MOST takes all the available width.
		int resultWidth = chooseSize(widthMeasureSpec, Integer.MAX_VALUE);
		int resultHeight = 0;
		// Zero means size to the children. The sum skips GONE children, as onLayout does.
		if (fixedHeight == 0)
		{
			for (int index = 0; index < getChildCount(); index++) {
				if (getChildAt(index).getVisibility() != View.GONE)
					resultHeight += getChildAt(index).getMeasuredHeight();
			}
			resultHeight = chooseSize(heightMeasureSpec, resultHeight);
		} else {
			resultHeight = fixedHeight;
		}
		setMeasuredDimension(resultWidth, resultHeight);
	}
    
}
